package com.selrivel.app.ui.login.verify

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.selrivel.app.R
import com.selrivel.app.data.model.Country
import com.selrivel.app.ui.base.BaseViewModelFragment
import com.selrivel.app.ui.login.LoginActivity
import com.selrivel.app.ui.login.LoginViewModel
import com.selrivel.app.ui.login.register.RegisterFragment
import com.selrivel.app.ui.main.MainActivity
import com.selrivel.app.utils.FragmentUtil
import com.selrivel.app.widget.IGghe3Toolbar
import java.util.concurrent.TimeUnit

class VerifyFragment : BaseViewModelFragment<VerifyFragmentViewModel>(), VerifyFragmentNavigator {
    private var otpCode: String? = null
    private var sharedViewModel: LoginViewModel? = null

    override fun getViewModelJavaClass(): Class<out VerifyFragmentViewModel> {
        return VerifyFragmentViewModel::class.java
    }

    private var selectedCountry: Country? = null

    companion object {
        fun newInstance(mobileNumber: String, country: Country? = null) = VerifyFragment().apply {
            arguments = Bundle().apply {
                putString("mobile_number", mobileNumber)
                if (country != null)
                    putSerializable("country", country)
            }
        }

    }

    lateinit var mobileNumber: String

    override fun getLayoutId(): Int {
        return R.layout.fragment_verify_otp
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must be a LoginActivity, or this cast throws. The reference is cleared
        // in onDetach so it does not outlive the activity.
        sharedViewModel = (requireActivity() as LoginActivity).viewModel
    }

    override fun onDetach() {
        super.onDetach()
        sharedViewModel = null
    }

    override fun goToRegisterPage() {
        clearFragmentsFromContainer()
        activity?.let {
            FragmentUtil.replaceFragment(
                it,
                RegisterFragment.newInstance(),
                R.id.frameLayout_login
            )
        }
    }

    override fun verifyFailed() {
        dismissLoading()
    }

    override fun goToMainActivity() {
        startActivity(Intent(requireContext(), MainActivity::class.java))
        activity?.finish()
    }


    /**
     * This removes every fragment in the activity's manager, then pops the whole back stack.
     * RegisterFragment is then the only page, and back cannot return here.
     */
    private fun clearFragmentsFromContainer() {
        for (it in requireActivity().supportFragmentManager.fragments) {
            requireActivity().supportFragmentManager.beginTransaction().remove(it).commit()
        }
        requireActivity().supportFragmentManager.popBackStack(
            null,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        );
    }

    lateinit var countDownTimer: CountDownTimer
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // "mobile_number" is required. newInstance always sets it, and the !! throws if it is
            // absent.
            mobileNumber = getString("mobile_number")!!
            selectedCountry = getSerializable("country") as? Country
        }

        activity?.window?.run {
            // This changes the activity's window, so the resize mode stays after this fragment is
            // gone.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A value containing "@" is treated as an email address. The label changes and the email
        // verification path is used.
        if (mobileNumber.contains("@") == false) {
            requireView().findViewById<TextView>(R.id.tv_verify_otp).text = mobileNumber
        } else {
            requireView().findViewById<TextView>(R.id.textView31).text =
                "کد فعال سازی به ایمیل شما ارسال شد:"
            requireView().findViewById<TextView>(R.id.tv_verify_otp).text = mobileNumber

        }
        requireView().findViewById<Button>(R.id.btn_verifty_otp).setOnClickListener {
            Log.i("myTagsd", "$otpCode  = otpCode")

            // Only a code of exactly 4 characters is sent. Any other length shows a toast instead.
            if (requireView().findViewById<EditText>(R.id.et_otp_code).text.toString().length == 4) {
                if (mobileNumber.contains("@")) {

                    showLoading()
                    viewModel.verifyEmail(
                        mobileNumber,
                        requireView().findViewById<EditText>(R.id.et_otp_code).text.toString(),
                        requireContext()
                    )
                } else {
                    showLoading()
                    viewModel.verifyOTP(
                        mobileNumber,
                        requireView().findViewById<EditText>(R.id.et_otp_code).text.toString(),
                        requireContext()
                    )
                }
            } else {
                toast("تعداد ارقام باید 4 رقم باشد")
            }
        }
        initTimer()
        initToolbar()

        // The received message text is sent unchanged as the code through verifyOTP.
        sharedViewModel?.messageReceiveEvent?.observe(viewLifecycleOwner, Observer {
            autoFillOtp(it)
        })

    }

    private fun initToolbar() {
        requireView().findViewById<IGghe3Toolbar>(R.id.toolbar)
            .setLeftButtonInterface(object : IGghe3Toolbar.IGhe3LeftButtonToolbarInterface {
                override fun onClicked() {
                    removeFragment()
                }

            })

    }

    /**
     * Only a single-character entry is appended to otpCode. Focus then moves to the given field.
     */
    private fun goToNextView(text: Editable?, textView: TextView) {
        text?.let {
            if (it.length == 1) {
                if (otpCode.isNullOrEmpty()) {
                    otpCode = it.toString()
                } else {
                    otpCode += it
                }

                textView.requestFocus()
            }
        }
    }


    private fun initTimer() {
        // This counts down 180000 ms (3 minutes) and ticks once per second.
        countDownTimer = object : CountDownTimer(180000, 1000) {
            override fun onTick(p0: Long) {

                // The format is minutes within the hour, then seconds within the minute. For
                // example, 125000 ms gives 2 and 125 − 120 = 5, shown as "02 : 05".
                val time = String.format(
                    "%02d : %02d",
                    TimeUnit.MILLISECONDS.toMinutes(p0) -
                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(p0)),

                    TimeUnit.MILLISECONDS.toSeconds(p0) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(p0))
                )
                requireView().findViewById<TextView>(R.id.tv_verify_timer).text = time
            }

            override fun onFinish() {
                requireView().findViewById<TextView>(R.id.tv_verify_timer).text =
                    getString(R.string.try_again)
            }

        }.start()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer is cancelled here because onTick and onFinish call requireView(), which throws
        // once the view is destroyed.
        countDownTimer.cancel()
    }


    /**
     * The minutes part is fixed at "00". For example, a time of 7 shows "00 : 07".
     */
    private fun setTimerText(time: Long) {
        requireView().findViewById<TextView>(R.id.tv_verify_timer).text =
            String.format("%s : %s", "00", "${checkdigit(time)}")
    }

    private fun checkdigit(number: Long): String {
        return if (number <= 9) "0$number" else number.toString()
    }

    private fun autoFillOtp(message: String) {
        showLoading()
        viewModel.verifyOTP(mobileNumber, message, requireContext())
    }

    override fun startObserving() {
        super.startObserving()
        // Any verification result, success or failure, hides the loading indicator.
        viewModel.otpVerification.observe(viewLifecycleOwner) {
            dismissLoading()
        }
        viewModel.auth.observe(viewLifecycleOwner) { auth ->
            if (auth.is_new || auth.profile == null || auth.profile.username.isNullOrBlank()) {
                goToRegisterPage()
            } else {
                goToMainActivity()
            }
        }
    }

}
