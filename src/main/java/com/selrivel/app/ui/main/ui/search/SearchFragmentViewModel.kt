/*
 * Runs a search through AppDataManager inside viewModelScope, so the request is cancelled when the
 * view model is cleared.
 */
package com.selrivel.app.ui.main.ui.search

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.selrivel.app.data.AppDataManager
import com.selrivel.app.data.remote.Result
import com.selrivel.app.ui.base.BaseViewModel
import kotlinx.coroutines.launch

class SearchFragmentViewModel : BaseViewModel<SearchFragmentNavigator>() {


    fun requestSearch(text: String){

        viewModelScope.launch {
            // The result is only logged; only a failure reaches observers, through errorMessage.
            when (val result = AppDataManager.search(text)) {
                is Result.Success -> {
                    Log.i("requestSearch","success")
                }
                is Result.Error -> {
                    Log.i("requestSearch","failed")
                    errorMessage.postValue(result.exception)
                }
            }
        }

    }

}
