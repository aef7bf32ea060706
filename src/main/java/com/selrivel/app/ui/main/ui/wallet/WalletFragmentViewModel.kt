/*
 * Drives the wallet screen: plan, profile and location-status requests run in viewModelScope
 * coroutines against AppDataManager and publish their results to LiveData. Purchases go through
 * the MyketHelper, so connectToMyket must run before initPayment, and disconnectFromMyket ends
 * that session. A successful purchase refreshes the token, which then reloads the profile. A
 * failed one requests an order for the same plan instead. Failures reach the view through the
 * inherited dispatchMessage or errorMessage.
 */
package com.selrivel.app.ui.main.ui.wallet

import android.app.Activity
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.selrivel.app.R
import com.selrivel.app.data.AppDataManager
import com.selrivel.app.data.model.CreateOrder
import com.selrivel.app.data.model.InitPayment
import com.selrivel.app.data.model.Plan
import com.selrivel.app.data.model.Profile
import com.selrivel.app.data.model.StatusLocation
import com.selrivel.app.data.remote.Result
import com.selrivel.app.myket.MyketHelper
import com.selrivel.app.ui.base.BaseViewModel2

import ir.myket.billingclient.util.Purchase

import kotlinx.coroutines.launch

class WalletFragmentViewModel : BaseViewModel2() {

    private val _profile = MutableLiveData<Profile>()
    private val _statusLocationLiveData = MutableLiveData<StatusLocation>()
    private val _plans = MutableLiveData<List<Plan>>()
    private val _plansOversea = MutableLiveData<List<Plan>>()
    private val _createOrder = MutableLiveData<CreateOrder>()
    private val _initPayment = MutableLiveData<InitPayment>()
    private val _purchaseResult = MutableLiveData<Boolean>()

    val profile: LiveData<Profile> = _profile
    val statusLocationLiveData: LiveData<StatusLocation> = _statusLocationLiveData
    val plans: MutableLiveData<List<Plan>> = _plans
    val plansOversea: LiveData<List<Plan>> = _plansOversea
    val createOrder: LiveData<CreateOrder> = _createOrder
    val initPayment: LiveData<InitPayment> = _initPayment
    val purchaseResult: MutableLiveData<Boolean> = _purchaseResult

    /**
     * Stays null until connectToMyket runs; every use is null-safe, so earlier purchase or
     * disconnect calls do nothing.
     */
    private var myketHelper: MyketHelper? = null

    fun connectToMyket(context: Context) {
        // Each call builds a new helper from the given context and connects it at once.
        myketHelper = MyketHelper(context)
        myketHelper?.connect()
    }

    fun loadPlans() {
        viewModelScope.launch {
            when (val result = AppDataManager.getPlans()) {
                is Result.Success -> {
                    // Highest price first, e.g. prices 10, 30, 20 become 30, 20, 10; null data or
                    // items leaves the current list unchanged.
                    val plans = result.data?.items?.sortedByDescending { it.price }?.toList()
                    plans?.let {
                        _plans.value = plans
                    }
                }
                is Result.Error -> {
                    dispatchMessage(result.exception)
                }
            }
        }
    }

    fun initPayment(activity: Activity, planId: String) {
        viewModelScope.launch {
            // With no helper, the listener is never registered, so neither purchaseResult nor
            // createOrder ever fires for this call.
            myketHelper?.purchasePlan(activity, planId, object : MyketHelper.PurchaseResultListener {
                override fun onSuccess(purchase: Purchase?) {
                    // refreshToken launches its own coroutine, so the result below is posted
                    // without waiting for the token or profile reload.
                    refreshToken(activity)
                    // postValue can be called from whatever thread the listener runs on.
                    purchaseResult.postValue(true)
                    dispatchMessage(
                        String.format(
                            activity.getString(R.string.template_success_payment),
                            purchase?.token
                        )
                    )
                }

                override fun onFail(message: String?) {
                    // Every failure ends the pending purchase and shows its message, if it has one.
                    purchaseResult.postValue(false)
                    if (message != null) {
                        dispatchMessage(message)
                    }
                    // The plan can still be paid on the invoice page, through a bank gateway.
                    createOrder(planId)
                }
            })
        }
    }

    private fun createOrder(planId: String) {
        viewModelScope.launch {
            // A null data payload leaves createOrder unchanged, so observers only see successfully
            // created orders.
            when (val result = AppDataManager.createOrder(planId, null)) {
                is Result.Success -> result.data?.let { _createOrder.value = it }
                is Result.Error -> dispatchMessage(result.exception)
            }
        }
    }

    fun getProfile(context: Context) {
        viewModelScope.launch {
            when (val result = AppDataManager.getProfile()) {
                is Result.Success -> {
                    if (result.data != null) {
                        // The fetched profile is saved through AppDataManager before it is
                        // published; a null payload does neither.
                        AppDataManager.updateProfile(context, result.data)
                        _profile.value = result.data
                    }
                }
                is Result.Error -> {
                    // Unlike loadPlans, errors here go to errorMessage rather than through
                    // dispatchMessage.
                    errorMessage.postValue(result.exception)
                }
            }
        }
    }

    fun statusLocation() {
        viewModelScope.launch {
            when (val result = AppDataManager.getStatusLocation()) {
                is Result.Success -> {
                    val statusLocation = result.data
                    // Assigned even when the payload is null, so observers may receive null.
                    _statusLocationLiveData.value = statusLocation
                }
                is Result.Error -> {
                    errorMessage.postValue(result.exception)
                }
            }
        }
    }

    internal fun refreshToken(context: Context) {
        viewModelScope.launch {
            when (val result = AppDataManager.forceRefreshToken(context)) {
                is Result.Success -> {
                    // Only a successful refresh triggers a fresh profile fetch, so profile
                    // observers see the state after the purchase.
                    getProfile(context)
                }
                is Result.Error -> {
                    errorMessage.postValue(result.exception)
                }
            }
        }
    }

    fun disconnectFromMyket() {
        // The helper reference is kept, so a later initPayment call still goes through this
        // disconnected helper.
        myketHelper?.disconnect()
    }
}
