/*
 * Shows the friends screen as a vertical list of Author rows fed by the view model's friends
 * LiveData. newInstance stores a hideToolbar flag in the arguments. onCreate reads that flag back,
 * and onViewCreated uses it to hide or show the toolbar. Each list the view model posts is handed
 * to the adapter. Tapping a row hides the keyboard and switches to that author's profile.
 */
package com.selrivel.app.ui.main.ui.friends

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selrivel.app.R
import com.selrivel.app.data.model.Author
import com.selrivel.app.extentions.gone
import com.selrivel.app.extentions.hideKeyboard
import com.selrivel.app.extentions.switchFragment
import com.selrivel.app.extentions.visible
import com.selrivel.app.interfaces.ListInterfaces
import com.selrivel.app.ui.base.BaseFragment
import com.selrivel.app.ui.main.ui.authors.AuthorsAdapter
import com.selrivel.app.ui.main.ui.profile.auther.AuthorProfileFragment
import com.selrivel.app.widget.IGghe3Toolbar

class FriendsFragment : BaseFragment<FriendsFragmentNavigator, FriendsFragmentViewModel>(),
    FriendsFragmentNavigator {
    var hideToolbar: Boolean =false
    override fun getLayoutId(): Int {
        return R.layout.fragment_friends
    }

    override fun getViewModels(): FriendsFragmentViewModel {
        // Scoping to the fragment lets the same view model survive configuration changes, and it
        // is then given this fragment as its navigator.
        viewModel = ViewModelProviders.of(this).get(FriendsFragmentViewModel::class.java)
        viewModel.setNavigator(this);
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the key is absent, or was stored as null, the result falls back to false.
            hideToolbar = it.getBoolean("hideToolbar", false)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<IGghe3Toolbar>(R.id.toolbar_friends)
        initDefaultToolbarInterfaces(toolbar)
        if (hideToolbar){
            view.findViewById<View>(R.id.toolbar_friends).gone()
        }else{
            view.findViewById<View>(R.id.toolbar_friends).visible()
        }
        view.findViewById<RecyclerView>(R.id.rv_friends_items).layoutManager=LinearLayoutManager(requireContext())
        // Row taps never reach this fragment directly; they arrive through this ListInterfaces
        // callback.
        val adapter= AuthorsAdapter(object :ListInterfaces<Author>{
            override fun onItemClicked(item: Author, position: Int) { hideKeyboard(); switchFragment(
                AuthorProfileFragment.newInstance(item)
            )}
        })
        view.findViewById<RecyclerView>(R.id.rv_friends_items).adapter=adapter
        // The observer is tied to the fragment's lifecycle, so updates stop once it is destroyed.
        viewModel.friends.observe(this, Observer {
            adapter.submitList(it)
        })
    }

    companion object {
        /**
         * Passing null stores a null value, and onCreate then reads it as false.
         */
        fun newInstance(hideToolbar: Boolean? = false) =FriendsFragment().apply {
            arguments = bundleOf("hideToolbar" to hideToolbar)
        }
    }
}
