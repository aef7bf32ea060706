/*
 * Navigator of the stories screen: open a story's details or the wallet.
 */
package com.selrivel.app.ui.main.ui.stories

import com.selrivel.app.data.model.Story
import com.selrivel.app.ui.base.BaseNavigator

interface StoriesFragmentNavigator : BaseNavigator {
    fun navigateToStoryDetailFragment(story: Story)

    fun navigateToWalletFragment()
}
