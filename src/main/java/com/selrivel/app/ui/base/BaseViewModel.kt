/*
 * Base ViewModel that holds its navigator through a weak reference and offers lazily created
 * loading and error LiveData. It passes profile lookup and logout on to AppDataManager.
 */
package com.selrivel.app.ui.base

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrivel.app.data.AppDataManager
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

abstract class BaseViewModel<N : BaseNavigator> : ViewModel() {

    /**
     * Held weakly so the ViewModel never keeps the navigator alive. setNavigator must run before
     * currentNavigator, or reading this lateinit field throws.
     */
    lateinit var navigator: WeakReference<N>
    val loading by lazy { MutableLiveData<Boolean>() }
    val errorMessage by lazy { MutableLiveData<String>() }

    fun setNavigator(navigator: N) {
        this.navigator = WeakReference(navigator)
    }

    fun currentNavigator(): N? {
        return navigator.get()
    }

    fun getUser(context: Context) = AppDataManager.getProfile(context)

    fun logOut(context: Context) {
        viewModelScope.launch {
            AppDataManager.logOut(context)
        }
    }

}
