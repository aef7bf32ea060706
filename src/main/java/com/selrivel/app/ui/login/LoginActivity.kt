/*
 * Hosts the login screen and runs the SMS user-consent flow for one-time codes. On creation it
 * shows the login fragment, registers an SMS broadcast receiver, and watches the view model's
 * retrieval event to start a consent request. When the receiver reports success, the consent
 * intent it carries is launched for a result. The returned SMS text is handed back to the view
 * model to extract the code. The receiver is unregistered in onDestroy, so it must have been
 * registered in onCreate first.
 */
package com.selrivel.app.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.selrivel.app.R
import com.selrivel.app.service.SmsBroadcastReceiver
import com.selrivel.app.ui.base.BaseActivity
import com.selrivel.app.ui.login.login.LoginFragment
import com.selrivel.app.utils.FragmentUtil

class LoginActivity : BaseActivity<LoginNavigator, LoginViewModel>(), LoginNavigator,
    SmsBroadcastReceiver.SmsBroadcastReceiverListener {

    private companion object{
        /**
         * Ties the consent activity launched in onSmsBroadcastSuccess to its result in
         * onActivityResult.
         */
        @Deprecated("Request code for the SMS user consent intent")
        const val OTP_REQUEST_CODE = 1331
    }

    /**
     * Created on first use, which is the first retrieval event after the view model asks for one.
     */
    private val smsRetriever: SmsRetrieverClient by lazy {
        SmsRetriever.getClient(this)
    }

    /**
     * Lazily built with this activity as its listener, so registration and unregistration both act
     * on the same instance.
     */
    private val smsBroadcastReceiver by lazy {
        SmsBroadcastReceiver().apply {
            setSmsBroadcastReceiverListener(this@LoginActivity)
        }
    }

    override fun openLoginFragment() {
        FragmentUtil.replaceFragment(this, LoginFragment.newInstance(), R.id.frameLayout_login)
    }

    override fun disableNetworkCallback() {
    }

    override fun getLayoutId(): Int = R.layout.activity_login

    /**
     * Besides fetching the view model, this wires the activity in as its navigator, so navigator
     * calls from the view model land here.
     */
    override fun getViewModels(): LoginViewModel? {
        viewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
        viewModel?.setNavigator(this)
        return viewModel
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        return super.onCreateView(name, context, attrs)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        openLoginFragment()
        // Each emission starts a fresh consent request, and the emitted value itself is ignored.
        viewModel?.smsRetrieveEvent?.observe(this, Observer {
            startSmsRetriever()
        })
        // Registered in onCreate to match the unregister in onDestroy.
        registerRetrieverCallback()

    }



    override fun onBackPressed() {
        // With one entry or none, the activity closes instead of popping, so the login screen is
        // never left with an empty container.
        if (supportFragmentManager.backStackEntryCount > 1) {
            super.onBackPressed()
        } else {

            finish()

        }
    }

    private fun startSmsRetriever() {
        // A null sender number means the consent prompt accepts a matching SMS from any sender.
        val task = smsRetriever.startSmsUserConsent(null)

        task.addOnFailureListener { Log.i("smsRetriver", "addOnFailureListener") }

        task.addOnSuccessListener {
            Log.i("smsRetriver", "SMS sms retriever success")
        }
    }

    private fun registerRetrieverCallback() {
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Passing SEND_PERMISSION limits delivery to broadcasters that hold that permission.
        registerReceiver(smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
    }

    private fun unregisterRetrieverCallback() {
        // Clears the listener first, so the receiver stops referring to the activity that is being
        // destroyed.
        smsBroadcastReceiver.setSmsBroadcastReceiverListener(null)
        unregisterReceiver(smsBroadcastReceiver)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or unrelated results are ignored, so the view model only sees messages the
        // user agreed to share.
        if (requestCode == OTP_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // This may be null if the extra is missing, and the view model then turns it into an
            // empty code.
            val message = data?.extras?.getString(SmsRetriever.EXTRA_SMS_MESSAGE)
            viewModel?.invokeMessageReceived(message)


        } 
    }

    override fun onSmsBroadcastSuccess(intent: Intent?) {
        Log.i("smsRetriver", "onSmsBroadcastSuccess")
        // A null intent is dropped silently, and no consent screen is shown.
        intent?.let {
            startActivityForResult(it, OTP_REQUEST_CODE)
        }
    }

    /**
     * The failure is only logged, and retrieval is not restarted.
     */
    override fun onSmsBroadcastFailure() {
        Log.i("smsRetriver", "SMS Broadcast failed- timeout ")
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterRetrieverCallback()
    }
}
