/*
 * Drives the login screen, where one input field takes either a phone number or an email address.
 * The fragment switches that field between the two modes, enables the submit button based on input
 * length, and passes the value to its view model. Picking a country in the picker dialog or
 * tapping the mode toggle sets isEmail, which the text watcher and the submit handler both read. A
 * result arriving on user starts SMS retrieval on the activity-wide view model and then replaces
 * this fragment with the verify screen.
 */
package com.selrivel.app.ui.login.login

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.selrivel.app.R
import com.selrivel.app.data.model.Country
import com.selrivel.app.extentions.disable
import com.selrivel.app.extentions.enable
import com.selrivel.app.extentions.hideKeyboard
import com.selrivel.app.interfaces.ListInterfaces
import com.selrivel.app.ui.base.BaseViewModelFragment
import com.selrivel.app.ui.login.LoginActivity
import com.selrivel.app.ui.login.LoginViewModel
import com.selrivel.app.ui.login.countries.CountriesFragment
import com.selrivel.app.ui.login.verify.VerifyFragment
import com.selrivel.app.utils.FragmentUtil

class LoginFragment : BaseViewModelFragment<LoginFragmentViewModel>(), LoginFragmentNavigator, ListInterfaces<Country> {

    /**
     * Each of these looks its view up through requireView on every access. They can only be read
     * while the fragment's view exists, because requireView throws outside that window.
     */
    private val tv_login_country_code get() = requireView().findViewById<TextView>(R.id.tv_login_country_code)
    private val etMobileNumber get() = requireView().findViewById<EditText>(R.id.etMobileNumber)
    private val login_with_email_tv get() = requireView().findViewById<TextView>(R.id.login_with_email_tv)
    private val imageView15 get() = requireView().findViewById<ImageView>(R.id.imageView15)
    private val button_login_login get() = requireView().findViewById<Button>(R.id.button_login_login)
    private val tv_login_terms get() = requireView().findViewById<TextView>(R.id.tv_login_terms)

    /**
     * Null until a country is picked in the dialog; submit then falls back to code 98.
     */
    private var selectedCountry: Country? = null
    /**
     * Created on the first tap of the country code and reused after that; it reports picks back
     * through onItemClicked.
     */
    private val countriesFragment:CountriesFragment by lazy { CountriesFragment(this) }
    /**
     * Activity-scoped view model, held only between onAttach and onDetach, so the user observer's
     * call on it is skipped while detached.
     */
    private var sharedViewModel: LoginViewModel? = null

    /**
     * Chooses the branch taken by the text watcher, the submit handler and the mode toggle; false
     * means phone mode.
     */
    private var isEmail = false

    /**
     * Code 98 puts the field into phone mode, with digits and at most 10 characters. Any other
     * code puts it into email mode, with text and at most 40 characters. The picked country is
     * stored only after the widgets are updated.
     */
    override fun onItemClicked(item: Country, position: Int) {
        tv_login_country_code.text = "+${item.code}"
        if (item.code == 98){
            etMobileNumber.hint = "شماره تلفن خود را وارد کنید"
            tv_login_country_code.visibility = View.GONE
            etMobileNumber.inputType = InputType.TYPE_CLASS_NUMBER
            etMobileNumber.maxEms = 10
            etMobileNumber.maxWidth = 10
            etMobileNumber.filters = arrayOf(InputFilter.LengthFilter(10))
            login_with_email_tv.text = "ورود با ایمیل"
            imageView15.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_email_24))
            tv_login_country_code.visibility = View.VISIBLE
            isEmail = false
        }else{
            imageView15.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_round_perm_phone_msg_24))
            login_with_email_tv.text = "ورود با شماره تلفن"
            etMobileNumber.hint = "Enter Email"
            tv_login_country_code.visibility = View.GONE
            etMobileNumber.inputType = InputType.TYPE_CLASS_TEXT
            etMobileNumber.maxEms = 40
            etMobileNumber.maxWidth = 40
            etMobileNumber.filters = arrayOf(InputFilter.LengthFilter(40))
            isEmail = true
        }
        selectedCountry = item
    }

    /**
     * The host must be LoginActivity, otherwise this cast throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        sharedViewModel = (requireActivity() as LoginActivity).viewModel
    }

    override fun onDetach() {
        super.onDetach()
        sharedViewModel = null
    }

    /**
     * Does nothing; the numberValidationFailed observer re-enables the button instead.
     */
    override fun loginFailed() {}

    override fun getViewModelJavaClass(): Class<out LoginFragmentViewModel> = LoginFragmentViewModel::class.java

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_login

    // Set only in the login click handler, before the verify call, so goToVerifyPage must not run
    // before a click.
    lateinit var mobileNumber:String

    /**
     * The verify screen receives the submitted value and the selected country, which may be null.
     * If the fragment has no activity, only the button is re-enabled.
     */
    override fun goToVerifyPage() {
        button_login_login.isEnabled = true
        button_login_login.isClickable = true
        activity?.let {
            FragmentUtil.replaceFragment(it,VerifyFragment.newInstance(mobileNumber,selectedCountry),R.id.frameLayout_login)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        etMobileNumber.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            // Any edit first clears an error shown earlier.
            override fun afterTextChanged(p0: Editable?) {
                if (etMobileNumber.error != null) {
                    etMobileNumber.error = null
                }
                if(selectedCountry != null || isEmail){
                    // Email mode enables submit only above five characters: six characters enable
                    // it, five do not.
                    if (isEmail){
                        if (!p0.isNullOrBlank() && p0.length > 5){
                            button_login_login.enable()
                        }else{
                            button_login_login.disable()
                        }
                    }else{
                        // Phone mode rejects a leading 0 by clearing the field. Clearing re-enters
                        // this watcher with empty text, which disables submit. The error is set
                        // after that re-entry, so the re-entry's error reset does not remove it.
                        // Exactly 10 characters enable submit; 9 or fewer disable it.
                        if (!p0.isNullOrBlank() && p0.length == 1 && p0.toString() == "0") {
                            etMobileNumber.text = null
                            etMobileNumber.error = getString(R.string.error_mobile_number_should_start_with_9)
                        }else if(!p0.isNullOrBlank() && p0.length == 10){
                            button_login_login.enable()
                        }else{
                            button_login_login.disable()
                        }
                    }
                }else{
                    // The same phone rules apply while no country has been picked and email mode
                    // is off.
                    if (!p0.isNullOrBlank() && p0.length == 1 && p0.toString() == "0") {
                        etMobileNumber.text = null
                        etMobileNumber.error = getString(R.string.error_mobile_number_should_start_with_9)
                    }else if(!p0.isNullOrBlank() && p0.length == 10){
                        button_login_login.enable()
                    }else{
                        button_login_login.disable()
                    }
                }
            }
        })

        button_login_login.setOnClickListener {
            // Stays disabled until goToVerifyPage or numberValidationFailed enables it again,
            // which blocks a second submit while a request is pending.
            button_login_login.isEnabled = false
            button_login_login.isClickable = false
            if (!isEmail){
                // With no country picked and 9121234567 entered, this gives (98)9121234567.
                mobileNumber = "(${selectedCountry?.code?:98})" + etMobileNumber.text
                getViewModel().verifyMobileNumber(mobileNumber)
            }else{
                mobileNumber = etMobileNumber.text.toString()
                // In email mode the raw text is also kept in mobileNumber, so the verify screen
                // receives the address.
                getViewModel().verifyEmailAddress(mobileNumber)
            }
        }

        tv_login_terms.setOnClickListener {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse("https://blog.storyapp.example/terms/")
            startActivity(i)
        }
    }

    override fun startObserving() {
        super.startObserving()
        // On a user result it hides the keyboard, asks the shared view model for SMS retrieval if
        // still attached, and then navigates.
        getViewModel().user.observe(viewLifecycleOwner) {
            hideKeyboard()
            sharedViewModel?.invokeSmsRetrieval()
            goToVerifyPage()
        }

        // Re-enables submit after a rejected request so the user can try again.
        getViewModel().numberValidationFailed.observe(viewLifecycleOwner) {
            button_login_login.isEnabled = true
            button_login_login.isClickable = true
        }

        tv_login_country_code.setOnClickListener {
            // Shows the picker as a dialog under the child fragment manager, tagged with the class
            // name.
            countriesFragment.show(childFragmentManager,CountriesFragment::class.java.name)
        }

        login_with_email_tv.setOnClickListener {
            // Switching to phone mode also resets the shown code to +98. Switching to email leaves
            // selectedCountry as it is, so a later switch back restores code 98 only on a copy.
            if (isEmail){
                etMobileNumber.hint = "شماره تلفن خود را وارد کنید"
                tv_login_country_code.visibility = View.GONE
                etMobileNumber.inputType = InputType.TYPE_CLASS_NUMBER
                etMobileNumber.maxEms = 10
                etMobileNumber.maxWidth = 10
                etMobileNumber.filters = arrayOf(InputFilter.LengthFilter(10))
                login_with_email_tv.text = "ورود با ایمیل"
                imageView15.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_email_24))
                tv_login_country_code.visibility = View.VISIBLE
                isEmail = false
                tv_login_country_code.text = "+98"
                // Sets 98 on a copy of the selected Country, so the picker's shared list keeps its
                // code; if none is selected, submit still falls back to 98.
                selectedCountry = selectedCountry?.copy(code = 98)
            }else{
                imageView15.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_round_perm_phone_msg_24))
                login_with_email_tv.text = "ورود با شماره تلفن"
                etMobileNumber.hint = "Enter Email"
                tv_login_country_code.visibility = View.GONE
                etMobileNumber.inputType = InputType.TYPE_CLASS_TEXT
                etMobileNumber.maxEms = 40
                etMobileNumber.maxWidth = 40
                etMobileNumber.filters = arrayOf(InputFilter.LengthFilter(40))
                isEmail = true
            }
        }
    }

    companion object{
        fun newInstance() = LoginFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A new view starts with isEmail false, while selectedCountry keeps its value across view
        // recreation.
        isEmail = false
    }
}
