/*
 * Publishes the profile options list and the user's profile to observers through lazily created
 * LiveData. getProfile first posts any locally stored profile, then fetches the remote profile in
 * viewModelScope. A success is posted and saved locally, while an error re-posts the local copy
 * and reports the exception through errorMessage.
 */
package com.selrivel.app.ui.main.ui.profile

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selrivel.app.data.AppDataManager
import com.selrivel.app.data.model.Profile
import com.selrivel.app.data.model.SimpleItem
import com.selrivel.app.data.remote.Result
import com.selrivel.app.ui.base.BaseViewModel
import kotlinx.coroutines.launch

class ProfileFragmentViewModel : BaseViewModel<ProfileFragmentNavigator>() {

    val mainList by lazy { MutableLiveData<ArrayList<SimpleItem>>() }

    val profile by lazy { MutableLiveData<Profile>() }

    fun getList(context: Context) {
        AppDataManager.getProfileOptionsList(context).also {
            mainList.postValue(it)
        }
    }

    fun getProfile(context: Context) {

        AppDataManager.getProfile(context)?.also {
            profile.postValue(it)
        }

        viewModelScope.launch {
            when (val response = AppDataManager.getProfile()) {
                is Result.Success -> {
                    // A null data is still posted, so observers can receive null, but only
                    // non-null data is stored locally.
                    profile.postValue(response.data)

                    response.data?.let {
                        AppDataManager.updateProfile(context, it)
                    }
                }

                is Result.Error -> {
                    AppDataManager.getProfile(context)?.also {
                        profile.postValue(it)
                    }
                    errorMessage.postValue(response.exception)
                }
            }
        }
    }
}
