/*
 * Shows the user's profile screen: a header filled from the view model's profile LiveData, a
 * three-column grid of options from its mainList, and a help bottom sheet with external links and
 * logout. onViewCreated installs the loading skeleton, the click handlers and both observers.
 * onStart then hides the audio player frame and asks for the profile, so the skeleton exists
 * before the observer hides it. The cached profile field gates the settings screen and the store
 * option. Options leave through switchFragment, and logout starts LoginActivity and finishes the
 * host.
 */
package com.selrivel.app.ui.main.ui.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.GridLayoutManager

import com.ethanhua.skeleton.ViewSkeletonScreen
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selrivel.app.R
import com.selrivel.app.data.model.Profile
import com.selrivel.app.data.model.SimpleItem
import com.selrivel.app.extentions.addSkeleton
import com.selrivel.app.extentions.gone
import com.selrivel.app.extentions.loadCircularImage
import com.selrivel.app.extentions.switchFragment
import com.selrivel.app.extentions.visible
import com.selrivel.app.ui.base.BaseFragment
import com.selrivel.app.ui.login.LoginActivity
import com.selrivel.app.ui.login.register.RegisterFragment
import com.selrivel.app.ui.main.MainActivity
import com.selrivel.app.ui.main.ui.profile.adapter.ProfileOptionsAdapter
import com.selrivel.app.ui.main.ui.wallet.WalletFragment
import com.selrivel.app.ui.main.ui.authors.AuthorsFragment
import com.selrivel.app.ui.main.ui.cachedStories.CachedStoriesFragment
import com.selrivel.app.ui.main.ui.favorites.FavoritesFragment
import com.selrivel.app.ui.main.ui.viewedStories.ViewedStoriesFragment
import com.selrivel.app.widget.Ighe3Dialog

/**
 * Acts as its own navigator, so the view model drives navigation and loading callbacks back into
 * this fragment.
 */
class ProfileFragment : BaseFragment<ProfileFragmentNavigator, ProfileFragmentViewModel>(), ProfileFragmentNavigator {

    companion object {
        fun newInstance() = ProfileFragment()
    }

    /**
     * Audio player frame borrowed from the host, hidden while this screen is started and shown
     * again on stop or destroy; stays null if the host is not a MainActivity.
     */
    var frameLay: FrameLayout? = null
    /**
     * Set by setLoading in onViewCreated; hideLoading before that would throw, because the
     * property is lateinit.
     */
    lateinit var loadingProfileDescriptionSkeletonView: ViewSkeletonScreen
    /**
     * Last profile delivered by the observer; null until the first load, which keeps the settings
     * button inert and sends the store option to showNeedToLoginFragment.
     */
    var profile: Profile? = null

    override fun getLayoutId(): Int = R.layout.fragment_profile

    override fun navigateToWalletFragment() = switchFragment(WalletFragment.newInstance())

    override fun enableProfileEditing() {}

    override fun hideLoading() = loadingProfileDescriptionSkeletonView.hide()

    /**
     * Wraps the username TextView in a skeleton placeholder until the profile observer calls
     * hideLoading.
     */
    override fun setLoading() {
        loadingProfileDescriptionSkeletonView =
            requireView().findViewById<TextView>(R.id.tv_profile_username).addSkeleton(R.layout.item_skeleton_simple)
    }

    /**
     * Registers this fragment as the navigator right after obtaining the view model, so callbacks
     * from it have a target.
     */
    override fun getViewModels(): ProfileFragmentViewModel {
        viewModel = ViewModelProviders.of(this).get(ProfileFragmentViewModel::class.java)
        viewModel.setNavigator(this)
        return viewModel
    }

    override fun onStart() {
        super.onStart()
        // A safe cast, so a different host leaves frameLay null and the gone/visible calls do
        // nothing.
        val mActivity = activity as MainActivity?
        frameLay = mActivity?.getFrameAudioPlayer()
        frameLay?.gone()
        // Requested on every start, so returning to this screen refetches the profile and
        // refreshes the header through the observer.
        viewModel.getProfile(requireContext())
    }

    override fun onStop() {
        super.onStop()
        frameLay?.visible()
    }

    override fun onDestroy() {
        super.onDestroy()
        frameLay?.visible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        // Loads the option list; its observer builds the grid adapter further down.
        viewModel.getList(requireContext())
        setLoading()
        requireView().findViewById<View>(R.id.help_btn).setOnClickListener {
            // The dialog stays null without a context, and every later dialog call is null-safe,
            // so the click then builds the view but shows nothing.
            var dialog: BottomSheetDialog? = null
            val view = layoutInflater.inflate(
                R.layout.fragment_bottom_sheet_dialog_setting, null
            )
            //create custom bottomSheet
            if (context != null) dialog = BottomSheetDialog(
                context!!, R.style.CustomBottomSheetDialogTheme
            )
            // Forces the sheet fully expanded on show instead of the default partly open height.
            dialog?.setOnShowListener { dialog_ ->
                val d = dialog_ as BottomSheetDialog
                val bottomSheetInternal =
                    d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
                BottomSheetBehavior.from(bottomSheetInternal).state = BottomSheetBehavior.STATE_EXPANDED
            }

            view.apply {
                //bind cancel button click
                findViewById<View>(R.id.iv_exit_setting).setOnClickListener {
                    dialog?.dismiss()
                }
                findViewById<View>(R.id.fq_cr).setOnClickListener {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("https://blog.storyapp.example/faq/")
                    startActivity(intent)
                }
                findViewById<View>(R.id.terms_and_conditions_cv).setOnClickListener {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("https://blog.storyapp.example/terms/")
                    startActivity(intent)
                }
                findViewById<View>(R.id.support_cv).setOnClickListener {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:09000000000"))
                    startActivity(intent)
                }
                findViewById<TextView>(R.id.version_tv).text = "version: 2.5.3-myket"
                findViewById<View>(R.id.about_us_cv).setOnClickListener {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("https://blog.storyapp.example/about-us/")
                    startActivity(intent)
                }
                findViewById<View>(R.id.selrivel_website_cv).setOnClickListener {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("http://storyapp.example")
                    startActivity(intent)
                }
                findViewById<View>(R.id.selrivel_instagram_cv).setOnClickListener {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("https://www.instagram.com/storyapp/")
                    startActivity(intent)
                }
                // Same logout sequence as the exit option below, but without a confirmation
                // dialog; the cast requires the host to be MainActivity.
                findViewById<View>(R.id.logout_setting_cv).setOnClickListener {
                    viewModel.logOut(requireContext())
                    startActivity(Intent(requireContext(), LoginActivity::class.java))
                    (activity as MainActivity).finish()
                }
            }

            //set custom view
            dialog?.setContentView(view)
            //display bottomSheet
            dialog?.show()
        }
        requireView().findViewById<View>(R.id.profile_wallet_btn).setOnClickListener {
            switchFragment(WalletFragment.newInstance())
        }
        // Guarded by profile, so taps before the first load do nothing.
        requireView().findViewById<View>(R.id.profile_setting_btn).setOnClickListener {
            // Nothing opens until the profile has arrived.
            profile?.let { switchFragment(RegisterFragment.newInstance(it).apply { setInterface(object : RegisterFragment.RegisterFragmentInterface {
                // Writing the edited profile back into the LiveData re-runs the profile observer,
                // so the header updates without a refetch.
                override fun onProfileUpdated(profile: Profile) { this@ProfileFragment.viewModel.profile.value = profile } }) }) }
        }
        viewModel.profile.observe(viewLifecycleOwner, { profile ->
            hideLoading()
            enableProfileEditing()
            this.profile = profile
            // Names longer than 12 characters are cut: a 15-character name "abcdefghijklmno" shows
            // as "@abcdefghijkl...", while a 12-character name is shown whole.
            if ((profile.username?.length ?: 0) > 12) {
                requireView().findViewById<TextView>(R.id.tv_profile_username).text = "@" + (profile.username?.take(12) ?: "") + "..."
            } else {
                requireView().findViewById<TextView>(R.id.tv_profile_username).text = "@" + (profile.username ?: "")
            }
            requireView().findViewById<TextView>(R.id.profile_phone_number).text = profile.mobile
            // A null summary hides the description view; an empty but non-null summary still shows
            // it with no text.
            if (profile.summery == null) requireView().findViewById<View>(R.id.tv_profile_description).gone()
            else {
                requireView().findViewById<View>(R.id.tv_profile_description).visible()
                requireView().findViewById<TextView>(R.id.tv_profile_description).text = profile.summery
            }
            requireView().findViewById<ImageView>(R.id.iv_profile_image).loadCircularImage(profile.profilePicture?.path, 80)
            requireView().findViewById<TextView>(R.id.tv_score).text = profile.score.toString()
            // Premium users see their remaining days followed by a unit suffix; non-premium users
            // get the badge hidden.
            if (profile.is_premium) {
                requireView().findViewById<View>(R.id.tv_profile_userIs_peremium).visible()
                requireView().findViewById<TextView>(R.id.tv_profile_userIs_peremium).text = profile.premium_remaining_days.toString() + " روز"
            } else {
                requireView().findViewById<View>(R.id.tv_profile_userIs_peremium).gone()
            }
        })
        // Three columns; set once here, while the adapter is replaced on each mainList emission.
        requireView().findViewById<RecyclerView>(R.id.rv_profile_options).layoutManager = GridLayoutManager(requireContext(), 3)
        // Each emission builds a new adapter, so the click interface below is reattached every
        // time.
        viewModel.mainList.observe(viewLifecycleOwner, { mainList ->
            val adapter = ProfileOptionsAdapter(mainList, requireContext())
            adapter.setInterface(object : ProfileOptionsAdapter.onProfileOptionsListItemClickListener {
                override fun itemClicked(position: Int, item: SimpleItem) {
                    // Items are dispatched by comparing their title with string resources, so a
                    // title that matches none of these strings makes the click do nothing.
                    when (item.title) {
                        getString(R.string.listened) -> switchFragment(ViewedStoriesFragment.newInstance())
                        getString(R.string.favorites) -> switchFragment(FavoritesFragment.newInstance())
                        getString(R.string.followings) -> switchFragment(
                            AuthorsFragment.newInstance(
                                getCurrentProfileFollowing = true, pageTitle = getString(R.string.followings)
                            )
                        )
                        // With no loaded profile the store option falls back to
                        // showNeedToLoginFragment instead of opening cached stories.
                        getString(R.string.store) -> {
                            profile?.let {
                                switchFragment(CachedStoriesFragment.newInstance())
                            } ?: showNeedToLoginFragment()
                        }
                        getString(R.string.followers) -> switchFragment(
                            AuthorsFragment.newInstance(
                                getCurrentProfileFollowing = true, pageTitle = getString(R.string.followers)
                            )
                        )
                        getString(R.string.wallet) -> navigateToWalletFragment()
                        getString(R.string.exit) -> {
                            // The dialog is shown on the child fragment manager under the dialog's
                            // class name as tag.
                            childFragmentManager.let {
                                Ighe3Dialog.newInstance(
                                    getString(R.string.logout),
                                    getString(R.string.logout_description),
                                    false,
                                    null,
                                    object : Ighe3Dialog.Ighe3DialogInterface {
                                        // Logout only runs after confirmation: the view model
                                        // clears the session, then LoginActivity starts and
                                        // MainActivity is finished.
                                        override fun onConfirmButtonClicked() {
                                            viewModel.logOut(requireContext())
                                            startActivity(Intent(requireContext(), LoginActivity::class.java))
                                            (activity as MainActivity).finish()
                                        }

                                        // Cancel leaves the dialog to close without further
                                        // action.
                                        override fun onCancelButtonClicked() {

                                        }

                                    })
                                    .show(it, Ighe3Dialog::class.simpleName)
                            }
                        }
                    }
                }
            })
            // Replaces any previous adapter, dropping its listener together with it.
            requireView().findViewById<RecyclerView>(R.id.rv_profile_options).adapter = adapter
        })
    }

    private fun initToolbar() {
    }

}
