/*
 * Sends the PayPal payment details to the server. loading is true while the request is open, and
 * the server's answer goes to response.
 */
package com.selrivel.app.ui.main.ui.paypal.BuySubscription

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selrivel.app.data.AppDataManager
import com.selrivel.app.data.remote.Result
import com.selrivel.app.ui.base.BaseViewModel2
import kotlinx.coroutines.launch

class PaypalInfoViewModel : BaseViewModel2() {

    /**
     * The server's answer to a sent request; nothing is granted here, the payment is checked on
     * the server.
     */
    val response: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    fun sendPaypalRequest(name: String, email: String, transactionId: String, days: Int) {
        // This is set on the calling thread before the coroutine starts, so the progress bar shows
        // at once.
        loading.value = true
        viewModelScope.launch {
            when (val result = AppDataManager.sendPaypalRequest(name, email, transactionId, days)) {
                is Result.Success -> {
                    // Both branches clear loading before they publish their outcome.
                    loading.value = false
                    // When the server sends no message, an empty string is published and the
                    // dialog opens with no text.
                    response.value = result.data?.message ?: ""
                }
                is Result.Error -> {
                    loading.value = false
                    // An error leaves response unchanged, so the page opens no dialog for it.
                    dispatchMessage(result.exception)
                }
            }
        }
    }
}
