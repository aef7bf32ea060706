/*
 * Builds a home screen of horizontal lists and banners and routes taps on them to other screens.
 * On view creation it asks the view model for categories, banner titles and the gallery, then
 * initUi registers LiveData observers against viewLifecycleOwner, so each section fills in when
 * its data arrives and its observers end with the view. Several sections show a skeleton
 * placeholder that is hidden on the first emission. Banner titles and the first entry of each of
 * the three single banners are kept in fields, because later emissions and click listeners read
 * them. Taps lead to other fragments through switchFragment or, for blog banners, to a view
 * intent.
 */
package com.selrivel.app.ui.main.ui.gallery

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selrivel.app.AgeAdapter
import com.selrivel.app.BannersAdapter
import com.selrivel.app.GenresAdapter
import com.selrivel.app.R
import com.selrivel.app.data.model.AudioBook
import com.selrivel.app.data.model.Author
import com.selrivel.app.data.model.Banner
import com.selrivel.app.data.model.BannerDetail
import com.selrivel.app.data.model.Category
import com.selrivel.app.data.model.Profile
import com.selrivel.app.data.model.Story
import com.selrivel.app.extentions.switchFragment
import com.selrivel.app.extentions.addSkeleton
import com.selrivel.app.interfaces.ListInterfaces
import com.selrivel.app.ui.base.BaseFragment
import com.selrivel.app.ui.main.ui.AudioBookPlayer.AudioBookFragment
import com.selrivel.app.ui.main.ui.AudioBookPlayer.HomeAudioBookAdapter
import com.selrivel.app.ui.main.ui.gallery.adapters.AuthorsAdapter
import com.selrivel.app.ui.main.ui.gallery.adapters.ImageAdapter
import com.selrivel.app.ui.main.ui.AudioBookPlayer.books.BooksfragmentViewPager
import com.selrivel.app.ui.main.ui.profile.auther.AuthorProfileFragment
import com.selrivel.app.ui.main.ui.stories.StoriesFragment
import com.selrivel.app.ui.main.ui.storyDetail.StoryDetailNewFragment
import com.selrivel.app.ui.main.ui.wallet.WalletFragment
import com.selrivel.app.widget.BannerView
import com.selrivel.app.widget.Ighe3Dialog
import com.selrivel.app.widget.ImageSlider
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

/**
 * Implements its own navigator interface and three adapter click interfaces, so the view model and
 * the adapters call back into the same navigation methods below.
 */
class GalleryFragment : BaseFragment<GalleryFragmentNavigator, GalleryFragmentViewModel>(),GalleryFragmentNavigator,
    AgeAdapter.SetOnClickListener, BannersAdapter.OnClickListener,
    GenresAdapter.SetOnClickListener
 {

    // Set in onStart and read by the story-detail check, where null is treated as not logged in.
    private var userProfile: Profile? = null

    companion object {
        fun newInstance() = GalleryFragment()
    }

    // Scoped to this fragment through ViewModelProviders, so the instance survives configuration
    // changes; setNavigator registers this fragment, which implements the navigator interface, as
    // the view model's callback target.
    override fun getViewModels(): GalleryFragmentViewModel {
        viewModel = ViewModelProviders.of(this).get(GalleryFragmentViewModel::class.java)
        viewModel.setNavigator(this)
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // On API 21 and above the window is told to draw system bar backgrounds, which
        // statusBarColor needs to take effect; this changes the host activity's window, not just
        // this fragment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity?.window?.statusBarColor =
                ContextCompat.getColor(
                    requireContext(),
                    R.color.gallery_fragment_statusbar_color
                );
        }

        super.onCreate(savedInstanceState)
    }

    private fun initAuthorsList() {

    }


    // Requests the three banner titles, then the gallery, then builds the UI; nothing runs when
    // the fragment has no activity. With backStackEntryCount 2, initUi runs in the same call; with
    // 0 or 1 it is posted 300 ms later on the main thread.
    private fun loadGalleryAndInitUi() {

        activity?.supportFragmentManager?.apply {
            viewModel.getBannersTitle1()
            viewModel.getBannersTitle2()
            viewModel.getBannersTitle3()

            Handler().postDelayed(Runnable {
            }, 600)

            // with more than one back stack entry the ui is built at once, otherwise after a short delay
            if (backStackEntryCount > 1) {
                getGallery()
                initUi()
            } else {
                getGallery()
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        // the view may be gone by now; a new view runs initUi itself
                        if (view != null) initUi()
                    }

                }, 300)
            }


        }
    }

    // Categories are requested here, before initUi registers its observer; LiveData delivers the
    // latest value when an observer is registered, so a response that arrives first is not lost.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.getCategories()
        loadGalleryAndInitUi()

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_gallery
    }

    // Each call wires every section against the current view and viewLifecycleOwner through
    // requireView, so it may only run while a view exists, which is why the delayed call checks
    // view first.
    private fun initUi() {
        initAuthorsList()
        initSpecialCategoriesList()
        initTodayStoriesList()
        initCharactersList()


        //------------------audio books -------------//

        val audioBookRv = requireView().findViewById<RecyclerView>(R.id.audio_books_rv)
        // The third argument reverses the layout relative to the view's layout direction; every
        // horizontal list in this screen uses the same setting.
        val layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, true)

        audioBookRv.layoutManager = layoutManager
        // The request is sent before the observer is attached; a null emission is skipped by the
        // let. Each non-null list builds a new listener and HomeAudioBookAdapter and replaces the
        // previous adapter.
        viewModel.getBooksList()
        viewModel.booksListLiveData.observe(viewLifecycleOwner, Observer { books ->
            books?.let { booksList ->
                var mListener: HomeAudioBookAdapter.OnClickListener =
                    object : HomeAudioBookAdapter.OnClickListener {
                        // Opens the player for the tapped book with fromRouter false and no
                        // chapter.
                        override fun onclick(v: View, audioBook: AudioBook) {


                            this@GalleryFragment.switchFragment(
                                AudioBookFragment.newInstance(
                                    audioBook.id,
                                    fromRouter = false,
                                    chapter = null
                                )
                            )
                        }

                        // Only a true flag navigates; false is ignored.
                        override fun moreOnClickListener(isMore: Boolean) {
                            if (isMore) {
                                this@GalleryFragment.switchFragment(
                                    BooksfragmentViewPager.newInstance(2)
                                )
                            }
                        }
                    }
                var audioBookAdapter =
                    HomeAudioBookAdapter(bookList = booksList, requireContext(), mListener)


                requireView().findViewById<RecyclerView>(R.id.audio_books_rv).adapter =
                    audioBookAdapter
            }
        })



        //------------------banner -------------//
        //init image slider
                    val imageAdapterSkeleton = addSkeleton(requireView().findViewById<View>(R.id.imageSlider_gallery),
                        R.layout.item_skeleton_banner)
        // The skeleton is hidden on every emission, including null, so a null result leaves an
        // empty slider instead of the placeholder.
        viewModel.banners.observe(viewLifecycleOwner) {
            imageAdapterSkeleton.hide()
            if (it != null)
                initImageSlider(it)
        }



        val imageAdapterSkeleton2 = addSkeleton(requireView().findViewById<View>(R.id.iv_gallery_top_banner),
            R.layout.item_skeleton_banner)
        // Only the first element is shown; an empty list leaves the top banner unset. The click
        // reads the first element again from the list captured by this emission.
        viewModel.suggestBanners.observe(viewLifecycleOwner) { list ->
            imageAdapterSkeleton2.hide()
            if (list.isEmpty()) return@observe
            requireView().findViewById<BannerView>(R.id.iv_gallery_top_banner)
                .setImage(list[0]?.image?.path)
            requireView().findViewById<BannerView>(R.id.iv_gallery_top_banner).contentDescription = "پیشنهاد آی قصه"
            requireView().findViewById<BannerView>(R.id.iv_gallery_top_banner).setOnClickListener {
                if (list[0] != null)
                    list[0]?.let { it1 -> openBanner(it1) }
            }
        }

        // Each title is shown in its header and copied into a field. The matching BannersAdapter
        // receives whatever that field holds when its list arrives, so a list that comes before
        // its title gets the previous value, null on first load.
        viewModel.bannersTitle1.observe(viewLifecycleOwner, {
            requireView().findViewById<TextView>(R.id.title_first_banner_tv).text =
                it.title.toString()
            titleBanner1 = it.title.toString()

        })
        viewModel.bannersTitle2.observe(viewLifecycleOwner, {
            requireView().findViewById<TextView>(R.id.title_second_banner_tv).text =
                it.title.toString()
            titleBanner2 = it.title.toString()
        })

        viewModel.bannersTitle3.observe(viewLifecycleOwner, {
            requireView().findViewById<TextView>(R.id.title_third_banner_tv).text =
                it.title.toString()

            titleBanner3 = it.title.toString()
        })

        // banner1Detail keeps the first entry so the image click can navigate; an empty list leaves
        // that banner unset. The image path is appended to the media download endpoint.
        viewModel.banner1.observe(viewLifecycleOwner, {
            if (it.isEmpty()) return@observe
            banner1Detail=it[0]
            Picasso.get()
                .load("https://api.story-app.example//v1/media/download//${it[0]?.image?.path}")
                .into(requireView().findViewById(R.id.banner_first_iv1), object : Callback {
                    override fun onSuccess() {
                    }

                    // Load failures are only logged; the image view keeps its previous content.
                    override fun onError(e: Exception?) {
                        Log.i("GalleryFragment", "onError: $e")
                    }
                })

        })
        // Same as the first banner but for the second image view, and load errors are dropped
        // without logging; the third banner below behaves the same way.
        viewModel.banner2.observe(viewLifecycleOwner, {
            if (it.isEmpty()) return@observe
            banner2Detail=it[0]
            Picasso.get()
                .load("https://api.story-app.example//v1/media/download//${it[0]?.image?.path}")
                .into(requireView().findViewById(R.id.banner_second_iv), object : Callback {
                    override fun onSuccess() {
                    }

                    override fun onError(e: Exception?) {
                    }
                })
        })
        viewModel.banner3.observe(viewLifecycleOwner, {
            if (it.isEmpty()) return@observe
            banner3Detail=it[0]
            Picasso.get()
                .load("https://api.story-app.example//v1/media/download//${it[0]?.image?.path}")
                .into(requireView().findViewById(R.id.banner_third_iv), object : Callback {
                    override fun onSuccess() {
                    }

                    override fun onError(e: Exception?) {

                    }
                })
        })

        //--------------banners recycler views ------------------//
        var bannerAdapters1 = BannersAdapter(null, this, null)
        // An adapter with no data is set first so the list has one before data arrives. Each
        // banners1 emission then builds a new BannersAdapter with the list and titleBanner1 and
        // replaces both layout manager and adapter, so the list starts again from its first item.
        requireView().findViewById<RecyclerView>(R.id.banners_first_rv).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
        requireView().findViewById<RecyclerView>(R.id.banners_first_rv).adapter = bannerAdapters1
        // Ten placeholder items cover the list until the first banners1 emission.
        val bannersFirstRVSkeleton = addSkeleton(requireView().findViewById<RecyclerView>(R.id.banners_first_rv),
            R.layout.rv_banners1_skeleton_layout, itemCount = 10)
        viewModel.banners1.observe(viewLifecycleOwner, {
            bannersFirstRVSkeleton.hide()
            bannerAdapters1 = BannersAdapter(it, this, titleBanner1)
            requireView().findViewById<RecyclerView>(R.id.banners_first_rv).layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
            requireView().findViewById<RecyclerView>(R.id.banners_first_rv).adapter =
                bannerAdapters1
        })

        // The second and third lists repeat the first one's pattern with banners2, titleBanner2
        // and banners3, titleBanner3.
        var bannerAdapters2 = BannersAdapter(null, this, null)
        requireView().findViewById<RecyclerView>(R.id.banners_second_rv).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
        requireView().findViewById<RecyclerView>(R.id.banners_second_rv).adapter = bannerAdapters2
        val bannersSecondRVSkeleton = addSkeleton(requireView().findViewById<RecyclerView>(R.id.banners_second_rv),
            R.layout.rv_banners1_skeleton_layout, itemCount = 10)

        viewModel.banners2.observe(viewLifecycleOwner, {
            bannersSecondRVSkeleton.hide()
            bannerAdapters2 = BannersAdapter(it, this, titleBanner2)
            requireView().findViewById<RecyclerView>(R.id.banners_second_rv).layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
            requireView().findViewById<RecyclerView>(R.id.banners_second_rv).adapter =
                bannerAdapters2
        })

        var bannerAdapters3 = BannersAdapter(null, this, null)
        requireView().findViewById<RecyclerView>(R.id.banners_thrid_rv).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
        requireView().findViewById<RecyclerView>(R.id.banners_thrid_rv).adapter = bannerAdapters3
        val bannersThirdRVSkeleton = addSkeleton(requireView().findViewById<RecyclerView>(R.id.banners_thrid_rv),
            R.layout.rv_banners1_skeleton_layout, itemCount = 10)

        viewModel.banners3.observe(viewLifecycleOwner, {
            bannersThirdRVSkeleton.hide()
            bannerAdapters3 = BannersAdapter(it, this, titleBanner3)
            requireView().findViewById<RecyclerView>(R.id.banners_thrid_rv).layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
            requireView().findViewById<RecyclerView>(R.id.banners_thrid_rv).adapter =
                bannerAdapters3
        })
        //init banner section

        val list = arrayListOf<BannerDetail>()
        // The content descriptions take the title fields' values at the moment initUi runs; a
        // title that arrives later updates the header text and the field but not these
        // descriptions. The clicks read banner1Detail, banner2Detail and banner3Detail at tap
        // time, so a tap before that banner's data arrives does nothing.
        requireView().findViewById<RoundedImageView>(R.id.banner_first_iv1).contentDescription =
            titleBanner1
        requireView().findViewById<RoundedImageView>(R.id.banner_first_iv1).setOnClickListener {
            banner1Detail?.let { it1 -> openBanner(it1) }
        }
        requireView().findViewById<RoundedImageView>(R.id.banner_second_iv).contentDescription =
            titleBanner2
        requireView().findViewById<RoundedImageView>(R.id.banner_second_iv).setOnClickListener {
            banner2Detail?.let { it1 -> openBanner(it1) }
        }
        requireView().findViewById<RoundedImageView>(R.id.banner_third_iv).contentDescription =
            titleBanner3
        requireView().findViewById<RoundedImageView>(R.id.banner_third_iv).setOnClickListener {
            banner3Detail?.let { it1 -> openBanner(it1) }
        }


    }


    // Read again on every start, so the premium check uses a profile loaded when the fragment last
    // came to the foreground.
    override fun onStart() {
        super.onStart()
        userProfile = viewModel.getProfile(requireContext())
    }

    // The banners are handed over in reverse order, so [A, B, C] is shown as C, B, A. Taps are
    // dispatched by type the same way openBanner does: STORY and CATEGORY need a non-null id, BLOG
    // a non-null url, and other types are ignored.
    private fun initImageSlider(banners: List<Banner>) {
        //imageSlider_gallery
        requireView().findViewById<ImageSlider>(R.id.imageSlider_gallery)
            .setImageShowDuringAndAnimationTime(6000, 6000)

        val adapter = ImageAdapter(
            requireContext(),
            banners.reversed(),
            isMainBanner = true
        )

        //click listener:
        adapter.setInterface(object : ImageAdapter.ImageAdapterInterface {
            override fun onItemClicked(banner: Banner) {
                if (banner != null) {
                    when (banner.type) {
                        "STORY" -> {
                            if (banner.id != null)
                                navigateToStoryDetailFragment(banner.id)
                        }
                        "CATEGORY" -> {
                            if (banner.id != null)
                                navigateToCategoriesList(banner.id)
                        }
                        "BLOG" -> if (banner.url != null) {
                            banner.url?.let {
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.data = Uri.parse(it)
                                startActivity(intent)
                            }
                        }
                    }
                }
            }
        })

        requireView().findViewById<ImageSlider>(R.id.imageSlider_gallery).setAdapter(adapter)

        // The dots indicator is bound to the ViewPager returned by the slider, after the adapter
        // has been set on it.
        val dotsIndicator = requireView().findViewById<DotsIndicator>(R.id.dots_indicator)
        dotsIndicator.apply {
            setViewPager(
                requireView().findViewById<ImageSlider>(R.id.imageSlider_gallery).returnViewPager()
            )
        }

    }

    // Navigator entry point, also called from loadGalleryAndInitUi; it only forwards to the view
    // model's gallery request.
    override fun getGallery() {
       viewModel.requestGetGallery()
    }

    private fun initTodayStoriesList() {
        viewModel.dailyStories.observe(viewLifecycleOwner,
            {
            }
        )
    }


    override fun onPause() {

        if (view?.findViewById<View>(R.id.imageSlider_gallery) != null) {
            super.onPause()
        }

    }

    private fun setupClickListeners() {

    }

    private fun startObserving() {
    }


    private fun initSpecialCategoriesList() {
        // Each emission rebuilds two lists from the same categories. A category is added to the
        // age list once for every age substring its title contains, and to the genre list once for
        // every genre substring, so a title matching two substrings appears twice. Order follows
        // the incoming list, not the order of the checks: if cats holds X matching the fourth age
        // substring and then Y matching the first, the age list is [X, Y]. Categories with a null
        // title are never added.
        viewModel.categories.observe(viewLifecycleOwner) { cats ->
            var ageList = mutableListOf<Category?>()
            mutableListOf<Category?>()


            cats.forEach {

                if (it.title?.contains("تا ۱۲ سال") == true)
                    ageList.add(it)

                if (it.title?.contains("تا 3 سال") == true)
                    ageList.add(it)

                if (it.title?.contains("تا ۷ سال") == true)
                    ageList.add(it)

                if (it.title?.contains("تا ۹۹ سال") == true)
                    ageList.add(it)

            }

            // This fragment is the click listener, so age taps arrive in onClick(view, Category).
            var ageAdapter = AgeAdapter(ageList, this)


            requireView().findViewById<RecyclerView>(R.id.age_rv).layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
            requireView().findViewById<RecyclerView>(R.id.age_rv).adapter = ageAdapter

            val categoryList = mutableListOf<Category?>()




            cats.forEach {


                if (it.title?.contains("علمی") == true)
                    categoryList.add(it)
                if (it.title?.contains("محیط زیست") == true)
                    categoryList.add(it)

                if (it.title?.contains("نوستالژیک") == true)
                    categoryList.add(it)

                if (it.title?.contains("قصه\u200cبازی و آی\u200cقصه") == true)
                    categoryList.add(it)

                if (it.title?.contains("حیوانکی") == true)
                    categoryList.add(it)

                if (it.title?.contains("مناسب خواب") == true)
                    categoryList.add(it)

                if (it.title?.contains("سرگرم\u200cکننده") == true)
                    categoryList.add(it)

                if (it.title?.contains("نجوم") == true)
                    categoryList.add(it)

                if (it.title?.contains("بهداشت") == true)
                    categoryList.add(it)
            }


            // Genre taps also arrive in onClick(view, Category); both lists get a new adapter and
            // layout manager on each emission.
            val categoriesAdapter = GenresAdapter(categoryList, this)


            requireView().findViewById<RecyclerView>(R.id.genres_rv).layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
            requireView().findViewById<RecyclerView>(R.id.genres_rv).adapter = categoriesAdapter


        }
        viewModel.specialCategories.observe(viewLifecycleOwner) {
        }
    }

    // Unlike the other lists, one adapter is created and kept, and each emission is passed to
    // submitList. The request is sent before the observer is registered; a value that arrives in
    // between is still delivered on registration.
    private fun initCharactersList() {
        viewModel.getCharacters(requireContext())

        val linearLayoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, true)

        val mAdapter = AuthorsAdapter(

            object : ListInterfaces<Author> {
                // Opens the profile screen for the tapped author.
                override fun onItemClicked(item: Author, position: Int) {
                    this@GalleryFragment.switchFragment(
                        AuthorProfileFragment.newInstance(item)
                    )
                }


            }
        )

        requireView().findViewById<RecyclerView>(R.id.characters_rv).layoutManager = linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.characters_rv).adapter = mAdapter
        viewModel.characters.observe(viewLifecycleOwner, Observer {
            mAdapter.submitList(it)
        })
    }

    // Category taps from the age and genre lists open the stories list by category id.
    override fun onClick(view: View, category: Category) {
        navigateToCategoriesList(category.id)
    }


    // Hold the first entry of banner1, banner2 and banner3 for the image click listeners; each
    // stays null until its list has a non-empty emission.
    private var banner1Detail: BannerDetail? = null
    private var banner2Detail: BannerDetail? = null
    private var banner3Detail: BannerDetail? = null
    // Filled by the title observers and read when the banner lists arrive and when initUi sets
    // content descriptions.
    var titleBanner1: String? = null
    var titleBanner2: String? = null
    var titleBanner3: String? = null
    // Item taps from the three BannersAdapter lists go through the same type dispatch as the
    // single banner images.
    override fun onClick(view: View, bannerDetail: BannerDetail) {
        openBanner(bannerDetail)
    }

    // STORY opens the story detail by id, CATEGORY opens the stories list by id, and BLOG passes
    // the url to an ACTION_VIEW intent for another app to show. A null type, any other type, or a
    // missing id or url does nothing; for example type CATEGORY with id 12 opens StoriesFragment
    // for category id 12.
    fun openBanner(bannerDetail: BannerDetail) {


        if (bannerDetail.type != null){
            when (bannerDetail.type) {
                "STORY" -> {
                    if (bannerDetail.id != null)
                        navigateToStoryDetailFragment(storyId = bannerDetail.id!!)
                }
                "CATEGORY" -> {
                    if (bannerDetail.id != null)
                        navigateToCategoriesList(bannerDetail.id!!)
                }
                "BLOG" -> if (bannerDetail.url != null) {
                    bannerDetail.url?.let {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(it)
                        startActivity(intent)
                    }
                }
            }


        }
    }

    // Opens the stories list from an id alone; banners and category taps use this path.
    override fun navigateToCategoriesList(categoryId: String) {
        switchFragment(
            StoriesFragment.newInstance(
                categoryId = categoryId
            )
        )
    }

    // Opens the stories list from a whole Category object instead of its id.
    override fun navigateToStoriesList(category: Category) {
        switchFragment(
            StoriesFragment.newInstance(
                category = category
            )
        )
    }

    // Three outcomes: a story that needs premium with no cached profile calls
    // showNeedToLoginFragment; with a cached profile, the profile is read again, and if it is
    // non-null and not premium a dialog is shown whose confirm opens the wallet and whose cancel
    // does nothing. Otherwise the detail opens. For example premium_required true, cached profile
    // set and fresh profile with is_premium false shows the dialog; a fresh profile of null falls
    // through to the detail.
    override fun navigateToStoryDetailFragment(story: Story) {
        if (story.premium_required && userProfile == null) {
            showNeedToLoginFragment()

        }else{
            if (story.premium_required) {
                val profile = viewModel.getProfile(requireContext())
                if (profile != null && !profile.is_premium) {
                    Ighe3Dialog.newInstance(
                        title = getString(R.string.need_to_purchase_dialog_title),
                        description = getString(R.string.need_to_purchase_dialog_description),
                        ighe3DialogInterface = object : Ighe3Dialog.Ighe3DialogInterface {
                            override fun onConfirmButtonClicked() {
                                navigateToWalletFragment()
                            }

                            override fun onCancelButtonClicked() {

                            }

                        }).show(childFragmentManager, Ighe3Dialog::class.simpleName)
                    return
                }
            }
            switchFragment(
                StoryDetailNewFragment.newInstance(story = story)
            )

        }
    }

    // Opens the detail by id with none of the premium checks of the overload above; banners and
    // the slider use this path.
    override fun navigateToStoryDetailFragment(storyId: String) {
        switchFragment(
            StoryDetailNewFragment.newInstance(storyId = storyId)
        )
    }

    // Also reached from the confirm button of the purchase dialog.
    override fun navigateToWalletFragment() {
        switchFragment(
            WalletFragment.newInstance()
        )
    }

}
