/*
 * Backs the author profile page. It reads the signed-in user's stored profile, builds the page's
 * option rows, fetches the author's profile from the server, and follows or unfollows the author.
 * Profiles and rows are delivered through LiveData. Follow results come back through the
 * navigator, and errors through errorMessage.
 */
package com.selrivel.app.ui.main.ui.profile.auther

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selrivel.app.data.AppDataManager
import com.selrivel.app.data.model.Profile
import com.selrivel.app.data.model.SimpleItem
import com.selrivel.app.data.remote.Result
import kotlinx.coroutines.launch
import com.selrivel.app.ui.base.BaseViewModel

class AuthorProfileFragmentViewModel : BaseViewModel<AuthorProfileFragmentNavigator>() {

    /**
     * userProfile holds the stored profile of the signed-in user. profile holds the author fetched
     * by id.
     */
    val userProfile: MutableLiveData<Profile?> by lazy { MutableLiveData<Profile?>() }
    val profile: MutableLiveData<Profile> by lazy { MutableLiveData<Profile>() }
    /**
     * Only this class writes the rows; getMainList gives them out as read-only LiveData.
     */
    private val mainList: MutableLiveData<ArrayList<SimpleItem>> by lazy {
        MutableLiveData<ArrayList<SimpleItem>>()
    }

    /**
     * The locally stored profile of the signed-in user, null when logged out.
     */
    fun getUserProfile(context: Context): Profile? {
        // The same profile is returned to the caller and published to userProfile; null is
        // published as well.
        return AppDataManager.getProfile(context).also { userProfile.value = it }
    }

    fun getMainList(): LiveData<ArrayList<SimpleItem>> = mainList

    fun getList(context: Context, authorName: String?, type: String?) {
        // The option rows depend on the context, the author's name and the type; any earlier list
        // is replaced.
        mainList.value = AppDataManager.getAuthorProfileOptionsList(context, authorName, type)
    }

    fun getProfile(id: String) {
        viewModelScope.launch {
            // Success with no data leaves profile as it was.
            when (val result = AppDataManager.getProfile(id)) {
                is Result.Success -> result.data?.let { profile.value = it }
                is Result.Error -> errorMessage.postValue(result.exception)
            }
        }
    }

    fun follow(id: String) {
        viewModelScope.launch {
            // The navigator is called only if one is set at that moment; otherwise the success
            // goes unreported.
            when (val result = AppDataManager.followAuthor(id)) {
                is Result.Success -> currentNavigator()?.userFollowed()
                is Result.Error -> errorMessage.postValue(result.exception)
            }
        }
    }

    fun unFollow(id: String) {
        viewModelScope.launch {
            // As in follow, only the navigator learns of success; no profile is fetched again
            // here.
            when (val result = AppDataManager.unfollowAuthor(id)) {
                is Result.Success -> currentNavigator()?.userUnFollowed()
                is Result.Error -> errorMessage.postValue(result.exception)
            }
        }
    }
}
