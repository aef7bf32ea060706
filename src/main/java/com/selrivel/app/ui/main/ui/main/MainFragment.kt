/*
 * Shows a three-column grid menu whose tiles come from the view model and sends each tapped tile,
 * by its position, to another screen, a web page, the dialer or a settings bottom sheet.
 * onViewCreated asks the view model to load the list and observes mainList; each emission builds a
 * new adapter with a click listener that routes by position. The profile field is refreshed in
 * onStart and acts as the login gate for several tiles. Position 3 starts an asynchronous
 * location-status request, shows a progress bar, and waits on a LiveData shared through the view
 * model's companion before choosing where to go.
 */
package com.selrivel.app.ui.main.ui.main

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selrivel.app.R
import com.selrivel.app.data.model.Profile
import com.selrivel.app.data.model.StatusLocation
import com.selrivel.app.extentions.switchFragment
import com.selrivel.app.ui.base.BaseFragment
import com.selrivel.app.ui.login.LoginActivity
import com.selrivel.app.ui.main.MainActivity
import com.selrivel.app.ui.main.ui.AudioBookPlayer.books.BooksfragmentViewPager
import com.selrivel.app.ui.main.ui.cachedStories.CachedStoriesFragment
import com.selrivel.app.ui.main.ui.categories.CategoriesFragment
import com.selrivel.app.ui.main.ui.gallery.GalleryFragment
import com.selrivel.app.ui.main.ui.igheMembers.Ighe3MembersFragment
import com.selrivel.app.ui.main.ui.paypal.BuySubscription.IntroFragment
import com.selrivel.app.ui.main.ui.profile.ProfileFragment
import com.selrivel.app.ui.main.ui.search.SearchFragment
import com.selrivel.app.ui.main.ui.wallet.WalletFragment
import com.selrivel.app.ui.warning.WarningFragment

class MainFragment : BaseFragment<MainFragmentNavigator, MainFragmentViewModel>(), MainFragmentNavigator {

    /**
     * The grid is filled from the mainList LiveData observed in onViewCreated, not through this
     * navigator callback.
     */
    override fun showList(list: Map<String, Int>) {

    }

    /**
     * Null means no stored user, which sends positions 6 and 9, and the non-warning outcomes of
     * position 3, to the need-to-login screen.
     */
    var profile:Profile? = null

    private var isOversea: Boolean? = null
    companion object {
        fun newInstance(): MainFragment{
            return MainFragment()
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_main
    }

    /**
     * Scopes the view model to this fragment so it survives configuration changes, stores it in
     * the base class field, and registers this fragment as its navigator.
     */
    override fun getViewModels(): com.selrivel.app.ui.main.ui.main.MainFragmentViewModel {
        viewModel = ViewModelProviders.of(this).get(MainFragmentViewModel::class.java)
        viewModel.setNavigator(this)
        return viewModel
    }
    override fun onStart() {
        super.onStart()
        // Re-read each time the fragment starts, so a login or logout made on another screen is
        // reflected in the gates when the user comes back.
        profile=viewModel.getUser(requireContext())
    }

    fun navigateToWalletFragment(){
        switchFragment(WalletFragment.newInstance())
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStatusBarColor needs Lollipop, and it only takes effect once
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set on the window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // If the fragment is not attached, activity is null and both window calls are skipped.
            val window: Window? = activity?.getWindow()
            window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window?.setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only starts the load; a LiveData hands its latest value to a new observer, so the
        // observer registered below still gets a result that arrived earlier.
        viewModel.getList(requireContext())

        // With ten tiles (positions 0 to 9) the grid lays out rows of 3, 3, 3 and 1.
        val gridLayoutManager = GridLayoutManager(requireContext(), 3)
        val constraintLayout = view.findViewById<ConstraintLayout>(R.id.ConstraintLayout_mainFragment)
        // An empty listener makes the layout clickable, so touches on its blank areas are consumed
        // here instead of reaching views behind it.
        constraintLayout.setOnClickListener {  }
        val mainRecyclerview_XMLView = view.findViewById<RecyclerView>(R.id.rv_main)
        mainRecyclerview_XMLView.layoutManager = gridLayoutManager

        // Tied to the view lifecycle, so the observer stops when the view is destroyed; a new
        // emission replaces the whole adapter.
        viewModel.mainList.observe(viewLifecycleOwner, Observer { list ->

            val adapter =MainListAdapter(list,requireContext())

            // Inside the anonymous listener below, this refers to the listener, so the fragment is
            // captured here.
            val fragment = this

            adapter.setInterface(object :MainListAdapter.onMainListItemClickListener{
                override fun itemClicked(position: Int) {
                    // The position-to-destination mapping is fixed here, so the order of items
                    // from the view model must match it; positions outside 0 to 9 do nothing.
                    when(position){
                        0 -> fragment.switchFragment(GalleryFragment.newInstance())
                        1 -> fragment.switchFragment(CategoriesFragment.newInstance())
                        2 -> fragment.switchFragment(BooksfragmentViewPager.newInstance(2))
                        3 -> {
            // Shown while the location status is being fetched; every routing branch below hides
            // it again.
            fragment.view?.findViewById<ProgressBar>(R.id.progressBar_main_fragment)!!.visibility = View.VISIBLE
                    // The result is posted to the LiveData held in the view model's companion
                    // object, which the observer below reads.
                    fragment.viewModel.statusLocation()
                            // Route by location status: warning, subscription intro or wallet
                            MainFragmentViewModel.statusLocationLiveData.observe(fragment.viewLifecycleOwner, Observer<StatusLocation>{ statusLocation ->
                                if ( statusLocation.owner == "foreign" && statusLocation.foreign==false){
                                    // Chosen only when owner is "foreign" and foreign is false,
                                    // and it skips the login check, so a logged-out user also
                                    // lands on the warning.
                                    fragment.switchFragment(WarningFragment.newInstance())
                                    fragment.view?.findViewById<ProgressBar>(R.id.progressBar_main_fragment)!!.visibility = View.GONE
                                }else if (statusLocation.foreign){
                                    if (fragment.profile != null){
            fragment.view?.findViewById<ProgressBar>(R.id.progressBar_main_fragment)!!.visibility = View.GONE
                                        fragment.switchFragment(IntroFragment.newInstance())
                                    }else{
            fragment.view?.findViewById<ProgressBar>(R.id.progressBar_main_fragment)!!.visibility = View.GONE
                                        fragment.showNeedToLoginFragment()
                                    }
                                }else{
                                    if (fragment.profile != null){
            fragment.view?.findViewById<ProgressBar>(R.id.progressBar_main_fragment)!!.visibility = View.GONE
                                        fragment.switchFragment(WalletFragment.newInstance())
                                    }else{
            fragment.view?.findViewById<ProgressBar>(R.id.progressBar_main_fragment)!!.visibility = View.GONE
                                        fragment.showNeedToLoginFragment()
                                    }
                                }
                                // This removes every observer this view lifecycle has on the
                                // shared LiveData, so each tap's observer handles one delivery and
                                // then stops.
                                MainFragmentViewModel.statusLocationLiveData.removeObservers(fragment.viewLifecycleOwner)
                            })
                        }
                        4 -> fragment.switchFragment(Ighe3MembersFragment())
                        5 -> fragment.switchFragment(SearchFragment.newInstance())
                        // Cached stories, like the profile at position 9, need a stored user.
                        6 -> if (fragment.profile != null) {
                            fragment.switchFragment(CachedStoriesFragment.newInstance())
                        } else {
                            fragment.showNeedToLoginFragment()
                        }
                        7 ->{
                            // Any app that handles a view intent for this address, usually a
                            // browser, is opened; this fragment stays underneath.
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse("https://www.app.example/shop/")
                            fragment.startActivity(intent)
                        }
                        8 ->{
                            // Inflated with no parent because it becomes the dialog content
                            // through setContentView further down.
                            val view = fragment.layoutInflater.inflate( R.layout.fragment_bottom_sheet_dialog_setting, null)
                            // When the fragment has no context the dialog stays null and every
                            // later call on it is skipped by the safe calls.
                            val bottomSheetDialog: BottomSheetDialog? = fragment.context?.let {
                                BottomSheetDialog(
                                    it, R.style.CustomBottomSheetDialogTheme
                                )
                            }
                            // The design_bottom_sheet frame can only be found once the dialog is
                            // shown, so the behavior is looked up here; forcing STATE_EXPANDED
                            // keeps a tall sheet from opening at its collapsed peek height.
                            bottomSheetDialog?.setOnShowListener(DialogInterface.OnShowListener { dialog: DialogInterface ->
                                val d = dialog as BottomSheetDialog

                                val bottomSheet =
                                    d.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!

                                val bottomSheetBehavior: BottomSheetBehavior<*> =
                                    BottomSheetBehavior.from(bottomSheet)

                                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                            })

                            view.findViewById<ImageView>(R.id.iv_exit_setting).setOnClickListener {
                                bottomSheetDialog?.dismiss()
                            }

                            // The cards below each open a web page through an ACTION_VIEW intent
                            // without dismissing the sheet.
                            val fq = view.findViewById<CardView>(R.id.fq_cr)
                            fq.setOnClickListener {
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.data = Uri.parse("https://blog.app.example/faq/")
                                fragment.startActivity(intent)
                            }

                            val termsAndConditionsCardView = view.findViewById<CardView>(R.id.terms_and_conditions_cv)
                            termsAndConditionsCardView.setOnClickListener {
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.data = Uri.parse("https://blog.app.example/terms/")
                                fragment.startActivity(intent)
                            }

                            val contactUsCardView = view.findViewById<CardView>(R.id.support_cv)
                            contactUsCardView.setOnClickListener {
                                // ACTION_DIAL only puts the number into the dialer without placing
                                // the call, so no call permission is needed.
                                val intent = Intent(Intent.ACTION_DIAL ,Uri.parse("tel:09000000000") )
                                fragment.startActivity(intent)
                            }

                            val fragmentSettingsVersionTextView = view.findViewById<TextView>(R.id.version_tv)
                            // A fixed string, so it does not follow the app's build version unless
                            // edited here.
                            fragmentSettingsVersionTextView.text = "version: 2.5.3-myket"

                            val fragmentSettingsAboutUsCardView = view.findViewById<CardView>(R.id.about_us_cv)
                            fragmentSettingsAboutUsCardView.setOnClickListener {
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.data = Uri.parse("https://blog.app.example/about/")
                                fragment.startActivity(intent)
                            }

                            val fragmentSettingsIghe3WebsiteCardView = view.findViewById<CardView>(R.id.selrivel_website_cv)
                            fragmentSettingsIghe3WebsiteCardView.setOnClickListener {
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.data = Uri.parse("http://app.example")
                                fragment.startActivity(intent)
                            }

                            val fragmentSettingsIghe3InstagramCardView = view.findViewById<CardView>(R.id.selrivel_instagram_cv)
                            fragmentSettingsIghe3InstagramCardView.setOnClickListener {
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.data = Uri.parse("https://www.instagram.com/exampleapp/")
                                fragment.startActivity(intent)
                            }

                            val fragmentSettingsLogoutCardView = view.findViewById<CardView>(R.id.logout_setting_cv)
                            fragmentSettingsLogoutCardView.setOnClickListener {
                                // The order matters: stored user data is cleared first, then the
                                // login screen is started, then the host activity is finished so
                                // Back cannot return to the main screen; this assumes the host is
                                // MainActivity.
                                viewModel.logOut(requireContext())
                                val intent = Intent(requireContext(), LoginActivity::class.java)
                                fragment.startActivity(intent)
                                (activity as MainActivity).finish()
                            }

                            // The listeners above are attached to the inflated view, so they work
                            // once it becomes the content and the dialog is shown.
                            bottomSheetDialog?.setContentView(view)
                            bottomSheetDialog?.show()
                        }
                        9 -> if (fragment.profile != null) {
                            fragment.switchFragment(ProfileFragment.newInstance())
                        } else {
                            fragment.showNeedToLoginFragment()
                        }
                        else -> {

                        }
                    }
                }
            })
            // The view here is the onViewCreated parameter, so the lookup finds the same recycler
            // that received the grid layout manager.
            view.findViewById<RecyclerView>(R.id.rv_main).adapter = adapter
        })
    }

}
