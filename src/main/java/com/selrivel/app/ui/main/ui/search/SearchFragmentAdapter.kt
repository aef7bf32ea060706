/*
 * Supplies the search pager's two pages: position 0 is a SearchFragmentViewPager, and any other
 * position is FriendsFragment.newInstance(true). Each instance is kept in a field, whether it was
 * created in getItem or restored in instantiateItem, so that search can forward a query straight
 * to both pages' view models. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen
 * is resumed.
 */
package com.selrivel.app.ui.main.ui.search

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.selrivel.app.ui.main.ui.friends.FriendsFragment

class SearchFragmentAdapter(
    fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var searchFragmentViewPager: SearchFragmentViewPager? = null
    private var friendsFragment: FriendsFragment? = null

    /**
     * The null checks stop repeat calls from building a second instance of a page that is already
     * held.
     */
    override fun getItem(position: Int): Fragment {
        when (position) {
            0 -> {
                if (searchFragmentViewPager == null) {
                    searchFragmentViewPager = SearchFragmentViewPager.newInstance()
                }
                return searchFragmentViewPager!!
            }
            else -> {
                if (friendsFragment == null) {
                    friendsFragment = FriendsFragment.newInstance(true)
                }
                return friendsFragment!!
            }
        }
    }

    /**
     * Keeps the page also when it is restored from saved state, which getItem is not called for.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        super.instantiateItem(container, position).also {
            // The casts throw ClassCastException if a restored page is not the type expected for
            // its position.
            if (position == 0) searchFragmentViewPager = it as SearchFragmentViewPager else friendsFragment = it as FriendsFragment
        }

    override fun getCount(): Int {
        return 2
    }

    /**
     * Only reaches pages the pager has already created or restored. Before that, the query is
     * dropped.
     */
    fun search(text: String) {
        // Each call is skipped while its page field is still null.
        friendsFragment?.viewModel?.getFriends(text)
        searchFragmentViewPager?.viewModel?.searchStory(text)
    }
}
