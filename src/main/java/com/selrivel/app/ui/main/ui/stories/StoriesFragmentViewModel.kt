/*
 * Loads stories from the server into separate LiveData fields. Paged lists and similar stories go
 * to stories, and showPage also fills paging. The full list goes to allStories and search results
 * to searchStoryLd. Every error goes to dispatchMessage.
 */
package com.selrivel.app.ui.main.ui.stories

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selrivel.app.data.AppDataManager
import com.selrivel.app.data.model.Pagination
import com.selrivel.app.data.model.Ighe3Result
import com.selrivel.app.data.model.Profile
import com.selrivel.app.data.model.Story
import com.selrivel.app.data.remote.Result
import com.selrivel.app.ui.base.BaseViewModel2
import kotlinx.coroutines.launch

/**
 * It is open so that subclasses such as the cached stories model can fill stories themselves.
 */
open class StoriesFragmentViewModel : BaseViewModel2() {

    val stories: MutableLiveData<List<Story>> by lazy { MutableLiveData<List<Story>>() }
    val allStories: MutableLiveData<List<Story>> by lazy { MutableLiveData<List<Story>>() }
    val paging: MutableLiveData<Pagination?> by lazy { MutableLiveData<Pagination?>() }
    val searchStoryLd: MutableLiveData<List<Story>> by lazy { MutableLiveData<List<Story>>() }

    /**
     * Returns the stored profile directly, without LiveData.
     */
    fun getProfile(context: Context): Profile? {
        return AppDataManager.getProfile(context)
    }

    /**
     * One page of stories, filtered by whichever id is given; the page's items go to stories.
     */
    fun getStories(
        authorId: String? = null,
        currentPage: Int = 1,
        categoryId: String? = null,
        characterId: String? = null
    ) {
        viewModelScope.launch {
            // The first page is asked for when no page is given; ids left null are passed on as
            // null.
            showPage(AppDataManager.getStories(
                authorId = authorId,
                categoryId = categoryId,
                characterId = characterId,
                page = currentPage
            ))
        }
    }

    /**
     * A page's items go to stories and its pagination to paging; an error empties the list.
     */
    protected fun showPage(result: Result<Ighe3Result<List<Story>?>>) {
        when (result) {
            is Result.Success -> {
                // A missing body posts null pagination.
                paging.postValue(result.data?.pagination)
                // A new ArrayList is posted each time; null items become an empty list.
                stories.postValue(ArrayList(result.data?.items ?: listOf()))
            }
            is Result.Error -> {
                // An error still posts an empty list, so observers of stories receive a value and
                // the old list is replaced.
                stories.postValue(ArrayList())
                dispatchMessage(result.exception)
            }
        }
    }

    /**
     * The whole list in one page, for the player's playlist.
     */
    fun getAllStories(categoryId: String? = null, characterId: String? = null) {
        viewModelScope.launch {
            // One request with prePage 1000 returns at most one page. No author filter is passed
            // here.
            when (val result = AppDataManager.getStories(
                categoryId = categoryId,
                characterId = characterId,
                prePage = 1000
            )) {
                is Result.Success -> allStories.postValue(result.data?.items ?: listOf())
                is Result.Error -> dispatchMessage(result.exception)
            }
        }
    }

    fun getSimilarStories(storyId: String) {
        viewModelScope.launch {
            // Similar stories replace the content of stories, but paging keeps its last value.
            when (val result = AppDataManager.getSimilarStories(storyId)) {
                is Result.Success -> stories.postValue(ArrayList(result.data?.items ?: listOf()))
                is Result.Error -> {
                    stories.postValue(ArrayList())
                    dispatchMessage(result.exception)
                }
            }
        }
    }

    fun searchStory(text: String) {
        viewModelScope.launch {
            // Results have their own field, so the paged list is left as it was. An error keeps
            // the previous results.
            when (val result = AppDataManager.searchStory(text)) {
                is Result.Success -> searchStoryLd.postValue(result.data?.items ?: listOf())
                is Result.Error -> dispatchMessage(result.exception)
            }
        }
    }
}
