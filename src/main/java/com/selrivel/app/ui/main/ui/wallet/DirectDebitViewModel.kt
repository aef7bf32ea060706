/*
 * Loads the user's direct-debit status and bank list, and enables or disables direct debit,
 * through AppDataManager, with each call launched in viewModelScope. Every operation has two
 * streams: one carries the success payload and the other a fixed user-facing message when the
 * result is Result.Error. The shared loading flag from BaseViewModel2 is set true before the
 * status, enable and disable requests. Both result branches clear it before publishing, so
 * observers see progress stopped by the time data or an error arrives. The operations do not
 * depend on each other's order; the UI observes the streams and triggers the calls.
 */
package com.selrivel.app.ui.main.ui.wallet

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selrivel.app.data.AppDataManager
import com.selrivel.app.data.model.Banks
import com.selrivel.app.data.model.DirectDebitDisable
import com.selrivel.app.data.model.DirectDebitEnable
import com.selrivel.app.data.model.DirectDebitStatus
import com.selrivel.app.data.remote.Result
import com.selrivel.app.ui.base.BaseViewModel2
import com.selrivel.app.ui.base.SingleLiveEvent
import kotlinx.coroutines.launch

class DirectDebitViewModel : BaseViewModel2() {

    private val _status = MutableLiveData<DirectDebitStatus>()
    val status: LiveData<DirectDebitStatus> get() = _status
    private val _statusError = MutableLiveData<String>()
    val statusError: LiveData<String> get() = _statusError

    private val _disable = MutableLiveData<DirectDebitDisable>()
    val disable: LiveData<DirectDebitDisable> get() = _disable
    private val _disableError = MutableLiveData<String>()
    val disableError: LiveData<String> get() = _disableError

    /**
     * Unlike the other success streams, enable results go through SingleLiveEvent rather than
     * plain MutableLiveData.
     */
    private val _enable = SingleLiveEvent<DirectDebitEnable>()
    val enable: LiveData<DirectDebitEnable> get() = _enable
    private val _enableError = MutableLiveData<String>()
    val enableError: LiveData<String> get() = _enableError

    private val _banks = MutableLiveData<Banks>()
    val banks: LiveData<Banks> get() = _banks
    private val _banksError = MutableLiveData<String>()
    val banksError: LiveData<String> get() = _banksError


    // JVM name differs from the getter of `status`
    @JvmName("getStatus_2")
    fun getStatus() {
        // This is assigned through .value, so it must run on the main thread, before the coroutine
        // starts.
        loading.value = true
        // viewModelScope dispatches on the main thread, so setting .value after the suspending
        // call is allowed, and the job is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            when (val result = AppDataManager.directDebitStatus()) {
                is Result.Success -> {
                    loading.value = false
                    _status.value = result.data
                }
                is Result.Error -> {
                    loading.value = false
                    // Every failure maps to this one fixed string, and the details carried by
                    // Result.Error are dropped.
                    _statusError.value = "مشکلی پیش آمده است با پشتیبانی تماس بگیرید"
                }
            }
        }

    }

    // JVM name differs from the getter of `banks`
    @JvmName("getBanks_2")
    fun getBanks() {
        viewModelScope.launch {
            val result = AppDataManager.getDirectDebitBanks()
            // This logs the whole Result, including the bank payload on success, at info level.
            Log.i("DirectDebitViewModel", "result direct banks debit : $result")
            when(result){
                is Result.Success->{
                    // Clearing loading on both branches keeps the shared flag consistent with the
                    // other operations.
                    loading.value = false
                    _banks.value = result.data
                }
                is Result.Error->{
                    loading.value = false
                    _banksError.value = "مشکلی پیش آمده است با پشتیبانی تماس بگیرید"
                }
            }
        }
    }

    fun disable() {
        loading.value = true
        viewModelScope.launch {
            val result = AppDataManager.directDebitDisable()
            // The full Result of the disable call is written to the log before it is dispatched.
            Log.i("DirectDebitViewModel", "result direct debit : $result")
            when(result){
                is Result.Success->{
                    loading.value = false
                    _disable.value = result.data
                }
                is Result.Error->{
                    loading.value = false
                    _disableError.value = "مشکلی پیش آمده است با پشتیبانی تماس بگیرید"
                }
            }
        }
    }

    /**
     * The four arguments are passed unchanged to AppDataManager.directDebitEnable, and nothing is
     * checked here, so empty strings reach the data layer as they are.
     */
    fun enable(bankCode: String, callBackUrl: String, mobile: String, nationalCode: String) {
        loading.value = true
        viewModelScope.launch {
            when (val result = AppDataManager.directDebitEnable(
                bankCode,
                callBackUrl,
                mobile,
                nationalCode
            )) {
                is Result.Success -> {
                    loading.value = false
                    _enable.value = result.data
                }
                is Result.Error -> {
                    loading.value = false
                    _enableError.value = "مشکلی پیش آمده است با پشتیبانی تماس بگیرید"
                }
            }
        }

    }
}
