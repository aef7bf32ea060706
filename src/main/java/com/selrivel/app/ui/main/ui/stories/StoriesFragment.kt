/*
 * Shows a paged list of stories for an author, a character, a category, a category id or a similar
 * story, chosen by the fragment arguments. onCreate reads the arguments. onViewCreated resets the
 * page to 1, lets initData ask the view model for the first page and the full list, and then
 * observes the view model's stories and allStories. The first-page emission replaces the shown
 * list; later pages come from getData when the scroll listener reaches the end and paging reports
 * more, and they are appended. A click checks offline availability, login and premium status
 * before it opens the detail screen with the full list, or the wallet.
 */
package com.selrivel.app.ui.main.ui.stories

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.selrivel.app.R
import com.selrivel.app.data.model.Author
import com.selrivel.app.data.model.Category
import com.selrivel.app.data.model.Profile
import com.selrivel.app.data.model.Story
import com.selrivel.app.data.remote.AppApiHelper
import com.selrivel.app.extentions.addSkeleton
import com.selrivel.app.extentions.gone
import com.selrivel.app.extentions.hideKeyboard
import com.selrivel.app.extentions.switchFragment
import com.selrivel.app.extentions.visible
import com.selrivel.app.interfaces.ListInterfaces
import com.selrivel.app.ui.base.BaseViewModelFragment
import com.selrivel.app.ui.main.ui.gallery.adapters.StoriesAdapter
import com.selrivel.app.ui.main.ui.storyDetail.StoryDetailNewFragment
import com.selrivel.app.ui.main.ui.wallet.WalletFragment
import com.selrivel.app.widget.IGghe3Toolbar
import com.selrivel.app.widget.Ighe3Dialog

/**
 * The class is open, and initData and hideSkeleton are open too, so subclasses can change how data
 * is requested and how loading is ended; storiesList and allStories are protected so subclasses
 * can read the collected stories.
 */
open class StoriesFragment : BaseViewModelFragment<StoriesFragmentViewModel>(),
    StoriesFragmentNavigator {
    private var adapter: StoriesAdapter? = null
    private var author: Author? = null
    private var category: Category? = null
    private var categoryId: String? = null
    private var similarStory: Story? = null
    private var hideSkeleton: Boolean = false
    private var profile: Profile? = null
    private var hideToolbar: Boolean = false
    private var skeletonView: RecyclerViewSkeletonScreen? = null

    /**
     * Set when a next page is requested and cleared on every stories emission, so further
     * scrolling cannot request more pages until the current one arrives.
     */
    private var loading: Boolean = false
    private var visibleItemCount: Int = 0
    private var totalItemCount: Int = 0
    private var pastVisiblesItems: Int = 0
    /**
     * Decides how an emission is used: 1 replaces the list, any higher value appends to it.
     */
    private var currentPage = 1
    /**
     * Later pages are added to this list in place, and the adapter is told only the inserted
     * range, counted from the list's former size.
     */
    protected var storiesList = ArrayList<Story>()

    companion object {
        // Author is always put, even when null, but the other values are stored only when
        // non-null; for example newInstance(categoryId = "5") stores categoryId plus hideToolbar
        // and hideSkeleton as false.
        fun newInstance(
            author: Author? = null,
            category: Category? = null,
            categoryId: String? = null,
            similarStory: Story? = null,
            hideToolbar: Boolean? = false,
            hideSkeleton: Boolean? = false,
        ) =
            StoriesFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("author", author)
                    category?.let { putSerializable("category", it) }
                    hideToolbar?.let { putBoolean("hideToolbar", it) }
                    hideSkeleton?.let { putBoolean("hideSkeleton", it) }
                    similarStory?.let { putSerializable("similarStory", it) }
                    categoryId?.let { putString("categoryId", it) }
                }
            }

        // Lives in the companion, so it is shared by every instance; each click overwrites it with
        // the tapped adapter position.
        var positionStory = 0
    }

    protected var allStories = ArrayList<Story>()
    private var user: Profile? = null

    /**
     * Reads the profile again each time the fragment starts, so a login made elsewhere is seen
     * here.
     */
    override fun onStart() {
        super.onStart()
        user = viewModel.getProfile(requireContext())
    }

    /**
     * Missing keys or values of the wrong type become null or false through the safe casts and
     * defaults, and each source that stays null is skipped later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            author = it.getSerializable("author") as? Author
            category = it.getSerializable("category") as? Category
            categoryId = it.getString("categoryId")
            similarStory = it.getSerializable("similarStory") as? Story
            hideToolbar = it.getBoolean("hideToolbar", false)
            hideSkeleton = it.getBoolean("hideSkeleton", false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getViewModelJavaClass(): Class<out StoriesFragmentViewModel> =
        StoriesFragmentViewModel::class.java

    override fun getLayoutId(): Int = R.layout.fragment_stories

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDefaultToolbarInterfaces(view.findViewById(R.id.toolbar_stories))
        // A new view starts again from the first page, which initData asks for.
        currentPage = 1
        initData()
        // This profile is the one handed to the adapter when it is created below; the click
        // handler reads it again so that each click checks the current login.
        profile = viewModel.getProfile(requireContext())
        categoryId?.let {
            // All stories are fetched only while none have been collected yet. The observer below
            // replaces them with each emission, which holds the whole list.
            if (allStories.size == 0)
                viewModel.getAllStories(categoryId = it)
        }

        viewModel.allStories.observe(viewLifecycleOwner) {
            allStories = ArrayList(it)
        }

        // Sets the accessibility description of the toolbar's left icon.
        view.findViewById<IGghe3Toolbar>(R.id.toolbar_stories)
            .findViewById<ImageView>(R.id.iv_selrivel_toolbar_left).contentDescription = "بازگشت"

        if (hideToolbar == true) {
            gone(view.findViewById(R.id.toolbar_stories))
        } else {
            visible(view.findViewById(R.id.toolbar_stories))
        }

        adapter = StoriesAdapter(object : ListInterfaces<Story> {
            override fun onItemClicked(item: Story, position: Int) {
                positionStory = position
                profile = viewModel.getProfile(requireContext())

                // While offline, only a story whose audio is already cached may open; any other
                // story shows a toast and the click ends there.
                if (!StoryDetailNewFragment.isOnline(requireContext())) {
                    if (!AppApiHelper.cacheAudioFileExisted(
                            item.id,
                            context!!
                        )
                    ) {
                        toast("فایل به صورت آفلاین در دسترس نیست ابتدا فایل را دانلود کنید")
                        return
                    }
                }

                // The same gate applies whether or not the audio is cached: a premium story with
                // no profile goes to login, a premium story with a non-premium profile gets a
                // dialog whose confirm opens the wallet, and every other story opens the detail
                // screen.
                if (AppApiHelper.cacheAudioFileExisted(item.id, context!!)) {
                    if (
                        item.premium_required && profile == null
                    ) {
                        showNeedToLoginFragment()
                    } else {
                        if (item.premium_required && profile != null && !profile!!.is_premium) {
                            Ighe3Dialog.newInstance(
                                getString(R.string.need_to_purchase_dialog_title),
                                getString(R.string.need_to_purchase_dialog_description),
                                listener = object : Ighe3Dialog.Ighe3DialogInterface {
                                    override fun onConfirmButtonClicked() {
                                        navigateToWalletFragment()
                                    }

                                    override fun onCancelButtonClicked() {
                                    }
                                }
                            ).show(childFragmentManager, Ighe3Dialog::class.simpleName)
                        } else {
                            navigateToStoryDetailFragment(item)
                        }
                    }
                } else {
                    if (item.premium_required && profile == null) {
                        showNeedToLoginFragment()
                    } else {
                        if (item.premium_required && profile != null && !profile!!.is_premium) {
                            Ighe3Dialog.newInstance(
                                getString(R.string.need_to_purchase_dialog_title),
                                getString(R.string.need_to_purchase_dialog_description),
                                listener = object : Ighe3Dialog.Ighe3DialogInterface {
                                    override fun onConfirmButtonClicked() {
                                        navigateToWalletFragment()
                                    }

                                    override fun onCancelButtonClicked() {
                                    }
                                }
                            ).show(childFragmentManager, Ighe3Dialog::class.simpleName)
                        } else {
                            navigateToStoryDetailFragment(item)
                        }
                    }

                }


            }
        }, this.profile)
        view.findViewById<RecyclerView>(R.id.rv_stories_list_items).adapter = adapter
        // Shows 10 placeholder rows with the skeleton layout until the first page arrives and
        // hideSkeleton runs.
        skeletonView = view.findViewById<RecyclerView>(R.id.rv_stories_list_items).addSkeleton(
            R.layout.item_skeleton_story,
            10
        )
        viewModel.stories.observe(viewLifecycleOwner) {

            loading = false
            gone(view.findViewById(R.id.stories_contentLoadingProgressBar_paging))

            // An emission while the first page is asked for (also the one kept from an earlier
            // view) replaces the list, hides the skeleton and toggles the empty view. Later pages
            // are appended.
            if (currentPage == 1) {
                hideSkeleton()
                // This cast only works when the view model emits an ArrayList; later pages are
                // appended to this list.
                storiesList = it as ArrayList<Story>
                if (it.isNotEmpty()) {
                    gone(view.findViewById(R.id.stories_view_noData))
                } else {
                    visible(view.findViewById(R.id.stories_view_noData))
                }

                adapter!!.submitList(it)

            } else {
                // With 10 stories shown and 10 more emitted, sizeBeforeAdd is 10, so positions 10
                // to 19 are reported as inserted and the list scrolls to position 10.
                val sizeBeforeAdd = storiesList.size
                storiesList.addAll(it)
                adapter!!.notifyItemRangeInserted(sizeBeforeAdd, it.size)
                view.findViewById<RecyclerView>(R.id.rv_stories_list_items)
                    .smoothScrollToPosition(sizeBeforeAdd)
            }

        }

        // Requests the next page once the end of the list is reached
        view.findViewById<RecyclerView>(R.id.rv_stories_list_items)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only downward scrolling can trigger paging.
                    if (dy > 0) {
                        val linearLayoutManager =
                            view.findViewById<RecyclerView>(R.id.rv_stories_list_items).layoutManager as LinearLayoutManager
                        visibleItemCount = linearLayoutManager.childCount
                        totalItemCount = linearLayoutManager.itemCount
                        pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition()
                        // A list of 10 or fewer items never pages; with 20 items, 5 visible from
                        // position 15 gives 5 + 15 = 20, which reaches 20 and asks for the next
                        // page.
                        if (totalItemCount > 10 && !loading) {
                            if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                                if ((viewModel.paging.value != null && viewModel.paging.value!!.hasNext) ?: false) {

                                    visible(view.findViewById(R.id.stories_contentLoadingProgressBar_paging))

                                    // The page is raised before getData, so the request uses the
                                    // new number and its emission takes the append branch.
                                    currentPage += 1
                                    loading = true
                                    getData()
                                }
                            }
                        }

                    }
                }
            })

    }

    /**
     * Does nothing when the skeleton has not been created yet.
     */
    open fun hideSkeleton() {
        if (skeletonView != null) {
            skeletonView!!.hide()
        }
    }

    /**
     * Requests currentPage from every source that is set; getSimilarStories takes no page number,
     * so it asks for the same set each time.
     */
    fun getData() {

        author?.let {
            // A character author with a null id sends no request, while any other author passes
            // its id as it is.
            if (it.type == "CHARACTER") {
                it.id?.let {
                    viewModel.getStories(characterId = it, currentPage = currentPage)

                }
            } else viewModel.getStories(authorId = it.id, currentPage = currentPage)

        }

        category?.let {
            viewModel.getStories(categoryId = it.id, currentPage = currentPage)
        }

        categoryId?.let {
            viewModel.getStories(categoryId = it, currentPage = currentPage)

        }

        similarStory?.let {
            viewModel.getSimilarStories(it.id)
        }
    }

    /**
     * Requests the first page without a page number and fills the toolbar title; when several
     * sources are set, the last one that sets a title wins, in the order author, category, similar
     * story, and with none of them the generic stories title is used.
     */
    open fun initData() {

        var mTitle: String? = null
        author?.let {
            // For a CHARACTER author, stories are requested by character only when the id is
            // non-null.
            if (it.type == "CHARACTER") {
                it.id?.let { it1 ->
                    viewModel.getStories(characterId = it1)
                }
                viewModel.getAllStories(characterId = it.id)
            } else {
                viewModel.getStories(authorId = it.id)
            }
            // Builds the title from the works label, a space and the author's name.
            mTitle = String.format(
                "%s %s",
                getString(R.string.works),
                it.name
            )

        }

        category?.let {
            viewModel.getStories(categoryId = it.id)
            viewModel.getAllStories(categoryId = it.id)
            mTitle = it.title
        }

        // A bare category id sets no title, and its full-list request is made in onViewCreated
        // instead.
        categoryId?.let {
            viewModel.getStories(categoryId = it)
        }

        similarStory?.let {
            viewModel.getSimilarStories(it.id)
            mTitle = it.title
        }

        // requireView needs the view to exist, so this must run from onViewCreated or later.
        requireView().findViewById<IGghe3Toolbar>(R.id.toolbar_stories)
            .setTitleText(mTitle ?: getString(R.string.stories))
    }

    override fun navigateToStoryDetailFragment(story: Story) {
        hideKeyboard()
        // The detail screen gets the full story list from allStories, not just the pages loaded so
        // far.
        switchFragment(StoryDetailNewFragment.newInstance(story, this.allStories))
    }

    override fun navigateToWalletFragment() {
        hideKeyboard()
        switchFragment(WalletFragment.newInstance())
    }

}
