/*
 * Shows authors in a vertical list, fetches followers or followings page by page, and opens an
 * author's profile on tap. newInstance packs the list, title and fetch flag into arguments,
 * onCreate unpacks them, and onViewCreated builds the list, the toolbar and a scroll listener that
 * asks for the next page. Results arrive through the view model's LiveData: authorsMutableLiveData
 * replaces or extends authorsList, and errorMessage rolls back a failed page. The scroll listener
 * and both observers share loading and currentPage.
 */
package com.selrivel.app.ui.main.ui.authors

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.selrivel.app.R
import com.selrivel.app.data.model.Author
import com.selrivel.app.extentions.addSkeleton
import com.selrivel.app.extentions.switchFragment
import com.selrivel.app.interfaces.ListInterfaces
import com.selrivel.app.ui.base.BaseFragment
import com.selrivel.app.ui.main.ui.profile.auther.AuthorProfileFragment
import com.selrivel.app.widget.IGghe3Toolbar
import java.io.Serializable

class AuthorsFragment :
    BaseFragment<AuthorsFragmentNavigator, AuthorsFragmentViewModel>(),
    AuthorsFragmentNavigator {

    /**
     * Gets the fragment-scoped view model, registers this fragment as its navigator, and stores it
     * in viewModel before returning it.
     */
    override fun getViewModels(): AuthorsFragmentViewModel {
        viewModel = ViewModelProviders.of(this).get(AuthorsFragmentViewModel::class.java)
            .apply { setNavigator(this@AuthorsFragment) }
        return viewModel
    }

    lateinit var adapter: AuthorsAdapter
    private var totalItemCount: Int = 0
    private var visibleItemCount: Int = 0
    private var pastVisiblesItems: Int = 0
    /**
     * True while a page request started by scrolling is in flight. It blocks further page requests
     * and tells the error observer to roll back currentPage.
     */
    private var loading: Boolean = false
    /**
     * Page number sent to the view model, starting at 1; once it is above 1, arriving results are
     * appended instead of replacing the list.
     */
    private var currentPage = 1
    private var pageTitle: String? = null
    var authorsList: List<Author>? = null
    private var getCurrentProfileFollowing: Boolean? = false

    companion object {
        /**
         * Only non-null values go into the arguments, and a given list must be Serializable at
         * runtime for the cast to succeed.
         */
        fun newInstance(
            authorsList: List<Author>? = null,
            getCurrentProfileFollowing: Boolean? = false,
            pageTitle: String? = null
        ): AuthorsFragment {
            return AuthorsFragment().apply {
                arguments = Bundle().apply {
                    authorsList?.let {
                        putSerializable(
                            "authorsList",
                            it as Serializable
                        )
                    }
                    pageTitle?.let { putString("pageTitle", pageTitle) }
                    getCurrentProfileFollowing?.let {
                        putBoolean("getCurrentProfileFollowing", getCurrentProfileFollowing)
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_authors

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        initDefaultToolbarInterfaces(requireView().findViewById(R.id.toolbar_authors))
        pageTitle?.let { requireView().findViewById<IGghe3Toolbar>(R.id.toolbar_authors).setTitleText(it) }
        requireView().findViewById<RecyclerView>(R.id.rv_authors_list_items)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only downward scrolls are checked, and only lists with more than 30 rows
                    // page at all.
                    if (dy > 0) {
                        val layoutManager =
                            requireView().findViewById<RecyclerView>(R.id.rv_authors_list_items).layoutManager as LinearLayoutManager
                        visibleItemCount = layoutManager.childCount
                        totalItemCount = layoutManager.itemCount
                        pastVisiblesItems = layoutManager.findFirstVisibleItemPosition()
                        // Load the next page once the end of the list is reached
                        if (totalItemCount > 30) {
                            if (!loading) {
                                // The end counts as reached when the first visible position plus
                                // the number of laid-out rows covers the item count; for example,
                                // first visible 35 with 5 rows in a 40-item list gives 40 >= 40.
                                if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                                    // No page is requested while the view model has no paging info
                                    // or reports no next page.
                                    if (viewModel.paging.value != null && viewModel.paging.value!!.hasNext) {
                                        // The page number is advanced before the request so that
                                        // getData sends the new number; the error observer undoes
                                        // this on failure.
                                        currentPage++
                                        loading = true
                                        getData()
                                    }
                                }
                            }
                        }
                    }
                }
            })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            authorsList = getSerializable("authorsList") as? List<Author>
            pageTitle = getString("pageTitle")
            // A missing flag reads as false, so the fragment does not fetch on its own.
            getCurrentProfileFollowing = getBoolean("getCurrentProfileFollowing", false)
        }

    }

    private fun initRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.rv_authors_list_items).layoutManager =
            LinearLayoutManager(
            requireContext()
        )
        // Tapping a row opens that author's profile, and if the profile reports an unfollow, the
        // author is removed from the list shown here.
        adapter = AuthorsAdapter(object : ListInterfaces<Author> {
            override fun onItemClicked(item: Author, position: Int) {
                loading = false
                item.isFollowing = true
                Log.i("ohBaby", "${authorsList?.size} = size1/position1 =$position")
                switchFragment(AuthorProfileFragment.newInstance(item).apply {
                    setAuthorProfileInterface(
                        object : AuthorProfileFragment.AuthorProfileFragmentInterface {
                            override fun onAuthorProfileFollowingChange(following: Boolean?) {
                                if (following != null) {
                                    if (!following) {
                                        Log.i(
                                            "ohBaby",
                                            "${authorsList?.size} = size/position =$position"
                                        )
                                        // Builds a new mutable copy and removes the first element
                                        // equal to the item, so the previous list is not modified;
                                        // a null list stays null.
                                        authorsList = authorsList?.toMutableList()?.apply {
                                            remove(item)
                                        }
                                        adapter.submitList(authorsList)
                                    }
                                }
                            }
                        })
                })
            }
        })
        authorsList?.let { viewModel.authorsList = it }
        var skeletonView: RecyclerViewSkeletonScreen? = null
        requireView().findViewById<RecyclerView>(R.id.rv_authors_list_items).adapter = adapter
        // Only this path fetches the first page and shows a 10-row skeleton; otherwise
        // skeletonView stays null and the observer's hide call is skipped.
        if (getCurrentProfileFollowing == true) {
            getData()
            skeletonView =
                requireView().findViewById<RecyclerView>(R.id.rv_authors_list_items).addSkeleton(
                    R.layout.view_skeleton_author,
                    10
                )
        }

        // The observer is tied to the view lifecycle, so it ends with the view. A first page
        // replaces authorsList and a later one is added to it; either removes the skeleton and
        // lets the next page be asked for.
        viewModel.authorsMutableLiveData.observe(viewLifecycleOwner, Observer {
            loading = false
            // For example, with 30 authors shown and currentPage at 2, another 30 give a 60-item
            // list; orEmpty lets an appended page start from an empty list.
            authorsList = if (currentPage > 1) authorsList.orEmpty() + it else it
            skeletonView?.hide()
            adapter.submitList(authorsList)
        })
        // A failed page is asked for again on the next scroll to the end.
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            // Only a request started by scrolling sets loading, so an error on the first page
            // leaves currentPage at 1.
            if (loading) {
                currentPage--
                loading = false
            }
        })

    }

    private fun getData() {
        // The request is chosen by comparing the title with the followers string, so any other
        // title, or none, fetches followings.
        if (pageTitle == getString(R.string.followers)) {
            viewModel.getFollowers(currentPage)
        } else {
            viewModel.getFollowing(currentPage)
        }
    }

}
