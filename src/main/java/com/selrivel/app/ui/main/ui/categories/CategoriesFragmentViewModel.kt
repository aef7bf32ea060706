/*
 * Loads the category list for the categories screen. getCategories starts a coroutine in
 * viewModelScope, asks AppDataManager for categories with an optional search query and filter
 * string, and then posts either the items to categories or the exception to the inherited
 * errorMessage.
 */
package com.selrivel.app.ui.main.ui.categories

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selrivel.app.data.AppDataManager
import com.selrivel.app.data.model.Category
import com.selrivel.app.data.model.Ighe3Result
import com.selrivel.app.data.remote.Result
import com.selrivel.app.ui.base.BaseViewModel
import kotlinx.coroutines.launch

class CategoriesFragmentViewModel : BaseViewModel<CategoriesFragmentNavigator>() {
    /**
     * Created on first access, so observers and getCategories always share this one instance.
     */
    val categories: MutableLiveData<List<Category>> by lazy {
        MutableLiveData<List<Category>>()
    }

    fun getCategories(searchQuery: String? = null, filters: String? = null) {
        viewModelScope.launch {
            val result = AppDataManager.getCategories(searchQuery, filters)
            if (result is Result.Success) {
                Log.i("getStories", "success")
                val stories = result.data

                // A success with null data posts null, so observers must accept a null list as
                // well as an empty one.
                categories.postValue(stories?.items)
            } else if (result is Result.Error) {
                errorMessage.postValue(result.exception)
                Log.i("getStories", "${result.exception} by failed request")
            }
        }
    }
}
