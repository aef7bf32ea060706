/*
 * Fetches the members of a role, with an optional name search, into a LiveData list that the
 * members page observes.
 */
package com.selrivel.app.ui.main.ui.illustrators

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selrivel.app.data.AppDataManager
import com.selrivel.app.data.model.Author
import com.selrivel.app.data.remote.Result
import com.selrivel.app.ui.base.BaseViewModel2
import kotlinx.coroutines.launch

class IllustratorsFragmentViewModel : BaseViewModel2() {

    val members: MutableLiveData<List<Author>> by lazy { MutableLiveData<List<Author>>() }

    /**
     * Runs on the main thread, also when the search bar reports a query; results are posted.
     */
    fun getIllustrators(role: String, searchQuery: String?) {
        viewModelScope.launch {
            // Success with no data posts an empty list. An error goes to dispatchMessage and keeps
            // the list that was there before.
            when (val result = AppDataManager.getIllustrators(role, searchQuery)) {
                is Result.Success -> members.postValue(result.data?.items ?: listOf())
                is Result.Error -> dispatchMessage(result.exception)
            }
        }
    }
}
