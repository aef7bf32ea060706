/*
 * Main-screen helpers. The stored profile is read synchronously, the token and then the profile
 * are refreshed in the background, and logout also runs in the background.
 */
package com.selrivel.app.ui.main

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.selrivel.app.data.AppDataManager
import com.selrivel.app.data.model.Profile
import com.selrivel.app.data.remote.Result
import com.selrivel.app.ui.base.BaseViewModel2
import kotlinx.coroutines.launch

class MainActivityViewModel : BaseViewModel2() {

    /**
     * Synchronous read from the local store, unlike the suspending getProfile() used in
     * refreshToken.
     */
    fun getProfile(context: Context): Profile? {
        return AppDataManager.getProfile(context)
    }

    /**
     * A forced refresh, so the new token carries the premium claim after a payment; the refreshed
     * profile is stored too.
     */
    fun refreshToken(context: Context) {
        viewModelScope.launch {
            val result = AppDataManager.forceRefreshToken(context)
            if (result is Result.Success) {
                // The profile is fetched only after the refresh has succeeded. A failed profile
                // fetch is ignored and no message is dispatched.
                val profileResult = AppDataManager.getProfile()
                if (profileResult is Result.Success) {
                    profileResult.data?.let { AppDataManager.updateProfile(context, it) }
                }
            } else if (result is Result.Error) {
                dispatchMessage(result.exception)
            }
        }
    }

    /**
     * Runs in viewModelScope, so logout is cancelled if the ViewModel is cleared before it
     * finishes.
     */
    fun logout(context: Context) {
        viewModelScope.launch {
            AppDataManager.logOut(context)
        }
    }
}
