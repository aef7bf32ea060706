/*
 * Fetches wallet history through AppDataManager in the view model's coroutine scope and publishes
 * it as LiveData for the fragment to observe. On success, the items are sorted by most recent
 * update first before they are published. On error, the exception goes to dispatchMessage and the
 * current list stays as it was.
 */
package com.selrivel.app.ui.main.ui.wallet.walletHistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selrivel.app.data.AppDataManager
import com.selrivel.app.data.model.WalletHistory
import com.selrivel.app.data.remote.Result
import com.selrivel.app.ui.base.BaseViewModel2
import kotlinx.coroutines.launch

class WalletHistoryFragmentViewModel : BaseViewModel2() {

    private var _walletHistoryList = MutableLiveData<List<WalletHistory>>()
    val walletHistoryList: LiveData<List<WalletHistory>>
        get() = _walletHistoryList

    fun getWalletHistory() {
        viewModelScope.launch {
            val result = AppDataManager.getWalletHistory()
            when (result) {
                is Result.Success -> {
                    val data = result.data
                    // If data or items is null, the published value is null, which the fragment
                    // shows like an empty list. Items updated at t1, t3, t2 come out as t3, t2,
                    // t1.
                    val list = data?.items?.sortedByDescending {
                        it.updated_at
                    }
                    this@WalletHistoryFragmentViewModel._walletHistoryList.value = list
                }
                is Result.Error -> dispatchMessage(result.exception)
            }
        }
    }
}
