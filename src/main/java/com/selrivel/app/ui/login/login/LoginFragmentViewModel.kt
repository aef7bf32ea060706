/*
 * Logs a user in by phone number or by email through AppDataManager and reports the outcome
 * through two LiveData fields that a screen observes. Each verify call launches one coroutine in
 * viewModelScope and waits for a Result. On success it posts a User to user. On failure it posts
 * true to numberValidationFailed and passes the exception to dispatchMessage from BaseViewModel2.
 */
package com.selrivel.app.ui.login.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selrivel.app.data.AppDataManager
import com.selrivel.app.data.model.User
import com.selrivel.app.data.remote.Result
import com.selrivel.app.ui.base.BaseViewModel2
import kotlinx.coroutines.launch

class LoginFragmentViewModel: BaseViewModel2() {

    /**
     * Created on first access, so the LiveData exists before any observer or post reaches it.
     */
    val user: MutableLiveData<User> by lazy {
        MutableLiveData<User>()
    }
    val numberValidationFailed: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }


    fun verifyMobileNumber(mobileNumber: String){

        viewModelScope.launch {

            val result = AppDataManager.login(mobileNumber)

            // postValue hands the value to the main thread, so observers get it on a later pass of
            // the main loop, not inside this call.
            when(result){
                is Result.Success -> user.postValue(User(1L, "dana"))


                is Result.Error -> {
                    numberValidationFailed.postValue(true)
                    dispatchMessage(result.exception)

                }
            }


        }



    }


    fun verifyEmailAddress(emailAddress: String){

        viewModelScope.launch {

            val result = AppDataManager.loginWithEmail(emailAddress)

            when(result){
                is Result.Success -> user.postValue(User(1L, "dana"))


                is Result.Error -> {
                    // The email path sets the same numberValidationFailed flag, so observers
                    // cannot tell which kind of login failed.
                    numberValidationFailed.postValue(true)
                    dispatchMessage(result.exception)

                }
            }


        }



    }

}
