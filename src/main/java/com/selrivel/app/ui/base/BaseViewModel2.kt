/*
 * Base ViewModel that offers loading, error and progress-bar state as LiveData. Subclasses post
 * through showProgressBar and dispatchMessage, and screens read the values through the observe
 * functions.
 */
package com.selrivel.app.ui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class BaseViewModel2 : ViewModel() {
    val loading by lazy { MutableLiveData<Boolean>() }
    val errorMessage by lazy { MutableLiveData<String>() }

    /**
     * The pair is (show, block UI input). It starts as (false, false), so an observer first sees
     * the bar hidden.
     */
    private val circleProgressbarLiveData: MutableLiveData<Pair<Boolean, Boolean>> by lazy {
        MutableLiveData<Pair<Boolean, Boolean>>().apply {
            value = Pair(false, false)
        }
    }

    protected fun showProgressBar(state: Boolean, shouldBlockUi: Boolean = false) {
        // postValue lets this be called from background threads.
        circleProgressbarLiveData.postValue(Pair(state, shouldBlockUi))
    }

    private val _errorLiveData: SingleLiveEvent<String> by lazy { SingleLiveEvent<String>() }

    fun dispatchMessage(msg: String) = _errorLiveData.postValue(msg)

    fun observeErrorLiveData(): LiveData<String> {
        return _errorLiveData
    }

    fun observeProgressbarLiveData(): LiveData<Pair<Boolean, Boolean>> =
        circleProgressbarLiveData
}
