/*
 * Runs app start-up. onCreate starts an update check, registers the Firebase messaging token and
 * shows a version label. startObserving connects the view model's LiveData. A logged-out user's
 * update result goes straight to handleNavigation, while a logged-in user's version is stored and
 * a profile request is made, and that request's result triggers navigation. handleNavigation picks
 * the update screen, MainActivity with a version, or the login route. Errors show a retry button
 * that reruns the check, and a logout signal or forced exit sends the user to the login route.
 */
package com.selrivel.app.ui.splash

import android.content.ContentValues
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.selrivel.app.R
import com.selrivel.app.data.AppDataManager
import com.selrivel.app.data.model.Version
import com.selrivel.app.extentions.gone
import com.selrivel.app.extentions.observeOnce
import com.selrivel.app.extentions.visible
import com.selrivel.app.ui.base.BaseViewModelActivity
import com.selrivel.app.ui.main.MainActivity
import com.selrivel.app.ui.update.UpdateActivity

class SplashActivity : BaseViewModelActivity<SplashViewModel>(), SplashNavigator {

    /**
     * Holds the update result between the checkUpdate and profile observers for logged-in users.
     */
    private var version : Version? = null

    /**
     * Consumed by observeOnce in startObserving, so only its first emission is acted on.
     */
    private val observeLogout = AppDataManager.observeNeedToLogout()
    override fun navigateToUpdateActivity(version : Version) {
        var intent = Intent(baseContext, UpdateActivity::class.java)
        var bundle = Bundle()
        // UpdateActivity receives the Version as a Serializable extra under the key "version".
        bundle.putSerializable("version",version)
        intent.putExtras(bundle)
        startActivity(intent)
        // Finishing removes the splash screen from the back stack, so Back does not return to it.
        finish()
    }

    override fun navigateToMainActivity(version : Version?) {
        val intent = Intent(baseContext, MainActivity::class.java)
        // The extra is attached only when a version is known, so MainActivity must handle its
        // absence.
        version?.let {
            val bundle = Bundle()
            bundle.putSerializable("version",it)
            intent.putExtras(bundle)
        }
        startActivity(intent)
        finish()
    }

    override fun navigateToLoginActivity() {
        // Starts MainActivity with no extras, the same as navigateToMainActivity(null).
        startActivity(
            Intent(baseContext, MainActivity::class.java)
        )
        finish()
    }


    override fun getViewModelJavaClass(): Class<out SplashViewModel> {
        return SplashViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStatusBarColor requires API 21, so older devices keep the default bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.setStatusBarColor(ContextCompat.getColor(this,R.color.splash_color))
        }
        viewModel.checkUpdate(this)
        // The token fetch runs asynchronously and does not affect navigation. A failure is only
        // logged, and the token is not sent to the view model.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w(
                    ContentValues.TAG,
                    "Fetching FCM registration token failed",
                    task.exception
                )
                return@addOnCompleteListener
            }
            // Get new FCM registration token
            val token = task.result
            viewModel.addDeviceToken(token.toString())
        }
        findViewById<TextView>(R.id.tv_splash_version).text = String.format(
            "نسخه %s",
            "2.5.3-myket",
        )
    }

    override fun setClickListeners() {
        super.setClickListeners()
        // The retry click hides itself and shows the spinner. The error observer reverses this if
        // the check fails again.
        findViewById<Button>(R.id.btn_splash_retry).setOnClickListener {
            viewModel.checkUpdate(this)
            findViewById<Button>(R.id.btn_splash_retry).gone()
            findViewById<ProgressBar>(R.id.splash_pb_loading).visible()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun startObserving() {
        AppDataManager.observeRefreshToken(this, this)
        observeOnce(observeLogout) {
            if(it){
                viewModel.logout(this)
                navigateToLoginActivity()
            }
        }
        // Any emission leads to the login route, whatever value it carries.
        viewModel.needForceExit.observe(this){
            navigateToLoginActivity()
        }
        viewModel.welcomeMessage.observe(this) {
            findViewById<TextView>(R.id.tv_splash_custom_welcome_message).text =
                String.format(
                    "%s جان! به آی‌قصه خوش آمدی!",
                    it,
                    getString(R.string.welcome)
                )
            findViewById<TextView>(R.id.tv_splash_custom_welcome_message).contentDescription =
                String.format(
                    "%s جان! به آی‌قصه خوش آمدی!",
                    it,
                    getString(R.string.welcome)
                )
        }
        viewModel.profile.observe(this) {
            // Uses the version kept by the checkUpdate observer before it asked for the profile.
            handleNavigation(version)
        }

        // Logged-in users fetch the profile first, and navigation then runs from the profile
        // observer instead of here.
        // A failed update check or profile request offers the retry button.
        viewModel.observeErrorLiveData().observe(this) {
            findViewById<Button>(R.id.btn_splash_retry).visible()
            findViewById<ProgressBar>(R.id.splash_pb_loading).gone()
        }
        viewModel.checkUpdate.observe(this) {
            if (!AppDataManager.userIsLogedIn(this))
                handleNavigation(it)
            else {
                // Stored so the profile observer can pass it to handleNavigation once the profile
                // arrives.
                version = it
                viewModel.getProfile(this)
            }
        }
    }

    private fun handleNavigation(version : Version? = null) {
        this.version = version
        // For example, a version_no of 2005004 with force_update true opens UpdateActivity, and
        // with force_update false it opens MainActivity with the version. A value of 2005003 or
        // lower, or a null version, sends a logged-in user to MainActivity and anyone else to the
        // login route.
        if (version != null && version.version_no > 2005003) {
            // A newer version is either forced (update screen only) or offered in MainActivity.
            if (version.version_no > 2005003) {
                if (version.force_update) {
                    navigateToUpdateActivity(version)
                } else {
                    navigateToMainActivity(version)
                }
            }
        } else {
            if (AppDataManager.userIsLogedIn(baseContext)) {
                navigateToMainActivity(version)
            } else {
                navigateToLoginActivity()
            }
        }
    }
}
