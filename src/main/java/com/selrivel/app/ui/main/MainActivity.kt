/*
 * Hosts the app's main screen: a bottom navigation bar swaps content fragments into the main
 * container, while player fragments are shown and removed in a separate audio player frame.
 * Deep-link intents delivered to onNewIntent route to the books pager, the wallet or a payment
 * result dialog. Lifecycle callbacks record the current stage in a companion field and forward
 * resume and pause to AdTrace. A back stack listener hides the mini player while the story detail
 * screen is on top and restores it on the next screen. A logout signal observed from
 * AppDataManager sends the user to LoginActivity and closes this activity.
 */
package com.selrivel.app.ui.main

import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selrivel.app.BaseApplication
import com.selrivel.app.R
import com.selrivel.app.data.AppDataManager
import com.selrivel.app.data.model.Profile
import com.selrivel.app.data.model.Version
import com.selrivel.app.extentions.gone
import com.selrivel.app.extentions.observeOnce
import com.selrivel.app.extentions.removeFragmentWithoutBackStack
import com.selrivel.app.extentions.switchFragment
import com.selrivel.app.extentions.switchFragmentWithoutBackStack
import com.selrivel.app.extentions.visible
import com.selrivel.app.ui.base.BaseFragment
import com.selrivel.app.ui.base.BaseViewModelActivity
import com.selrivel.app.ui.base.BaseViewModelFragment
import com.selrivel.app.ui.login.LoginActivity
import com.selrivel.app.ui.main.ui.AudioBookPlayer.books.BooksfragmentViewPager
import com.selrivel.app.ui.main.ui.audioPlayer.AudioBookPlayerFragment
import com.selrivel.app.ui.main.ui.audioPlayer.AudioBookPlayerFragmentPreview
import com.selrivel.app.ui.main.ui.audioPlayer.AudioPlayerFragment
import com.selrivel.app.ui.main.ui.categories.CategoriesFragment
import com.selrivel.app.ui.main.ui.gallery.GalleryFragment
import com.selrivel.app.ui.main.ui.main.MainFragment
import com.selrivel.app.ui.main.ui.profile.ProfileFragment
import com.selrivel.app.ui.main.ui.search.SearchFragment
import com.selrivel.app.ui.main.ui.storyDetail.StoryDetailNewFragment
import com.selrivel.app.ui.main.ui.wallet.WalletFragment
import com.selrivel.app.widget.Ighe3Dialog
import com.selrivel.app.widget.NewVersionBottomSheetDialogFragment
import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class MainActivity : BaseViewModelActivity<MainActivityViewModel>(), CoroutineScope {

    /**
     * Parent job of this scope; joined with Dispatchers.Main in coroutineContext, so coroutines
     * launched from the activity run on the main thread.
     */
    private val job = Job()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    companion object {
        /**
         * Returns the companion itself, so callers can reach lifeCycleAndroid through
         * MainActivity.mainActivity.
         */
        val mainActivity: Companion
            get() = this

        /**
         * Holds the name of the last recorded stage: null before the first onStart, then
         * "onStart", "onResume" or "onStop". onPause does not write it, so it stays "onResume"
         * until onStop.
         */
        @JvmField
        var lifeCycleAndroid: String? = null

        fun getLifeCycleAndroid() = lifeCycleAndroid
    }

    /**
     * Each player field doubles as a flag: non-null means that fragment is in
     * frameLayout_audio_player. The show functions create it only while null, and the hide
     * functions remove it and reset it to null.
     */
    private var audioPlayerFragment: AudioPlayerFragment? = null
    private var audioBookPlayerFragment: AudioBookPlayerFragment? = null
    private var audioBookPlayerFragmentPreview: AudioBookPlayerFragmentPreview? = null
    /**
     * Loaded in onStart; while null the profile tab shows the login prompt instead of
     * ProfileFragment.
     */
    private var userProfile: Profile? = null
    private var serviceBounded = false
    val serviceConnection: MutableLiveData<IBinder> by lazy { MutableLiveData<IBinder>() }
    /**
     * Taken once at construction, so the same LiveData is observed in startObserving and cleared
     * in onDestroy.
     */
    private val observeLogout = AppDataManager.observeNeedToLogout()

    private var mainFragment: MainFragment? = null
    /**
     * Set when the story detail screen hides the mini player, so the back stack listener knows to
     * bring it back afterwards.
     */
    private var needToShowAudioPlayer = false


    override fun getLayoutId(): Int = R.layout.activity_main

    override fun getViewModelJavaClass(): Class<out MainActivityViewModel> = MainActivityViewModel::class.java


    override fun onStart() {
        super.onStart()
        lifeCycleAndroid = "onStart"
        // Reloaded on every start, so returning from LoginActivity picks up the newly signed-in
        // profile.
        userProfile = viewModel.getProfile(this)

    }

    override fun onResume() {
        super.onResume()
        lifeCycleAndroid = "onResume"
        // Paired with AdTrace.onPause in onPause, so the SDK sees each foreground and background
        // transition.
        AdTrace.onResume();
    }

    override fun onPause() {
        super.onPause()
        AdTrace.onPause();
    }

    override fun onStop() {
        super.onStop()
        lifeCycleAndroid = "onStop"

    }

    fun accessToBottomNavigation(): BottomNavigationView {
        return findViewById(R.id.botttom_navigation);
    }

    /**
     * Checks query parameters in a fixed order, and more than one branch can run for one intent.
     * isBook=true opens the books pager on page 1. isPaid=true records an AdTrace event, refreshes
     * the token, shows a success dialog with orderId and opens the wallet; any other isPaid value
     * shows the failure dialog. Any wallet parameter opens the wallet. For example,
     * ?isPaid=true&orderId=42 yields the success dialog followed by WalletFragment.
     */
    override fun onNewIntent(intent: Intent?) {

        // Exceptions are swallowed here, including the one thrown by !! when the intent carries no
        // data, so the profile reload and the super call below still run.
        try {

            // getBooleanQueryParameter reads "false" and "0" as false and any other value as true,
            // so isBook=0 skips the pager.
            if (intent!!.data!!.getQueryParameter("isBook") != null && intent.data!!.getBooleanQueryParameter(
                    "isBook",
                    false
                )
            ) {

                switchFragment(BooksfragmentViewPager.newInstance(1))
            }
            if (intent.data!!.getQueryParameter("isPaid") != null) {
                if (intent.data!!.getBooleanQueryParameter("isPaid", false)) {
                    Log.i("dasd", "dasd")
                    AdTrace.trackEvent(AdTraceEvent("6e4498"));
                    viewModel.refreshToken(this)
                    Ighe3Dialog.newInstance(
                        getString(R.string.transaction_status),
                        java.lang.String.format(
                            getString(R.string.template_success_payment),
                            intent.data!!.getQueryParameter("orderId")
                        ),
                        null,
                        "",
                        null
                    )
                        .show(supportFragmentManager, Ighe3Dialog::class.java.name)
                    switchFragment(WalletFragment.newInstance())
                } else {

                    Ighe3Dialog.newInstance(
                        getString(R.string.transaction_status),
                        getString(R.string.failed_payment),
                        null,
                        "",
                        null
                    ).show(supportFragmentManager, Ighe3Dialog::class.java.name)

                }
            }
            if (intent.data!!.getQueryParameter("wallet") != null) {

                switchFragment(WalletFragment.newInstance())
            }
        } catch (e: Exception) {
        }


        Log.i("connectionRowan", "onNewIntent")
        // Only the view model call runs here; userProfile itself is reassigned only in onStart.
        viewModel?.getProfile(this)
        super.onNewIntent(intent)
    }

    override fun getIntent(): Intent {
        Log.i("connectionRowan", "getIntent")
        return super.getIntent()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.findFragmentByTag(WalletFragment::class.java.name)
    }

    /**
     * Reads the Serializable "version" extra from the launching intent. The update sheet is shown
     * only when version_no is strictly greater than the constant below: 2005004 shows it, 2005003
     * does not. With no extras or no version, nothing happens.
     */
    private fun checkUpdate() {
        val bundle = intent.extras
        val version: Version? = bundle?.getSerializable("version") as Version?
        if (version != null) {
            if (version.version_no > 2005003) {
                NewVersionBottomSheetDialogFragment.newInstance(version)
                    .show(supportFragmentManager, NewVersionBottomSheetDialogFragment::class.java.name)
            }
        }
    }

    override fun startObserving() {
        super.startObserving()
        AppDataManager.observeRefreshToken(this, this)
        // On a true value this logs out, opens LoginActivity and finishes, so Back from the login
        // screen cannot return here.
        observeLogout.observeOnce { needToLogout: Boolean ->
            if (needToLogout) {
                viewModel?.logout(this)
                startActivity(Intent(this, LoginActivity::class.java))
                Log.i("reeeeffff", "haaaa")
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        checkUpdate()
        // Only on a fresh start; after recreation the fragment manager restores its previous
        // fragments, and adding the gallery again would stack a second copy.
        if (savedInstanceState == null) switchFragment(GalleryFragment.newInstance())

        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.fragments.size > 0) {
                val currentFragment = supportFragmentManager.findFragmentById(R.id.frameLayout_main)
                if (currentFragment is BaseViewModelFragment<*> || currentFragment is BaseFragment<*, *>) {
                }

                // Compares exact class names, so a subclass of StoryDetailNewFragment does not
                // match. Trace: with the player showing, opening a story sets the flag to true and
                // hides the player; the next change to the gallery shows it again. If no player
                // was showing, the flag becomes false and nothing is restored.
                if ((currentFragment?.javaClass?.name) == StoryDetailNewFragment::class.java.name) {
                    // The mini player hidden for the story page comes back on the next other screen.
                    needToShowAudioPlayer = audioPlayerFragment != null
                    hideAudioPlayerFragment()
                } else if (needToShowAudioPlayer)
                    showAudioPlayerFragment()
            }
        }
        // When the player already has a current story, for example after the activity is recreated
        // during playback, the mini player is shown at once.
        if ((this.application as BaseApplication).ghessehPlayer.currentStory != null) {
            showAudioPlayerFragment()
        }
        // Returning true marks the tapped item as selected. The library tab opens the pager on
        // page 2, while the isBook deep link opens page 1. The profile tab returns true in both
        // branches, so it becomes selected even when only the login dialog appears.
        findViewById<BottomNavigationView>(R.id.botttom_navigation)
            .setOnNavigationItemSelectedListener { item ->
                when (item.itemId) {

                    R.id.logo_nb -> {
                        switchFragment(GalleryFragment.newInstance())
                        return@setOnNavigationItemSelectedListener true

                    }
                    R.id.story_nb -> {
                        switchFragment(CategoriesFragment.newInstance())
                        return@setOnNavigationItemSelectedListener true
                    }
                    R.id.search_nb -> {
                        switchFragment(SearchFragment.newInstance())
                        return@setOnNavigationItemSelectedListener true
                    }
                    R.id.library_nb -> {
                        switchFragment(BooksfragmentViewPager.newInstance(2))
                        return@setOnNavigationItemSelectedListener true
                    }
                    R.id.profile_nb -> {
                        userProfile?.let {
                            switchFragment(ProfileFragment.newInstance())
                            true
                        } ?: kotlin.run {
                            showNeedToLoginFragment()
                            true
                        }
                    }
                    else -> false
                }

            }

    }

    /**
     * Repeated calls do nothing while the fragment exists. The frame is made visible before the
     * fragment is placed in it, and the frame is shared with both audiobook players.
     */
    fun showAudioPlayerFragment() {
        if (audioPlayerFragment == null) {
            audioPlayerFragment = AudioPlayerFragment.newInstance()
            val frameLayout = findViewById<FrameLayout>(R.id.frameLayout_audio_player)
            frameLayout.visible()
            switchFragmentWithoutBackStack(
                audioPlayerFragment!!,
                R.id.frameLayout_audio_player
            )

        }
    }

    /**
     * Gives callers the frame only while the song player fragment exists, and null otherwise.
     */
    fun getFrameAudioPlayer(): FrameLayout? {
        if (audioPlayerFragment != null) {
            return findViewById<FrameLayout>(R.id.frameLayout_audio_player)
        }
        return null
    }

    fun showAudioBookPlayerFragment() {
        if (audioBookPlayerFragment == null) {
            audioBookPlayerFragment = AudioBookPlayerFragment.newInstance()
            val frameLayout = findViewById<FrameLayout>(R.id.frameLayout_audio_player)
            frameLayout.visible()
            switchFragmentWithoutBackStack(
                audioBookPlayerFragment!!,
                R.id.frameLayout_audio_player
            )

        }
    }

    fun showAudioBookPlayerFragmentPreview() {
        if (audioBookPlayerFragmentPreview == null) {
            audioBookPlayerFragmentPreview = AudioBookPlayerFragmentPreview.newInstance()
            val frameLayout = findViewById<FrameLayout>(R.id.frameLayout_audio_player)
            frameLayout.visible()
            switchFragmentWithoutBackStack(
                audioBookPlayerFragmentPreview!!,
                R.id.frameLayout_audio_player
            )

        }
    }

    /**
     * Does nothing when the preview is not shown. It hides the shared frame, removes the fragment
     * and clears the field, so the next show call creates a new instance.
     */
    fun hideAudioPlayerFragmentPreview() {
        if (audioBookPlayerFragmentPreview != null) {
            val frameLayout = findViewById<FrameLayout>(R.id.frameLayout_audio_player)
            frameLayout.gone()
            removeFragmentWithoutBackStack(audioBookPlayerFragmentPreview!!)
            audioBookPlayerFragmentPreview = null

        }
    }

    fun hideAudioPlayerFragment() {
        if (audioPlayerFragment != null) {
            val frameLayout = findViewById<FrameLayout>(R.id.frameLayout_audio_player)
            frameLayout.gone()
            removeFragmentWithoutBackStack(audioPlayerFragment!!)
            audioPlayerFragment = null
        }
    }

    fun hideAudioBookPlayerFragment() {
        if (audioBookPlayerFragment != null) {
            val frameLayout = findViewById<FrameLayout>(R.id.frameLayout_audio_player)
            frameLayout.gone()
            removeFragmentWithoutBackStack(audioBookPlayerFragment!!)
            audioBookPlayerFragment = null

        }
    }

    /**
     * Removes this activity's observers from the logout LiveData registered in startObserving.
     */
    override fun onDestroy() {
        super.onDestroy()
        observeLogout.removeObservers(this)

    }

    /**
     * Confirm opens LoginActivity without finishing this activity, so Back returns here; cancel
     * only dismisses the dialog.
     */
    fun showNeedToLoginFragment() {
        Ighe3Dialog.newInstance(getString(R.string.login),
            getString(R.string.need_login),
            null,
            null,
            object : Ighe3Dialog.Ighe3DialogInterface {
                override fun onCancelButtonClicked() {

                }

                override fun onConfirmButtonClicked() {
                    this@MainActivity.startActivity(
                        Intent(
                            this@MainActivity,
                            LoginActivity::class.java
                        )
                    )
                }

            }).show(supportFragmentManager.beginTransaction(), Ighe3Dialog::class.simpleName)
    }

    /**
     * Pops only while more than one entry is stacked. For example, Gallery then Search gives a
     * count of 2 and returns to Gallery, while a count of 1 or 0 finishes the activity instead of
     * leaving an empty container.
     */
    override fun onBackPressed() {
        val count: Int = supportFragmentManager.backStackEntryCount;
        if (count > 1) {
            super.onBackPressed()
        } else
            finish()
    }

}
