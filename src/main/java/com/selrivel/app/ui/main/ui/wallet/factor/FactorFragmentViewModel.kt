/*
 * Runs the wallet order screen's voucher, order, payment and token requests. Each public method
 * starts a coroutine in viewModelScope, awaits one AppDataManager call and branches on its Result.
 * On success the data goes to a MutableLiveData that the fragment reads through a read-only
 * LiveData getter. Errors are passed to dispatchMessage from BaseViewModel2. The methods share no
 * state besides these holders, and both payment-init methods publish to the same stream.
 */
package com.selrivel.app.ui.main.ui.wallet.factor

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.selrivel.app.data.AppDataManager
import com.selrivel.app.data.model.Auth
import com.selrivel.app.data.model.CreateOrder
import com.selrivel.app.data.model.Ighe3Message
import com.selrivel.app.data.model.InitPayment
import com.selrivel.app.data.remote.Result
import com.selrivel.app.ui.base.BaseViewModel2

import kotlinx.coroutines.launch

class FactorFragmentViewModel : BaseViewModel2() {

    val _redeemVoucher: MutableLiveData<Ighe3Message> = MutableLiveData()
    val redeemVoucher: LiveData<Ighe3Message>
        get() = _redeemVoucher

    val _deleteVoucher: MutableLiveData<Ighe3Message> = MutableLiveData()
    val deleteVoucher: LiveData<Ighe3Message>
        get() = _deleteVoucher

    val _discountedOrder: MutableLiveData<CreateOrder> = MutableLiveData()
    val discountedOrder: LiveData<CreateOrder>
        get() = _discountedOrder

    /**
     * Written by both initPayment and initPaymentTally, so its observers receive results from
     * either payment type.
     */
    var _initPayment: MutableLiveData<InitPayment> = MutableLiveData()
    val initPayment: LiveData<InitPayment>
        get() = _initPayment

    var _auth: MutableLiveData<Auth> = MutableLiveData()
    val auth: LiveData<Auth>
        get() = _auth

    fun deleteVoucher(orderId: String) {
        viewModelScope.launch {
            when (val result = AppDataManager.deleteVoucher(orderId)) {
                is Result.Success -> {
                    // A success with a null body or null message still reports "ok". The LiveData
                    // below then receives whatever data came back, which may be null.
                    dispatchMessage(result.data?.message?:"ok")
                    _deleteVoucher.value = result.data
                }
                is Result.Error -> {
                    dispatchMessage(result.exception)
                }
            }
        }
    }

    fun redeemVoucher(orderId: String, code: String) {
        viewModelScope.launch {
            when (val result = AppDataManager.redeemVoucher(orderId, code)) {
                is Result.Success -> {

                    dispatchMessage(result.data?.message?:"ok")
                    _redeemVoucher.value = result.data
                }
                is Result.Error -> {
                    dispatchMessage(result.exception)
                }
            }
        }
    }

    fun getOrder(orderId: String) {
        viewModelScope.launch {
            when (val result = AppDataManager.getOrder(orderId)) {
                is Result.Success -> {

                    // Unlike the voucher calls, a successful fetch sends no message and only
                    // publishes the order.
                    _discountedOrder.value = result.data
                }
                is Result.Error -> {
                    dispatchMessage(result.exception)
                }
            }
        }
    }

    /**
     * The type defaults to "IPG" and bookId has no default. Callers that skip type must therefore
     * pass bookId by name.
     */
    fun initPayment(orderId: String, planId: String, type: String="IPG",bookId:String?) {
        viewModelScope.launch {
            // planId is not sent in this request.
            when (val result = AppDataManager.initPayment(orderId,type,bookId)) {
                is Result.Success -> {

                    // planId is stamped onto the returned InitPayment so observers know which plan
                    // it belongs to. For example, planId "p2" ends up as data.planId == "p2". If
                    // data is null the safe call skips this and null is published.
                    result.data?.planId = planId

                    _initPayment.value = result.data
                }
                is Result.Error -> {
                    dispatchMessage(result.exception)
                }
            }
        }
    }

    fun initPaymentTally(orderId: String, planId: String, type: String="TALLY",bookId:String?) {
        viewModelScope.launch {
            // Same flow as initPayment, but it calls the tally endpoint with type defaulting to
            // "TALLY".
            when (val result = AppDataManager.initPaymentTally(orderId,type,bookId)) {
                is Result.Success -> {

                    result.data?.planId = planId

                    _initPayment.value = result.data
                }
                is Result.Error -> {
                    dispatchMessage(result.exception)
                }
            }
        }
    }


    fun refreshToken(context: Context) {
        viewModelScope.launch {
            // The caller's context is handed straight to forceRefreshToken.
            when (val result = AppDataManager.forceRefreshToken(context)) {
                is Result.Success -> {
                    _auth.value = result.data
                    Log.i("forceeeRefrsh", "yep")
                }
                is Result.Error -> {
                    // The failure is logged first and then also sent to the UI through
                    // dispatchMessage.
                    Log.i("forceeeRefrsh", "no "+result.exception)
                    dispatchMessage(result.exception)
                }
            }
        }
    }
}
