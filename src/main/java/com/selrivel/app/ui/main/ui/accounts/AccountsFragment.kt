/*
 * Shows an author's followers or following in a paged list. Which one is chosen by comparing the
 * page title to the followers string. newInstance packs the arguments and onCreate reads them
 * back. onViewCreated then sets up the toolbar, the list and the adapter, requests page 1 and
 * observes the view model. Scrolling to the end of a list with more than 30 rows asks for the next
 * page when paging reports more, with loading and currentPage keeping the request single. A result
 * either replaces the list (page 1) or is appended to it, and an error message rolls back a
 * pending page.
 */
package com.selrivel.app.ui.main.ui.accounts

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selrivel.app.R
import com.selrivel.app.data.model.Author
import com.selrivel.app.extentions.addSkeleton
import com.selrivel.app.extentions.gone
import com.selrivel.app.extentions.switchFragment
import com.selrivel.app.extentions.visible
import com.selrivel.app.interfaces.ListInterfaces
import com.selrivel.app.ui.base.BaseFragment
import com.selrivel.app.ui.main.ui.authors.AuthorsAdapter
import com.selrivel.app.ui.main.ui.profile.auther.AuthorProfileFragment
import com.selrivel.app.widget.IGghe3Toolbar

class AccountsFragment :
    BaseFragment<AccountsFragmentNavigator, AccountsFragmentViewModel>(),
    AccountsFragmentNavigator {
    private var author: Author? = null
    private var hideToolbar: Boolean = false
    private var hideSkeleton: Boolean = false
    private var loading = false // Este variable controla si estamos o no cargando información en ese momento
    /**
     * These three counters are refreshed on each downward scroll and only feed the end-of-list
     * check.
     */
    private var pastVisiblesItems: Int = 0
    private var visibleItemCount: Int = 0
    private var totalItemCount: Int = 0
    /**
     * This is the page of the latest request. It grows by one per paged request and drops back by
     * one when that request fails.
     */
    private var currentPage: Int = 1

    companion object {
        /**
         * Null flags are simply not stored, and onCreate then reads them as false.
         */
        fun newInstance(
            author: Author? = null,
            hideToolbar: Boolean? = false,
            hideSkeleton: Boolean? = false,
            pageTitle: String
        ): AccountsFragment {
            val fragment = AccountsFragment()
            val bundle = Bundle()
            bundle.putSerializable("author", author)
            bundle.putString("pageTitle", pageTitle)
            hideToolbar?.apply {
                bundle.putBoolean("hideToolbar", this)
            }
            hideSkeleton?.apply {
                bundle.putBoolean("hideSkeleton", this)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The view model is cached in the base field and given this fragment as navigator before it is
     * returned.
     */
    override fun getViewModels(): AccountsFragmentViewModel {
        val viewModel =
            ViewModelProviders.of(this).get(AccountsFragmentViewModel::class.java)
        this.viewModel = viewModel
        viewModel.setNavigator(this)
        return viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_accounts
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            this@AccountsFragment.author = getSerializable("author") as? Author
            this@AccountsFragment.hideToolbar = this.getBoolean("hideToolbar", false)
            this@AccountsFragment.hideSkeleton = this.getBoolean("hideSkeleton", false)
            // pageTitle is lateinit and set only here, so onViewCreated and getData depend on
            // arguments being present.
            this@AccountsFragment.pageTitle = this.getString("pageTitle", "")
        }
    }

    private var authorsList = ArrayList<Author>()
    private lateinit var pageTitle: String
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDefaultToolbarInterfaces(requireView().findViewById(R.id.toolbar_accounts))
        requireView().findViewById<IGghe3Toolbar>(R.id.toolbar_accounts).apply {
            setTitleText(pageTitle)
        }
        // A request is made only when both author and its id are non-null. Otherwise the skeleton
        // stays up.
        author?.apply {
            this.id?.apply {
                getData(this)
            }
        }
        if (hideToolbar) {
            requireView().findViewById<View>(R.id.toolbar_accounts).gone()
        } else {
            requireView().findViewById<View>(R.id.toolbar_accounts).visible()
        }

        requireView().findViewById<RecyclerView>(R.id.rv_accounts_list_items)
            .layoutManager = LinearLayoutManager(requireContext())
        // Authors without a username are not opened on tap.
        val adapter = AuthorsAdapter(object : ListInterfaces<Author> {
            override fun onItemClicked(author: Author, position: Int) {
                if (author.username != null) {
                    this@AccountsFragment.switchFragment(
                        AuthorProfileFragment.newInstance(author)
                    )
                }
            }
        })
        requireView().findViewById<RecyclerView>(R.id.rv_accounts_list_items).adapter = adapter

        requireView().findViewById<RecyclerView>(R.id.rv_accounts_list_items)
            .addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (dy > 0) { //check for scroll down

                        visibleItemCount =
                            (requireView().findViewById<RecyclerView>(R.id.rv_accounts_list_items).layoutManager as LinearLayoutManager).getChildCount() // Devuelve cuantos elementos tenemos cargados en el recyclerview
                        totalItemCount =
                            (requireView().findViewById<RecyclerView>(R.id.rv_accounts_list_items).layoutManager as LinearLayoutManager).itemCount // Devuelve el numero de elementos totales en el recyclerview
                        pastVisiblesItems =
                            (requireView().findViewById<RecyclerView>(R.id.rv_accounts_list_items).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() // Devuelve la posicion del primer elemento visible dentro del recyclerview

                        // Paging starts only once more than 30 rows are loaded. For example, with
                        // 40 rows, 8 children and the first visible at 32, the sum 8 + 32 = 40
                        // reaches 40 and triggers the next page.
                        if (totalItemCount > 30) {
                            if (!loading && (visibleItemCount + pastVisiblesItems) >= (totalItemCount)) {
                                // If paging has no value yet, no further page is asked for.
                                if (viewModel.paging.value?.hasNext == true) {
                                    currentPage += 1
                                    // loading blocks repeat requests until the followers observer,
                                    // or a failure, clears it. currentPage advances before the
                                    // request goes out.
                                    loading = true
                                    // Paged requests go out only for an author with an id.
                                    // Otherwise loading stays set.
                                    author?.id?.apply {
                                        this.let { getData(it, page = currentPage) }
                                    }
                                }
                            }
                        }
                    }
                }
            })
        // A failed page is asked for again on the next scroll to the end.
        viewModel.errorMessage.observe(viewLifecycleOwner, {
            // Only a pending paged request is rolled back. An error on page 1 leaves currentPage
            // at 1.
            if (loading) {
                currentPage -= 1
                loading = false
            }
        })

        // The placeholder rows cover the list and are hidden only when a first-page result
        // arrives.
        val viewLoading = addSkeleton(
            this@AccountsFragment.requireView().findViewById(R.id.rv_accounts_list_items),
            R.layout.item_skeleton_story,
            10
        )

        // The branch is picked by currentPage at delivery time, not by the page the result belongs
        // to.
        viewModel.followers.observe(viewLifecycleOwner, { followers ->
            loading = false
            // A result while a later page is asked for is appended, and only the inserted range is
            // notified, so existing rows stay in place.
            if (currentPage > 1) {
                if (requireView().findViewById<View>(R.id.account_view_noData).visibility == View.VISIBLE) {
                    requireView().findViewById<View>(R.id.account_view_noData).gone()
                }

                // For example, with 35 rows and 20 new ones, rows 35 to 54 are announced as
                // inserted and the list scrolls to row 35.
                val position = authorsList.size
                authorsList.addAll(position, followers)
                adapter.notifyItemRangeInserted(
                    position,
                    followers.size
                )
                requireView().findViewById<RecyclerView>(R.id.rv_accounts_list_items)
                    .smoothScrollToPosition(position)

            } else {
                // A first page (also the one kept from an earlier view) replaces the list. It must
                // be an ArrayList, or the cast throws.
                viewLoading.hide()
                followers.also { authorsList = it as ArrayList<Author> }
                if (followers.isNotEmpty()) {
                    requireView().findViewById<View>(R.id.account_view_noData).gone()
                } else {
                    requireView().findViewById<View>(R.id.account_view_noData).visible()
                }
                // This submitted list is the object that later pages are appended to in place.
                adapter.submitList(authorsList)
            }
        })
    }

    /**
     * Any title other than the localized followers string, including the following one, requests
     * the following list for the given page.
     */
    private fun getData(userId: String, page: Int = 1) {
        if (pageTitle == getString(R.string.followers)) {
            viewModel.getFollowers(userId, page = page)
        } else {
            viewModel.getFollowing(userId, page = page)
        }
    }
}
