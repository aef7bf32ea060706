/*
 * Fetches the viewed stories from AppDataManager in viewModelScope and passes the result to the
 * inherited showPage.
 */
package com.selrivel.app.ui.main.ui.viewedStories

import androidx.lifecycle.viewModelScope
import com.selrivel.app.data.AppDataManager
import com.selrivel.app.ui.main.ui.stories.StoriesFragmentViewModel
import kotlinx.coroutines.launch

class ViewedStoriesFragmentViewModel : StoriesFragmentViewModel() {

    fun getViewedStories() {
        viewModelScope.launch { showPage(AppDataManager.getViewedStories()) }
    }
}
