/*
 * Lets the user view, enable and disable direct debit, and hides the host activity's bottom
 * navigation while the screen is showing. On start and on refresh it asks DirectDebitViewModel for
 * the status. The status observer then switches the form between an active layout (disable button
 * only) and an inactive one (enable button plus mobile and national code fields). A bank picked in
 * the BanksFragment dialog comes back through onItemClicked and is stored for the enable request.
 * An enable result opens the returned session url, and a disable result triggers a new status
 * fetch.
 */
package com.selrivel.app.ui.main.ui.wallet

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selrivel.app.R
import com.selrivel.app.data.model.Bank
import com.selrivel.app.data.model.DirectDebitStatus
import com.selrivel.app.interfaces.ListInterfaces
import com.selrivel.app.ui.base.BaseViewModelFragment
import com.selrivel.app.ui.login.countries.BanksFragment
import com.selrivel.app.ui.login.countries.CountriesFragment

class DirectDebitFragment : BaseViewModelFragment<DirectDebitViewModel>(), ListInterfaces<Bank> {
    /**
     * Created lazily once and reused, so each tap on the bank button shows the same dialog
     * instance. The dialog reports picks back here because this fragment is passed to it as its
     * ListInterfaces listener.
     */
    private val bankfragment: BanksFragment by lazy {
        BanksFragment(this ) //شی از فرگمنت لیست دادن
    }

    /**
     * Assigned only by the status observer, so reading it before the first status arrives throws
     * UninitializedPropertyAccessException.
     */
    lateinit var directDebitStatus: DirectDebitStatus
    /**
     * Stays null until onItemClicked runs, and the enable click will not send a request while it
     * is null.
     */
    var selectedBank: Bank? = null
    override fun getLayoutId(): Int
        = R.layout.direct_debit_fragment

    override fun getViewModelJavaClass(): Class<out DirectDebitViewModel>
        = DirectDebitViewModel::class.java

    companion object {
        fun newInstance() = DirectDebitFragment()
    }

    /**
     * Both onStop and onDestroy show the bottom navigation again, so it reappears when the screen
     * is left or backgrounded; onStart hides it again on return.
     */
    override fun onDestroy() {
        super.onDestroy()
        activity?.findViewById<BottomNavigationView>(R.id.botttom_navigation)?.visibility = View.VISIBLE
    }

    override fun onStop() {
        super.onStop()
        activity?.findViewById<BottomNavigationView>(R.id.botttom_navigation)?.visibility = View.VISIBLE
    }
    /**
     * Fetching here, not only once in onViewCreated, refreshes the state every time the screen
     * returns, for example after coming back from the page opened by openWebForRecharge.
     */
    override fun onStart() {
        super.onStart()
        viewModel.getStatus()
        activity?.findViewById<BottomNavigationView>(R.id.botttom_navigation)?.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.select_bank_btn).setOnClickListener {
            //نمایش لیست بانک ها
            bankfragment.show(
                childFragmentManager,
                CountriesFragment::class.java.name
            )
        }

        view.findViewById<ImageView>(R.id.refresh_direct_debit).setOnClickListener {
            viewModel.getStatus()
        }


        // Observers are bound to viewLifecycleOwner, so they detach with the view and
        // requireView() inside them always finds a live view.
        viewModel.status.observe(viewLifecycleOwner) {
            directDebitStatus = it

            if (directDebitStatus.active) {
                requireView().findViewById<TextView>(R.id.directDebitStatusTv).text =
                    "فعال"

                requireView().findViewById<Button>(R.id.direct_debit_disable_btn).visibility =
                    View.VISIBLE

                requireView().findViewById<Button>(R.id.btn_direct_debit).visibility =
                    View.GONE

                requireView().findViewById<EditText>(R.id.direct_debit_mobile_et).visibility =
                    View.GONE

                requireView().findViewById<EditText>(R.id.direct_debit_nationalCode_et).visibility =
                    View.GONE

            } else {
                requireView().findViewById<Button>(R.id.direct_debit_disable_btn).visibility =
                    View.GONE
                requireView().findViewById<Button>(R.id.btn_direct_debit).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.directDebitStatusTv).text = "غیرفعال"

                requireView().findViewById<EditText>(R.id.direct_debit_mobile_et).visibility =
                    View.VISIBLE

                requireView().findViewById<EditText>(R.id.direct_debit_nationalCode_et).visibility =
                    View.VISIBLE

            }
        }

        // Starts the disable request and then sets loading to true, which the progress bar
        // observer below turns into a visible spinner.
        requireView().findViewById<Button>(R.id.direct_debit_disable_btn).setOnClickListener {
            viewModel.disable()
            viewModel.loading.value = true
        }

        // Any emission from disable reloads the status, so the form then shows the new state.
        viewModel.disable.observe(viewLifecycleOwner) {
            viewModel.getStatus()
        }

        requireView().findViewById<Button>(R.id.btn_direct_debit).setOnClickListener {
            activity?.findViewById<BottomNavigationView>(R.id.botttom_navigation)?.visibility = View.GONE

            // Checks run in order: mobile must have at least 10 characters (11 passes, 9 fails),
            // the national code exactly 10, and then a bank must be chosen. The first failing
            // check shows its toast and stops. Lengths count characters as typed, not digits.
            if (requireView().findViewById<EditText>(R.id.direct_debit_mobile_et).text.length >= 10) {
                if (requireView().findViewById<EditText>(R.id.direct_debit_nationalCode_et).text.length == 10) {
                    if (selectedBank != null) {
                        // Sends the bank code, a fixed app-scheme return address and both field
                        // texts exactly as typed.
                        viewModel.enable(
                            selectedBank!!.code,
                            "exampleapp://app.example/Home_page",
                            requireView().findViewById<EditText>(R.id.direct_debit_mobile_et).text.toString(),
                            requireView().findViewById<EditText>(R.id.direct_debit_nationalCode_et).text.toString()
                        )
                    }else {
                       toast("لطفا بانک را انتخاب کنید")
                    }

                } else {
                    toast("کدملی باید 10 رقم باشد")
                }
            } else {
                toast("لطفا شماره موبایل را وارد نمایید")
            }


        }

        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                requireView().findViewById<ProgressBar>(R.id.progressBar_directDebit).visibility = View.VISIBLE
            }else {
                requireView().findViewById<ProgressBar>(R.id.progressBar_directDebit).visibility = View.GONE
            }
        }

        // A null session is ignored; otherwise its url is opened.
        viewModel.enable.observe(viewLifecycleOwner){ newSession ->
            newSession?.let { openWebForRecharge(it.url) }
        }
    }

    /**
     * Hands the url to whichever app handles ACTION_VIEW, and FLAG_ACTIVITY_NEW_TASK starts that
     * activity in its own task.
     */
    fun openWebForRecharge(url: String){

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * BanksFragment calls this through ListInterfaces. It shows the picked bank's name and keeps
     * the bank for the enable request.
     */
    override fun onItemClicked(item: Bank, position: Int) {
        requireView().findViewById<TextView>(R.id.selected_banks_d_text).text = item.name
        selectedBank = item
    }
}
