package com.selrivel.app.myket

import android.app.Activity
import android.content.Context
import com.selrivel.app.data.AppDataManager
import com.selrivel.app.data.model.InAppPurchaseTO
import com.selrivel.app.data.remote.Result
import ir.myket.billingclient.IabHelper
import ir.myket.billingclient.util.Purchase
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Buys a plan or a book (the sku is its id) through the Myket store. A purchase counts only after
 * the server has verified its token; every other outcome ends in onFail with a message.
 */
class MyketHelper(private val context: Context) {

    private var iabHelper: IabHelper? = null
    private var isSetUp = false
    private val scope = MainScope()

    fun connect() {
        iabHelper = IabHelper(context, PUBLIC_KEY)
        iabHelper?.startSetup { result ->
            isSetUp = result.isSuccess
        }
    }

    fun purchasePlan(activity: Activity, sku: String, listener: PurchaseResultListener) {
        val helper = iabHelper
        if (helper == null || !isSetUp) {
            listener.onFail("ارتباط با مایکت برقرار نشد")
            return
        }
        helper.launchPurchaseFlow(activity, sku, { result, purchase ->
            if (result == null || result.isFailure || purchase == null) {
                listener.onFail(result?.message ?: "خرید انجام نشد")
            } else {
                verify(purchase, listener)
            }
        }, "")
    }

    private fun verify(purchase: Purchase, listener: PurchaseResultListener) {
        scope.launch {
            val result = AppDataManager.verifyInAppPurchase(
                InAppPurchaseTO(STORE, context.packageName, purchase.sku, purchase.itemType, purchase.token)
            )
            when (result) {
                is Result.Success -> listener.onSuccess(purchase)
                is Result.Error -> listener.onFail(result.exception)
            }
        }
    }

    fun disconnect() {
        scope.cancel()
        iabHelper?.dispose()
        iabHelper = null
        isSetUp = false
    }

    interface PurchaseResultListener {
        fun onSuccess(purchase: Purchase?)
        fun onFail(message: String?)
    }

    companion object {
        private const val STORE = "MYKET"

        /**
         * The app's RSA key from the Myket developer panel goes here; the store checks each
         * purchase signature against it.
         */
        private const val PUBLIC_KEY = "YOUR_MYKET_PUBLIC_KEY"
    }
}
