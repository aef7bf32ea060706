/*
 * Backs the splash screen, publishing a greeting, update info and the user profile to the UI
 * through LiveData. Each network call runs in viewModelScope, and failures go to dispatchMessage
 * or errorMessage from the base class. getProfile exposes a premium profile only when the token
 * carries the premium claim; otherwise it calls force, which refreshes the token and calls
 * getProfile again with refreshed set to true, so the two methods recurse at most once.
 */
package com.selrivel.app.ui.splash

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.selrivel.app.data.AppDataManager
import com.selrivel.app.data.model.InitPayment
import com.selrivel.app.data.model.Profile
import com.selrivel.app.data.model.Version
import com.selrivel.app.data.remote.Result
import com.selrivel.app.ui.base.BaseViewModel2
import com.selrivel.app.utils.JWTUtil

import kotlinx.coroutines.launch

class SplashViewModel : BaseViewModel2() {

    private val _checkUpdate = MutableLiveData<Version>()
    private val _welcomeMessage = MutableLiveData<String>()
    /**
     * Unlike the other backing fields this one is internal, so code in the same module can write
     * it directly.
     */
    internal val _profile = MutableLiveData<Profile>()
    private val _needForceExit = MutableLiveData<Boolean>()

    val checkUpdate: LiveData<Version> = _checkUpdate
    val welcomeMessage: LiveData<String> = _welcomeMessage
    val profile: LiveData<Profile> = _profile
    val needForceExit: LiveData<Boolean> = _needForceExit

    /**
     * The greeting comes synchronously from the locally stored profile before the network check
     * starts: a null name falls back to familyName and then to an empty string, so a name of null
     * and a familyName of "Rahimi" yields "Rahimi".
     */
    fun checkUpdate(content: Context) {
        AppDataManager.getProfile(content)?.let {
            val name = it.name ?: it.familyName ?: ""
            _welcomeMessage.value = String.format("%s", name)
        }
        // Result types other than Success and Error are ignored, leaving checkUpdate unchanged.
        viewModelScope.launch {
            val updateResult = AppDataManager.checkUpdate()

            if (updateResult is Result.Success) {
                _checkUpdate.value = updateResult.data
            } else if (updateResult is Result.Error) {
                dispatchMessage(updateResult.exception)
            }
        }
    }

    /**
     * refreshed is true only when the call comes from force, which stops a second token refresh.
     */
    fun getProfile(context: Context, refreshed: Boolean = false) {
        viewModelScope.launch {
            val profileResult = AppDataManager.getProfile()


            if (profileResult is Result.Success) {
                // A premium profile needs a token that carries the premium claim; otherwise refresh it first
                if (profileResult.data?.is_premium == true) {
                    // Any non-null value from hasPU is treated as the token carrying the claim.
                    if (JWTUtil.hasPU(AppDataManager.getToken(context)) != null) {
                        _profile.value = profileResult.data
                    } else {
                        // Returning here leaves _profile unset and the stored profile unchanged.
                        // After a successful refresh, force calls getProfile again, so the premium
                        // check reruns against the new token; a refreshed token still without the
                        // claim offers the retry instead of refreshing again.
                        if (refreshed) dispatchMessage("خطایی پیش آمده") else force(context)
                        return@launch
                    }
                } else
                    _profile.value = profileResult.data

                // The stored profile is updated for non-premium profiles and for premium profiles
                // whose token carries the claim.
                profileResult.data?.let { AppDataManager.updateProfile(context, it) }
            } else if (profileResult is Result.Error) {
                Log.i("whatttdddd", profileResult.resultCode.toString())
                dispatchMessage(profileResult.exception)
            }
        }
    }

    /**
     * Reads locally stored payment data only and may return null.
     */
    fun userCafeBazzarPaymenr(content: Context): InitPayment? {
        return AppDataManager.getUserPendingLastCafeBazaarPayment(content)
    }

    fun force(content: Context) {
        viewModelScope.launch {
            val forceResult = AppDataManager.forceRefreshToken(content)
            if (forceResult is Result.Success) {
                getProfile(content, true)
            } else if (forceResult is Result.Error) {
                dispatchMessage(forceResult.exception)
            }
        }
    }

    fun logout(context: Context) {
        viewModelScope.launch {
            AppDataManager.logOut(context)
        }
    }

    /**
     * Unlike force, this calls getProfile with refreshed left false, so a premium profile without
     * the claim can still trigger one more refresh through force. Errors are sent with postValue
     * instead of dispatchMessage.
     */
    fun refreshToken(context: Context) {
        viewModelScope.launch {
            val result = AppDataManager.forceRefreshToken(context)

            if (result is Result.Success) {
                Log.i("forceeeRefrsh", "yep")
                getProfile(context)
            } else if (result is Result.Error) {
                Log.i("forceeeRefrsh", "no")
                errorMessage.postValue(result.exception)
            }
        }
    }

    /**
     * The outcome is only logged, and nothing is exposed to observers.
     */
    fun addDeviceToken(deviceToken: String) {
        viewModelScope.launch {
            val addTokenResult = AppDataManager.addDeviceToken(deviceToken)

            if (addTokenResult is Result.Success) {
                Log.i("requestSearch", "success")
            } else if (addTokenResult is Result.Error) {
                Log.i("requestSearch", "failed")
            }
        }
    }
}
