/*
 * Loads one page of an author's followers or followed accounts from AppDataManager inside a
 * viewModelScope coroutine and publishes it through LiveData. Both fetch methods write into the
 * same followers list and the same _paging value, so whichever request finishes last decides what
 * observers see. Failures are not written to those two values; they are posted to errorMessage,
 * inherited from BaseViewModel, and the previous list stays visible.
 */
package com.selrivel.app.ui.main.ui.accounts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selrivel.app.data.AppDataManager
import com.selrivel.app.data.model.Author
import com.selrivel.app.data.model.Pagination
import com.selrivel.app.data.remote.Result
import com.selrivel.app.ui.base.BaseViewModel
import kotlinx.coroutines.launch

/**
 * Holds the followers / following lists of an author and their pagination.
 */

class AccountsFragmentViewModel : BaseViewModel<AccountsFragmentNavigator>() {

    /**
     * Created on first access; it carries either followers or following, depending on which fetch
     * ran.
     */
    val followers by lazy {
        MutableLiveData<List<Author>>()
    }

    val _paging = MutableLiveData<Pagination>()
    val paging: LiveData<Pagination>
        get() = _paging

    /**
     * filters and page are passed unchanged to the data layer; page defaults to 1, so a caller
     * paging forward must pass the next number itself.
     */
    fun getFollowers(authorId: String, filters: String ?= null, page:Int = 1) {

        viewModelScope.launch {
           val followersResult = AppDataManager.getFollowers(authorId, filters, page )
            if (followersResult is Result.Success ) {
                val followersModel = followersResult.data
                // Success with null data sets both the paging and the list to null rather than
                // leaving the old values.
                _paging.value = followersModel?.pagination
                followers.value = followersModel?.items
            }
            else if (followersResult is Result.Error) {
                errorMessage.postValue(followersResult.exception)
            }
        }

    }
     fun getFollowing(authorId: String, filters: String ?= null, page:Int = 1) {

         viewModelScope.launch {
            val followingResult = AppDataManager.getFollowings(authorId, filters, page)
             // Following accounts are published through the same list as followers
             if (followingResult is Result.Success) {
                 val followingModel = followingResult.data
                 _paging.value = followingModel?.pagination
                 followers.value = followingModel?.items
             } else if (followingResult is Result.Error) {
                 errorMessage.postValue(followingResult.exception)
             }
        }

    }
}
