/*
 * Reuses the StoriesFragment screen, supplying its own view model class and toolbar title, and
 * starts loading the viewed stories once the view exists.
 */
package com.selrivel.app.ui.main.ui.viewedStories

import android.os.Bundle
import android.view.View
import com.selrivel.app.R
import com.selrivel.app.ui.main.ui.stories.StoriesFragment
import com.selrivel.app.widget.IGghe3Toolbar

/**
 * The stories the signed-in user has listened to.
 */
class ViewedStoriesFragment : StoriesFragment() {

    companion object {
        fun newInstance() = ViewedStoriesFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (viewModel as? ViewedStoriesFragmentViewModel)?.getViewedStories()
        requireView().findViewById<IGghe3Toolbar>(R.id.toolbar_stories)
            .setTitleText(getString(R.string.listened))
    }

    override fun getViewModelJavaClass(): Class<out ViewedStoriesFragmentViewModel> {
        return ViewedStoriesFragmentViewModel::class.java
    }
}
