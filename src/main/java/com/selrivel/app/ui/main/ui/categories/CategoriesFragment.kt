/*
 * Lists the categories as cards. The screen shows placeholder rows, asks its view model for the
 * categories, and swaps the placeholders for the cards when the list arrives. A tap on a card adds
 * that category's stories screen on top of this one.
 */
package com.selrivel.app.ui.main.ui.categories

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrivel.app.R
import com.selrivel.app.data.model.Category
import com.selrivel.app.extentions.addSkeleton
import com.selrivel.app.extentions.switchFragment
import com.selrivel.app.ui.base.BaseFragment
import com.selrivel.app.ui.main.ui.gallery.adapters.AlbumsAdapter
import com.selrivel.app.ui.main.ui.stories.StoriesFragment
import com.selrivel.app.widget.IGghe3Toolbar

/**
 * The category cards; a tap opens that category's stories.
 */
class CategoriesFragment : BaseFragment<CategoriesFragmentNavigator, CategoriesFragmentViewModel>(),
    CategoriesFragmentNavigator {

    companion object {
        fun newInstance() = CategoriesFragment()
    }

    override fun getLayoutId(): Int = R.layout.fragment_categories

    override fun getViewModels(): CategoriesFragmentViewModel {
        // The view model is scoped to this fragment. It gets the fragment as its navigator right
        // away, before any load starts.
        viewModel = ViewModelProviders.of(this).get(CategoriesFragmentViewModel::class.java)
        viewModel.setNavigator(this)
        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<IGghe3Toolbar>(R.id.toolbar_categories)
        initDefaultToolbarInterfaces(toolbar)
        toolbar.setTitleText(getString(R.string.vitrin))

        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_categories_list)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter starts with no items; the cards come later from the observer below.
        val adapter = AlbumsAdapter(null, object : AlbumsAdapter.AlbumsAdapterInterface {
            override fun onItemClicked(category: Category) {
                switchFragment(StoriesFragment.newInstance(category = category))
            }
        })
        recyclerView.adapter = adapter
        // Must come after the adapter is set, because the skeleton keeps the list's current
        // adapter and gives it back on hide().
        val skeleton = addSkeleton(recyclerView, R.layout.item_skeleton_albums, 10)
        // Every emission hides the placeholders and gives the list to addItems; a null list is
        // passed as an empty one. The observer is tied to the view's lifecycle.
        viewModel.categories.observe(viewLifecycleOwner) {
            skeleton.hide()
            adapter.addItems(it ?: listOf())
        }
        // The request starts only after the observer is in place.
        viewModel.getCategories()
    }
}
