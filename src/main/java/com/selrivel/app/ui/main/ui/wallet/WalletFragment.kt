/*
 * Shows subscription plans and the user's remaining premium days, and starts a purchase when a
 * plan is tapped. onViewCreated sets up the toolbar and the plan list, connects the view model to
 * the Myket store and asks it to load plans. startObserving then reacts to the view model's
 * LiveData: plans are filtered into the adapter, and an emitted order opens FactorFragment with
 * the plan saved in selectedPlan. Each profile load chooses between the plan list and an external
 * page for users without a Persian mobile number. isLoading blocks further plan clicks until an
 * order or a purchase result arrives.
 */
package com.selrivel.app.ui.main.ui.wallet

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.selrivel.app.R
import com.selrivel.app.data.model.InitPayment
import com.selrivel.app.data.model.Plan
import com.selrivel.app.extentions.addSkeleton
import com.selrivel.app.extentions.gone
import com.selrivel.app.extentions.switchFragment
import com.selrivel.app.extentions.visible
import com.selrivel.app.interfaces.ListInterfaces
import com.selrivel.app.ui.base.BaseViewModelFragment
import com.selrivel.app.ui.main.ui.wallet.factor.FactorFragment
import com.selrivel.app.ui.main.ui.wallet.walletHistory.WalletHistoryFragment
import com.selrivel.app.utils.LogUtil
import com.selrivel.app.utils.MobileNumberManager
import com.selrivel.app.widget.IGghe3Toolbar
import com.selrivel.app.widget.Ighe3Dialog

import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceEvent


class WalletFragment : BaseViewModelFragment<WalletFragmentViewModel>(),
        WalletFragmentNavigator, ListInterfaces<Plan> {

    /**
     * Each getter looks the view up again on every access through requireView, so these may only
     * be used between onViewCreated and onDestroyView.
     */
    private val direct_debit_btn get() = requireView().findViewById<Button>(R.id.direct_debit_btn)
    private val wallet_cl_root get() = requireView().findViewById<ConstraintLayout>(R.id.wallet_cl_root)
    private val wallet_toolbar get() = requireView().findViewById<IGghe3Toolbar>(R.id.wallet_toolbar)
    private val wallet_rv_plans get() = requireView().findViewById<RecyclerView>(R.id.wallet_rv_plans)
    private val wallet_tv_paypal get() = requireView().findViewById<MaterialTextView>(R.id.wallet_tv_paypal)
    private val wallet_sv_paypal get() = requireView().findViewById<ScrollView>(R.id.wallet_sv_paypal)
    private val wallet_tv_wallet_amount get() = requireView().findViewById<MaterialTextView>(R.id.wallet_tv_wallet_amount)


    /**
     * Created in onAttach, before any view exists, so it is ready when onViewCreated attaches it
     * to the list.
     */
    private lateinit var plansAdapter: PlansAdapter
    private var initPayment: InitPayment? = null
    private var initPayment1: InitPayment? = null
    /**
     * Set on a plan click and cleared when createOrder or purchaseResult emits; while it is true,
     * further plan clicks are ignored.
     */
    private var isLoading: Boolean = false

    private val TAG: String = "WalletFragment"
    lateinit var walletListSkeleton: RecyclerViewSkeletonScreen
    /**
     * Paired with the order when createOrder emits; if it is still null, that order is ignored.
     */
    private var selectedPlan: Plan? = null
    /**
     * Nothing here reassigns it, so the adapter is built with false.
     */
    private var isBazaarAvailable = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireContext succeeds here because super.onAttach has already attached the context.
        plansAdapter = PlansAdapter(requireContext(), this, isBazaarAvailable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracks one analytics event per fragment creation, not per view recreation.
        val event = AdTraceEvent("f3yi3b")
        AdTrace.trackEvent(event)
    }

    override fun onResume() {
        super.onResume()
        Log.i("onResumedasdad", "onResumesdasdad")
        // The profile is reloaded on every resume, so the remaining-days text and the
        // Persian-number check are re-run after returning from payment or other screens.
        viewModel.getProfile(requireContext())
        AdTrace.onResume()
    }

    override fun onPause() {
        super.onPause()
        AdTrace.onPause()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_wallet
    }

    override fun getViewModelJavaClass(): Class<out WalletFragmentViewModel> {
        return WalletFragmentViewModel::class.java
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Paired with disconnectFromMyket in onDestroyView, so the store connection follows the
        // view's lifetime.
        viewModel.connectToMyket(requireContext())

        direct_debit_btn.setOnClickListener {

            switchFragment(DirectDebitFragment.newInstance())
        }
         viewModel.statusLocation()
        // Setting a listener makes the root clickable, so taps on it are consumed here instead of
        // reaching views beneath.
        wallet_cl_root.setOnClickListener {}
        // Accessibility labels for the toolbar's three icons.
        wallet_toolbar.findViewById<ImageView>(R.id.iv_selrivel_toolbar_right_extra).contentDescription = "راهنمایی خرید"
        wallet_toolbar.findViewById<ImageView>(R.id.iv_selrivel_toolbar_right).contentDescription = "تاریخچه"
        wallet_toolbar.findViewById<ImageView>(R.id.iv_selrivel_toolbar_left).contentDescription = "برگشت"


        LogUtil.logFirebaseEvent(requireContext())

        initDefaultToolbarInterfaces(wallet_toolbar)

        wallet_toolbar.setTitleText("اشتراک")
        wallet_toolbar.setRightImage(R.drawable.ic_history_green_24)
        wallet_toolbar.addRightExtra(R.drawable.ic_help_green_24)

        // The right-hand history icon opens WalletHistoryFragment.
        wallet_toolbar.setRightButtonInterface( object : IGghe3Toolbar.IGhe3RightButtonToolbarInterface {
            override fun onClicked() {
                navigateToWalletHistory()
            }
        })

        wallet_toolbar.addRightExtraClickListener(object : IGghe3Toolbar.ItemClickListener {
            override fun onClicked(view: View) {
                val message = getString(R.string.help_wallet)

                val dialog = Ighe3Dialog.newInstance(title = "اشتراک",
                    message = message, positiveButtonText = "")
                dialog.show(childFragmentManager, Ighe3Dialog::class.simpleName)
            }
        })


        wallet_rv_plans.adapter = plansAdapter
        // Three placeholder rows are shown until the plans observer hides the skeleton.
        walletListSkeleton = wallet_rv_plans.addSkeleton(R.layout.item_skeleton_story, 3)

        // Plans come back through viewModel.plans, which is observed in startObserving.
        viewModel.loadPlans()
    }

    fun getInitPayment(): InitPayment? {
        return initPayment
    }

    fun setInitPayment(initPayment: InitPayment?) {
        this.initPayment = initPayment
    }

    override fun startObserving() {
        super.startObserving()


        // The order and the saved selectedPlan go to FactorFragment; its success callback reloads
        // the profile so the remaining days refresh.
        viewModel.createOrder.observe(viewLifecycleOwner) {
            if (selectedPlan != null) {
                dismissLoading()
                isLoading = false
                val factorFragment = FactorFragment(
                    plan = selectedPlan!!,
                    order = it,
                    bookId = null,
                    onPaymentSuccess = {
                        viewModel.getProfile(requireContext())
                    }
                )
                switchFragment(factorFragment)
            }
        }


        viewModel.statusLocationLiveData.observe(viewLifecycleOwner){
            // Resets the shared companion flag on each location-status emission; the emitted value
            // itself is not read.
            overseasUser = false


                // Registered inside the location observer, so the plan list is only filled after
                // statusLocationLiveData has emitted.
                viewModel.plans.observe(viewLifecycleOwner) {
                    walletListSkeleton.hide()
                    val list = mutableListOf<Plan>()
                    // For example, plans (rial, visible), (another currency, visible) and (null
                    // currency, hidden) leave only the first in the list.
                    for (plane in it) {
                        Log.i(TAG, "plane.currency : ${plane.currency}")
                        Log.i(TAG, "plane.view : ${plane.view}")
                        // Only visible plans priced in rials (or without a currency) are listed
                        if ((((plane.currency == "ریال") || (plane.currency == null)) && plane.view)){
                            list.add(plane)
                        }
                    }
                    plansAdapter.submitList(list)

                }


        }


        viewModel.observeErrorLiveData().observe(viewLifecycleOwner) { errorMessage ->
            toast(message = errorMessage)


        }


        // isIranianUser is null when the mobile number is null, which takes the else branch just
        // as false does.
        viewModel.profile.observe(viewLifecycleOwner) { p ->
            val isIranianUser = p.mobile?.let {
                MobileNumberManager.isPersianMobileNumber(it)
            }
            if (isIranianUser == true){
                wallet_rv_plans.visible()
                wallet_tv_paypal.gone()
                wallet_sv_paypal.gone()
                if (p.is_premium) {
                    // premium_remaining_days is written into the format string, so 12 shows the
                    // number 12 followed by the fixed label.
                    wallet_tv_wallet_amount.text = String.format("%s روز مانده", p.premium_remaining_days)
                } else {
                    wallet_tv_wallet_amount.text = getString(R.string.no_purchase_yet)
                }
            }else{
                // Users without a Persian mobile number are sent to an external subscription page
                // in a browser, and removeFragment then closes this screen.
                val url = "https://www.app-site.example/%D8%A8%D9%84%D8%A7%DA%AF/subscription-outside-iran/"// web address
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                startActivity(intent)
                wallet_tv_paypal.visible()
                wallet_sv_paypal.visible()
                wallet_rv_plans.gone()
                removeFragment()
            }

        }


        // Clears the loading state only if a click set it; a true result reloads the profile so
        // the remaining days update.
        viewModel.purchaseResult.observe(viewLifecycleOwner) {
            if (isLoading) {
                dismissLoading()
                isLoading = false
            }
            if (it)
                viewModel.getProfile(requireContext())


        }

    }


    companion object {
        /**
         * Shared by all instances of this fragment; this file only ever sets it to false.
         */
        var overseasUser = false
        fun newInstance() = WalletFragment()
    }

    override fun onItemClicked(item: Plan, position: Int) {
        Log.i(TAG, "onItemClicked: $item")

            // Taps are ignored while a payment request is pending.
            if (!isLoading) {
                showLoading()

                // selectedPlan is saved before the request, so the createOrder observer can pair
                // the returned order with this plan.
                selectedPlan = item
                isLoading = true
                viewModel.initPayment(requireActivity(), item.id)
            }

    }
    override fun onStart() {
        super.onStart()
    }


    override fun onDestroyView() {
        // A loading indicator may still be showing if isLoading is true, so it is dismissed before
        // the view goes away.
        dismissLoading()

        viewModel.disconnectFromMyket()


        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun openWebForRecharge(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // FLAG_ACTIVITY_NEW_TASK lets the URL open in a task separate from this app's.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    override fun navigateToWalletHistory() {
        switchFragment(WalletHistoryFragment.newInstance())
    }

}
