/*
 * Fetches friends through AppDataManager inside viewModelScope. It posts a success to the friends
 * LiveData and a failure to errorMessage.
 */
package com.selrivel.app.ui.main.ui.friends

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.selrivel.app.data.AppDataManager
import com.selrivel.app.data.model.Author
import com.selrivel.app.data.model.Ighe3Result
import com.selrivel.app.data.remote.Result
import com.selrivel.app.ui.base.BaseViewModel

import kotlinx.coroutines.launch

class FriendsFragmentViewModel : BaseViewModel<FriendsFragmentNavigator>() {
    val friends: MutableLiveData<MutableList<Author>> by lazy {
        MutableLiveData<MutableList<Author>>()
    }
    /**
     * Each call starts its own coroutine, so results from overlapping calls are posted in the
     * order they finish.
     */
    fun getFriends(searchQuery: String?=null) {
        viewModelScope.launch {
            when (val response = AppDataManager.getFriends(searchQuery)) {
                is Result.Success ->{
                    // If data or items is null, observers receive null instead of an empty list.
                    friends.postValue( (response.data as Ighe3Result<List<Author>>?)?.items?.toMutableList())
                    Log.i("getFriends", "success")

                }
                is Result.Error -> {
                    Log.i("getFriends", "failed")
                    errorMessage.postValue(response.exception)
                }
            }
        }
    }
}
