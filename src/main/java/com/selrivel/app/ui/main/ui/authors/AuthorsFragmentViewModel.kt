/*
 * Fetches one page of followers or followings and publishes the items and the pagination as
 * separate read-only LiveData. Both requests share one handler, so the data does not say which
 * list a page belongs to; the caller keeps track of what it asked for.
 */
package com.selrivel.app.ui.main.ui.authors

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selrivel.app.data.AppDataManager
import com.selrivel.app.data.model.Author
import com.selrivel.app.data.model.Ighe3Result
import com.selrivel.app.data.model.Pagination
import com.selrivel.app.data.remote.Result
import com.selrivel.app.ui.base.BaseViewModel
import kotlinx.coroutines.launch

/**
 * The signed-in user's followers or followings, one page per request.
 */
class AuthorsFragmentViewModel : BaseViewModel<AuthorsFragmentNavigator>() {

    private val _authors = MutableLiveData<List<Author>>()
    val authorsMutableLiveData: LiveData<List<Author>>
        get() = _authors

    private val _paging = MutableLiveData<Pagination?>()
    val paging: LiveData<Pagination?>
        get() = _paging

    /**
     * Setting this also publishes the value, but network results update only _authors, so this
     * field can differ from what observers see.
     */
    var authorsList: List<Author>? = null
        set(value) {
            field = value
            _authors.value = value
        }

    fun getFollowers(page: Int) {
        viewModelScope.launch { post(AppDataManager.getProfileFollowers(page)) }
    }

    fun getFollowing(page: Int) {
        viewModelScope.launch { post(AppDataManager.getProfileFollowing(page)) }
    }

    private fun post(result: Result<Ighe3Result<List<Author>?>?>) {
        when (result) {
            is Result.Success -> {
                // Pagination is set before the items, so an observer of the list that reads paging
                // already sees the new page info.
                _paging.value = result.data?.pagination
                // A null body gives an empty list, so results from a request never publish null.
                _authors.value = result.data?.items ?: listOf()
            }
            is Result.Error -> errorMessage.postValue(result.exception)
        }
    }
}
