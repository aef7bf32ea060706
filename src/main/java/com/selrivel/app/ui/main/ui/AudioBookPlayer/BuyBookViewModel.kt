/*
 * Drives a book purchase. It connects a MyketHelper, starts the store purchase, and reports the
 * outcome through response and responseBazzarPay. If the store purchase fails, it creates a server
 * order from the book's plan. It also loads plans and keeps the stored profile fresh.
 * connectToMyket must run before initPayment, because without a helper the purchase call does
 * nothing. disconnectFromMyket releases the helper.
 */
package com.selrivel.app.ui.main.ui.AudioBookPlayer

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selrivel.app.data.AppDataManager
import com.selrivel.app.data.model.CreateOrder
import com.selrivel.app.data.model.Plan
import com.selrivel.app.data.model.Profile
import com.selrivel.app.data.remote.Result
import com.selrivel.app.myket.MyketHelper
import com.selrivel.app.ui.base.BaseViewModel
import ir.myket.billingclient.util.Purchase
import kotlinx.coroutines.launch

/**
 * Buying a book: through Myket first; when the store purchase does not go through, an order for
 * the book's plan is created so that it can be paid on the invoice page instead.
 */
class BuyBookViewModel : BaseViewModel<AudioPlayerBookFragmentNavigation>() {

    val response: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    /**
     * Set only to true, on a successful store purchase.
     */
    val responseBazzarPay: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    /**
     * Filled by getPlans. A failed request leaves it unchanged and reports through errorMessage.
     */
    val plans: MutableLiveData<List<Plan>> by lazy { MutableLiveData<List<Plan>>() }
    val createOrder: MutableLiveData<CreateOrder> by lazy { MutableLiveData<CreateOrder>() }

    private var myketHelper: MyketHelper? = null

    fun connectToMyket(context: Context) {
        // A new helper is made on every call.
        myketHelper = MyketHelper(context)
        myketHelper?.connect()
    }

    fun disconnectFromMyket() {
        myketHelper?.disconnect()
    }

    /**
     * Returns the stored profile (null when not logged in) and refreshes it from the server.
     */
    fun getProfile(context: Context): Profile? {
        val profile = AppDataManager.getProfile(context) ?: return null
        // Fire-and-forget refresh. The caller gets the stored profile at once, and the refreshed
        // one is seen only on a later read.
        viewModelScope.launch {
            val result = AppDataManager.getProfile()
            if (result is Result.Success) result.data?.let { AppDataManager.updateProfile(context, it) }
        }
        return profile
    }

    fun initPayment(activity: Activity, bookId: String) {
        myketHelper?.purchasePlan(activity, bookId, object : MyketHelper.PurchaseResultListener {
            // postValue can be called from any thread, so these callbacks work whichever thread
            // the helper calls them on.
            override fun onSuccess(purchase: Purchase?) {
                response.postValue("خرید با موفقیت انجام شد")
                responseBazzarPay.postValue(true)
            }

            override fun onFail(message: String?) {
                // A null message is replaced by a fixed text.
                response.postValue(message ?: "خرید انجام نشد")
                // The failure text is posted first. The order, if one is created, arrives later
                // through createOrder.
                orderBook(bookId)
            }
        })
    }

    private fun orderBook(bookId: String) {
        viewModelScope.launch {
            val book = AppDataManager.getBookById(bookId)
            // With no book or no planId, the fallback stops here. No order is created and no
            // message beyond the failure text already posted.
            val planId = (book as? Result.Success)?.data?.planId ?: return@launch
            when (val result = AppDataManager.createOrder(planId, bookId)) {
                is Result.Success -> result.data?.let { createOrder.value = it }
                is Result.Error -> response.value = result.exception
            }
        }
    }

    // JVM name differs from the getter of `plans`
    @JvmName("getPlans_2")
    fun getPlans() {
        viewModelScope.launch {
            // A null items list leaves plans unchanged.
            when (val result = AppDataManager.getPlans()) {
                is Result.Success -> result.data?.items?.let { plans.value = it }
                is Result.Error -> errorMessage.postValue(result.exception)
            }
        }
    }
}
