/*
 * Checks a one-time code sent to a phone number or an email, and on success stores the returned
 * login. Both entry points share one result handler, so phone and email verification behave the
 * same once the request returns.
 */
package com.selrivel.app.ui.login.verify

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selrivel.app.data.AppDataManager
import com.selrivel.app.data.model.Auth
import com.selrivel.app.data.remote.Result
import com.selrivel.app.ui.base.BaseViewModel2
import kotlinx.coroutines.launch

/**
 * otpVerification is posted on every outcome; auth only on success, after the tokens and the
 * profile have been stored.
 */
class VerifyFragmentViewModel : BaseViewModel2() {

    val otpVerification: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    val auth: MutableLiveData<Auth> by lazy {
        MutableLiveData<Auth>()
    }

    fun verifyOTP(mobileNumber: String, otpCode: String, context: Context) {
        viewModelScope.launch {
            onVerified(AppDataManager.verifyOTP(mobileNumber, otpCode), context)
        }
    }

    fun verifyEmail(email: String, otpCode: String, context: Context) {
        viewModelScope.launch {
            onVerified(AppDataManager.verifyEmail(email, otpCode), context)
        }
    }

    /**
     * A success with null data still posts true to otpVerification, but never posts auth. The
     * storage calls run before auth.postValue, and postValue delivers later on the main thread, so
     * auth observers find the login already stored.
     */
    private fun onVerified(result: Result<Auth?>, context: Context) {
        when (result) {
            is Result.Success -> {
                otpVerification.postValue(true)
                result.data?.let {
                    AppDataManager.setUserLogedIn(it, context)
                    it.profile?.let { profile -> AppDataManager.updateProfile(context, profile) }
                    auth.postValue(it)
                }
            }
            is Result.Error -> {
                otpVerification.postValue(false)
                // otpVerification false is posted before the message is dispatched.
                dispatchMessage(result.exception)
            }
        }
    }
}
