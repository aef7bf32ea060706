/*
 * Holds the main menu list and a status location for the main screen. getList fills mainList at
 * once from AppDataManager using the given Context. statusLocation runs in a coroutine on
 * viewModelScope and routes the Result either to the shared statusLocationLiveData or to the
 * inherited errorMessage.
 */
package com.selrivel.app.ui.main.ui.main

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selrivel.app.data.AppDataManager
import com.selrivel.app.data.model.SimpleItem
import com.selrivel.app.data.model.StatusLocation
import com.selrivel.app.data.remote.Result
import com.selrivel.app.ui.base.BaseViewModel
import com.selrivel.app.ui.base.SingleLiveEvent
import kotlinx.coroutines.launch

class MainFragmentViewModel : BaseViewModel<MainFragmentNavigator>() {

    val mainList: MutableLiveData<ArrayList<SimpleItem>> by lazy {
        MutableLiveData<ArrayList<SimpleItem>>()
    }


    fun getList(context: Context) {
        mainList.value = AppDataManager.getMainList(context)

    }

    fun statusLocation() {
        viewModelScope.launch {
            val statusLocationResult = AppDataManager.getStatusLocation()
            if (statusLocationResult is Result.Success) {
                statusLocationLiveData.value = statusLocationResult.data
            } else if (statusLocationResult is Result.Error) {
                errorMessage.postValue(statusLocationResult.exception)
            }
        }
    }

    /**
     * Because this lazy field sits in the companion, every instance of the view model writes to
     * one SingleLiveEvent, and its value stays around after any single view model is cleared.
     */
    companion object {
        //singleton
        val statusLocationLiveData: MutableLiveData<StatusLocation> by lazy {
            SingleLiveEvent<StatusLocation>()
        }
    }


}
