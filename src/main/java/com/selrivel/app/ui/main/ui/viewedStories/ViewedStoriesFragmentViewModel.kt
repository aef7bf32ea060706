package com.selrivel.app.ui.main.ui.viewedStories

import androidx.lifecycle.viewModelScope
import com.selrivel.app.data.AppDataManager
import com.selrivel.app.data.remote.Result
import com.selrivel.app.ui.main.ui.stories.StoriesFragmentViewModel
import kotlinx.coroutines.launch

class ViewedStoriesFragmentViewModel : StoriesFragmentViewModel() {

    fun getViewedStories() {
        viewModelScope.launch {
            when (val result = AppDataManager.getViewedStories()) {
                is Result.Success -> {
                    paging.postValue(result.data?.pagination)
                    stories.postValue(ArrayList(result.data?.items ?: listOf()))
                }
                is Result.Error -> {
                    stories.postValue(ArrayList())
                    dispatchMessage(result.exception)
                }
            }
        }
    }
}
