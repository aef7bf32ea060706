/*
 * Turns the stories screen into a list of downloaded stories. After the base setup it loads the
 * saved stories into the inherited stories list and sets its own toolbar title. A tapped story
 * opens in the detail page together with the list being shown.
 */
package com.selrivel.app.ui.main.ui.cachedStories

import android.os.Bundle
import android.view.View
import com.selrivel.app.R
import com.selrivel.app.data.model.Story
import com.selrivel.app.extentions.hideKeyboard
import com.selrivel.app.extentions.switchFragment
import com.selrivel.app.ui.main.ui.stories.StoriesFragment
import com.selrivel.app.ui.main.ui.storyDetail.StoryDetailNewFragment
import com.selrivel.app.widget.IGghe3Toolbar

/**
 * The stories downloaded for offline use, read from the device; they play from the saved files.
 */
class CachedStoriesFragment : StoriesFragment() {

    companion object {
        fun newInstance() = CachedStoriesFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (viewModel as? CachedStoriesFragmentViewModel)?.getCachedStories(requireContext())
        // No layout is set here, so this toolbar is the stories screen's own; only its title
        // changes.
        requireView().findViewById<IGghe3Toolbar>(R.id.toolbar_stories)
            .setTitleText(getString(R.string.cached_stories))
    }

    override fun navigateToStoryDetailFragment(story: Story) {
        hideKeyboard()
        // The tapped story and the whole list held by the base screen both go to the detail page.
        // The keyboard is hidden before that page is added.
        switchFragment(StoryDetailNewFragment.newInstance(story, storiesList))
    }

    /**
     * Selects the subclass that adds getCachedStories. The as? cast in onViewCreated only loads
     * anything when this class is used.
     */
    override fun getViewModelJavaClass(): Class<out CachedStoriesFragmentViewModel> {
        return CachedStoriesFragmentViewModel::class.java
    }
}
