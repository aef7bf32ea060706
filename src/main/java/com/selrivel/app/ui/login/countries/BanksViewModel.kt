/*
 * Fetches the direct-debit banks and exposes them as observable data for the bank picker.
 */
package com.selrivel.app.ui.login.countries

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selrivel.app.data.AppDataManager
import com.selrivel.app.data.model.Bank
import com.selrivel.app.data.model.Banks
import com.selrivel.app.data.remote.Result
import com.selrivel.app.ui.base.BaseViewModel2
import kotlinx.coroutines.launch

class BanksViewModel: BaseViewModel2() {
    private var _banks: MutableLiveData<List<Bank>> = MutableLiveData()

    val banks: LiveData<List<Bank>> get() = _banks
    
    fun getBanks(){
        // Runs in viewModelScope, so the request is cancelled if the view model is cleared.
        viewModelScope.launch {
            val result = AppDataManager.getDirectDebitBanks()
            if(result is Result.Success) {
                // On success the payload is treated as Banks, and its Bank list is published.
                _banks.value = (result.data as Banks).Bank
            }else if(result is Result.Error){
                // Errors go to dispatchMessage, and any other result type leaves the list
                // unchanged.
                dispatchMessage(result.exception)
            }
        }
    }
}
