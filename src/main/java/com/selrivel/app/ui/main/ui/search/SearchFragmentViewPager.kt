/*
 * Shows a list of stories in a RecyclerView and opens a story's detail screen when one is tapped.
 * It uses the stories view model and navigator, not a search-specific one. onCreateView inflates
 * the layout. onViewCreated then builds the adapter and observes searchStoryLd. Each list that
 * arrives is submitted to the adapter, and the adapter is attached to rv_search_story. A tap goes
 * from the adapter's listener to navigateToStoryDetailFragment, which switches to the detail
 * fragment for that story.
 */
package com.selrivel.app.ui.main.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrivel.app.R
import com.selrivel.app.data.model.Story
import com.selrivel.app.extentions.switchFragment
import com.selrivel.app.interfaces.ListInterfaces
import com.selrivel.app.ui.base.BaseViewModelFragment
import com.selrivel.app.ui.main.ui.gallery.adapters.StoriesAdapter
import com.selrivel.app.ui.main.ui.stories.StoriesFragmentNavigator
import com.selrivel.app.ui.main.ui.stories.StoriesFragmentViewModel
import com.selrivel.app.ui.main.ui.storyDetail.StoryDetailNewFragment

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
class SearchFragmentViewPager : BaseViewModelFragment<StoriesFragmentViewModel>(), StoriesFragmentNavigator {


    override fun getLayoutId(): Int = R.layout.fragment_search_view_pager

    override fun getViewModelJavaClass(): Class<out StoriesFragmentViewModel> = StoriesFragmentViewModel::class.java

    /**
     * Null until onViewCreated creates it. The observer is registered only after that, so the
     * non-null assertion holds there.
     */
    private var adapter: StoriesAdapter? =null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = StoriesAdapter(object : ListInterfaces<Story> {
            override fun onItemClicked(item: Story, position: Int) {
                navigateToStoryDetailFragment(item)
            }
        })

        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and the observer
        // never touches a view that is gone.
        viewModel.searchStoryLd.observe(viewLifecycleOwner){
            adapter!!.submitList(it)
            // The list is submitted first, then the same adapter instance is attached again on
            // every emission.
            view.findViewById<RecyclerView>(R.id.rv_search_story)!!.adapter = adapter
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_search_view_pager, container, false)
    }

    companion object {

        @JvmStatic
        fun newInstance() =
            SearchFragmentViewPager()
    }

    override fun navigateToWalletFragment() {
    }

    override fun navigateToStoryDetailFragment(story: Story) {
        // Only the story id is handed to the detail fragment, which must load the rest itself.
        switchFragment(StoryDetailNewFragment.newInstance(storyId = story.id))
    }


}
