/*
 * Reuses the StoriesFragment list screen to show favorite stories, optionally for one author.
 * newInstance stores the author id and title in arguments, and onCreate reads them back.
 * onViewCreated then asks the FavoritesFragmentViewModel to load favorites and sets the toolbar
 * title. Opening a story passes a listener that clears the list and reloads favorites when the
 * detail screen adds or removes a favorite.
 */
package com.selrivel.app.ui.main.ui.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selrivel.app.R
import com.selrivel.app.data.model.Story
import com.selrivel.app.extentions.hideKeyboard
import com.selrivel.app.extentions.switchFragment
import com.selrivel.app.ui.main.ui.main.MainFragment
import com.selrivel.app.ui.main.ui.stories.StoriesFragment
import com.selrivel.app.ui.main.ui.storyDetail.StoryDetailNewFragment
import com.selrivel.app.widget.IGghe3Toolbar

class FavoritesFragment : StoriesFragment() {
    private var authorId: String? = null
    private var title: String? = null

    companion object {
        /**
         * Arguments are written only when authorId is non-null, so a title passed without an
         * authorId is not kept.
         */
        fun newInstance(authorId: String? = null, title: String? = null): FavoritesFragment {
            val fragment = FavoritesFragment()
            authorId?.let {
                val bundle = Bundle()
                bundle.putString("authorId", authorId)
                bundle.putString("title", title)
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments both fields stay null, so favorites load with the data manager's
        // default and the title falls back to R.string.favorites.
        arguments?.let {
            authorId = it.getString("authorId")
            title = it.getString("title")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (viewModel as? FavoritesFragmentViewModel)?.getFavorites(authorId)
        var toolbar = requireView().findViewById<IGghe3Toolbar>(R.id.toolbar_stories)
        toolbar.setTitleText(title ?: getString(R.string.favorites))
        toolbar.setOnClickListener {
            switchFragment(MainFragment.newInstance())
        }
    }


    override fun navigateToStoryDetailFragment(story: Story) {
        hideKeyboard()
        switchFragment(
            StoryDetailNewFragment.newInstance(
                story,
                storiesList,
                onStoryAddedToFavoriteLisener = object :
                    StoryDetailNewFragment.OnStoryAddedToFavoriteInterface {
                    override fun onStoryAdded(story: Story) {
                        // Clears the inherited list before refetching, so the reload starts from
                        // an empty list rather than adding to the old items.
                        storiesList = ArrayList()
                        (viewModel as? FavoritesFragmentViewModel)?.getFavorites(
                            authorId
                        )
                    }

                    override fun onStoryRemoved(story: Story) {
                        storiesList = ArrayList()
                        (viewModel as? FavoritesFragmentViewModel)?.getFavorites(
                            authorId
                        )
                    }
                },
                fromClass = "favorites"
            )
        )
    }

    /**
     * Names FavoritesFragmentViewModel as the view-model class, which the casts to that type in
     * this fragment depend on.
     */
    override fun getViewModelJavaClass(): Class<out FavoritesFragmentViewModel> {
        return FavoritesFragmentViewModel::class.java
    }

}
