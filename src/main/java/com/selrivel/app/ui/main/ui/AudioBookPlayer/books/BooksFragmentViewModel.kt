/*
 * Fetches the store catalogue, the user's own books and the profile in the background. The lists
 * are published as LiveData, and errors go through the base class errorMessage. Each call starts a
 * new request in viewModelScope, so pending requests end when the ViewModel is cleared.
 */
package com.selrivel.app.ui.main.ui.AudioBookPlayer.books

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selrivel.app.data.AppDataManager
import com.selrivel.app.data.model.AudioBook
import com.selrivel.app.data.model.MyBook
import com.selrivel.app.data.remote.Result
import com.selrivel.app.ui.base.BaseViewModel
import kotlinx.coroutines.launch

/**
 * Shared by the all-books and my-books pages; each page has its own instance.
 */
class BooksFragmentViewModel : BaseViewModel<BooksFragmentNavigation>() {

    val booksListLiveData: MutableLiveData<List<AudioBook>> by lazy { MutableLiveData<List<AudioBook>>() }
    val myBooksLiveData: MutableLiveData<List<MyBook>> by lazy { MutableLiveData<List<MyBook>>() }

    fun getBooksList() {
        viewModelScope.launch {
            when (val result = AppDataManager.getBooksList()) {
                is Result.Success -> result.data?.let { booksListLiveData.value = it }
                is Result.Error -> errorMessage.postValue(result.exception)
            }
        }
    }

    fun getMyBooks(accountId: String) {
        viewModelScope.launch {
            when (val result = AppDataManager.getMyBooks(accountId)) {
                is Result.Success -> myBooksLiveData.value = result.data
                is Result.Error -> errorMessage.postValue(result.exception)
            }
        }
    }

    /**
     * Refreshes the stored profile from the server.
     */
    fun getProfile(context: Context) {
        viewModelScope.launch {
            // Only the local copy is updated. Nothing here tells the page that the profile
            // changed, and a failure is reported through errorMessage.
            when (val result = AppDataManager.getProfile()) {
                is Result.Success -> result.data?.let { AppDataManager.updateProfile(context, it) }
                is Result.Error -> errorMessage.postValue(result.exception)
            }
        }
    }
}
