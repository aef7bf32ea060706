package com.selrivel.app.ui.main.ui.cachedStories

import android.content.Context
import com.selrivel.app.data.AppDataManager
import com.selrivel.app.ui.main.ui.stories.StoriesFragmentViewModel

class CachedStoriesFragmentViewModel : StoriesFragmentViewModel() {

    /**
     * No saved story gives an empty list, which shows the no-data view.
     */
    fun getCachedStories(context: Context) {
        stories.value = ArrayList(AppDataManager.getCachedStories(context) ?: listOf())
    }
}
