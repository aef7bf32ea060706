/*
 * connect() must run before purchasePlan. It creates the IabHelper, and isSetup becomes true only
 * when the asynchronous setup reports success. Until then purchasePlan fails at once with
 * STORE_NOT_FOUND. When the store reports a purchase, a coroutine on the main scope sends it to
 * the server through AppDataManager, and the listener hears onSuccess only for a Result.Success.
 * disconnect() disposes the helper and resets both fields.
 */
package com.selrivel.app.myket

import android.app.Activity
import android.content.Context
import com.selrivel.app.data.AppDataManager
import com.selrivel.app.data.model.InAppPurchaseTO
import com.selrivel.app.data.remote.Result
import ir.myket.billingclient.IabHelper
import ir.myket.billingclient.util.Purchase
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Buys a plan through the Myket store; a purchase counts only once the server has verified it.
 * Every failure reaches the listener's onFail with a message the screens show.
 */
class MyketHelper(private val context: Context) {

    private var iabHelper: IabHelper? = null
    private var isSetup = false
    private val scope = MainScope()

    fun connect() {
        iabHelper = IabHelper(context).apply {
            // Setup finishes later, in this callback, and a failed setup leaves isSetup false.
            startSetup { result -> isSetup = result.isSuccess }
        }
    }

    fun disconnect() {
        iabHelper?.dispose()
        iabHelper = null
        isSetup = false
    }

    fun purchasePlan(activity: Activity, planId: String, listener: PurchaseResultListener) {
        val helper = iabHelper
        if (helper == null || !isSetup) {
            listener.onFail(STORE_NOT_FOUND)
            return
        }
        // A failed result or a null purchase ends in PURCHASE_FAILED without any call to the
        // server.
        helper.launchPurchaseFlow(activity, planId) { result, purchase ->
            if (result.isFailure || purchase == null) listener.onFail(PURCHASE_FAILED)
            else verify(purchase, listener)
        }
    }

    private fun verify(purchase: Purchase, listener: PurchaseResultListener) {
        scope.launch {
            val result = AppDataManager.verifyInAppPurchase(
                InAppPurchaseTO(STORE, purchase.packageName, purchase.sku, purchase.itemType, purchase.token)
            )
            if (result is Result.Success) listener.onSuccess(purchase)
            else listener.onFail((result as? Result.Error)?.exception ?: PURCHASE_FAILED)
        }
    }

    interface PurchaseResultListener {
        fun onSuccess(purchase: Purchase?)
        fun onFail(message: String?)
    }

    companion object {
        private const val STORE = "myket"
        const val STORE_NOT_FOUND = "مایکت روی این دستگاه در دسترس نیست"
        const val PURCHASE_FAILED = "پرداخت انجام نشد"
    }
}
