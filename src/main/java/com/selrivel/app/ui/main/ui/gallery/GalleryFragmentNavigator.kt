/*
 * Declares the navigation callbacks a gallery screen implements: loading the gallery and opening
 * the category list, the story list, a story detail (by object or by id) and the wallet.
 */
package com.selrivel.app.ui.main.ui.gallery

import com.selrivel.app.data.model.Category
import com.selrivel.app.data.model.Story
import com.selrivel.app.ui.base.BaseNavigator

interface GalleryFragmentNavigator : BaseNavigator {
    fun getGallery()

    fun navigateToCategoriesList(categoryId: String)

    fun navigateToStoriesList(category: Category)

    fun navigateToStoryDetailFragment(story: Story)

    fun navigateToStoryDetailFragment(storyId: String)

    fun navigateToWalletFragment()
}
