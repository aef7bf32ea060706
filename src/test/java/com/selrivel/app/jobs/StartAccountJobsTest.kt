/*
 * Robolectric tests that run the start and account jobs end to end: splash, forced and optional
 * updates, login by mobile, email or SMS consent, registration, profile edits, logout, token
 * refresh and push notifications. Each test resets TestBackend. It then stays a guest or seeds a
 * session through loggedIn, which calls AppDataManager's login, verifyOTP and storage methods
 * directly. The activities are driven with AppRunner, and the tests read both BackendStub and
 * AppDataManager to see what was stored. The helpers chain: openLogin yields LoginActivity,
 * requestCode turns it into a VerifyFragment, and enterCode types into that. BackendStub settings
 * such as accessTokenSeconds or newerVersion must be made before the action they are meant to
 * affect.
 */
package com.selrivel.app.jobs

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.messaging.RemoteMessage
import com.selrivel.app.AppRunner
import com.selrivel.app.R
import com.selrivel.app.TestBackend
import com.selrivel.app.data.AppDataManager
import com.selrivel.app.data.model.Profile
import com.selrivel.app.data.remote.Result
import com.selrivel.app.service.Ighe3FirebaseMessagingService
import com.selrivel.app.ui.login.LoginActivity
import com.selrivel.app.ui.login.countries.CountriesFragment
import com.selrivel.app.ui.login.province.ProvinceFragment
import com.selrivel.app.ui.login.register.RegisterFragment
import com.selrivel.app.ui.login.register.avatar.AvatarFragment
import com.selrivel.app.ui.login.verify.VerifyFragment
import com.selrivel.app.ui.main.MainActivity
import com.selrivel.app.ui.main.ui.profile.ProfileFragment
import com.selrivel.app.ui.splash.SplashActivity
import com.selrivel.app.ui.update.UpdateActivity
import com.selrivel.app.utils.JWTUtil
import com.selrivel.app.widget.Ighe3DatePicker
import com.selrivel.app.widget.Ighe3Dialog
import com.selrivel.app.widget.NewVersionBottomSheetDialogFragment
import com.selrivel.stub.BackendStub
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.net.URI
import java.time.Duration

/** Start and account jobs (S1-S8) as a user runs them, from the launcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartAccountJobsTest {
    /**
     * The application context for AppDataManager's stored token and profile, and for the shadow
     * checks on started activities.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Numbers are kept in the formatted form the app produces: typing "9124445555" shows
     * "(98)9124445555" on the verify screen.
     */
    private val ali = "(98)9122222222"
    /**
     * After verifying, this number lands on RegisterFragment, unlike ali.
     */
    private val newcomer = "(98)9124445555"
    /**
     * The expected title on both the forced update screen and the optional update sheet that
     * BackendStub.newerVersion leads to.
     */
    private val newVersionTitle = "به\u200cروزرسانی به نسخه 2.5.4"

    @Before
    fun clean() = TestBackend.fresh()

    /** A user logged in earlier: the tokens and the profile are stored as the verify page stores them. */
    private fun loggedIn(mobile: String) = runBlocking {
        AppDataManager.login(mobile)
        val auth = (AppDataManager.verifyOTP(mobile, BackendStub.lastCode(mobile)!!) as Result.Success).data!!
        AppDataManager.setUserLogedIn(auth, app)
        AppDataManager.updateProfile(app, auth.profile!!)
    }

    /**
     * Reads the profile from the server rather than from local storage, so tests can compare what
     * was saved remotely with AppDataManager.getProfile(app).
     */
    private fun serverProfile(): Profile = runBlocking { (AppDataManager.getProfile() as Result.Success).data!! }

    /**
     * visible() attaches the views to a window, which the isShown checks in the offline test need.
     */
    private fun splash() = Robolectric.buildActivity(SplashActivity::class.java).setup().visible().get()

    /** A guest taps the profile tab; the app asks them to log in, and its confirm button opens the login screen. */
    private fun openLogin(): LoginActivity {
        // Starts the app without a session, so the profile tab raises the login prompt.
        val main = AppRunner.startApp()
        main.findViewById<View>(R.id.profile_nb).performClick()
        // waitFor polls until the dialog fragment exists. Its confirm button starts LoginActivity,
        // which follow returns.
        AppRunner.waitFor { AppRunner.fragment(main, Ighe3Dialog::class.java) }
            .requireView().findViewById<View>(R.id.btn_dialog_selrivel_confirm).performClick()
        return AppRunner.follow(main, LoginActivity::class.java)
    }

    /**
     * The input is typed without a country code; the verify screen is returned once it appears.
     */
    private fun requestCode(login: LoginActivity, input: String): VerifyFragment {
        login.findViewById<EditText>(R.id.etMobileNumber).setText(input)
        login.findViewById<View>(R.id.button_login_login).performClick()
        return AppRunner.waitFor { AppRunner.fragment(login, VerifyFragment::class.java) }
    }

    /**
     * A null code leaves the field empty before the verify button is pressed.
     */
    private fun enterCode(verify: VerifyFragment, code: String?) {
        verify.requireView().findViewById<EditText>(R.id.et_otp_code).setText(code)
        verify.requireView().findViewById<View>(R.id.btn_verifty_otp).performClick()
    }

    private fun openProfilePage(main: MainActivity): ProfileFragment {
        main.findViewById<View>(R.id.profile_nb).performClick()
        return AppRunner.waitFor { AppRunner.fragment(main, ProfileFragment::class.java) }
    }

    @Test
    fun s1_launcherGreetsALoggedInUserRefreshesTheirProfileAndPremiumTokenThenOpensMain() {
        loggedIn(ali)
        // Premium is granted after the stored token was issued, so hasPU finds no claim. After the
        // splash refresh, the token has the claim and the profile's is_premium is true.
        BackendStub.setPremiumDays(ali, 30) // bought after this token was issued: it has no premium claim yet
        assertNull(JWTUtil.hasPU(AppDataManager.getToken(app)))

        val splash = splash()
        assertEquals("نسخه 2.5.3-myket", splash.findViewById<TextView>(R.id.tv_splash_version).text.toString())
        // The welcome line is built from the stored profile's name.
        assertEquals("علی جان! به آی\u200cقصه خوش آمدی!",
            splash.findViewById<TextView>(R.id.tv_splash_custom_welcome_message).text.toString())
        val main = AppRunner.follow(splash, MainActivity::class.java)

        assertNotNull(JWTUtil.hasPU(AppDataManager.getToken(app)))
        assertTrue(AppDataManager.getProfile(app)!!.is_premium)
        // No push token without Google's servers: the failure branch runs and nothing is sent.
        AppRunner.waitFor { ShadowLog.getLogsForTag("ContentValues").firstOrNull { it.msg == "Fetching FCM registration token failed" } }
        assertTrue(BackendStub.received("device-token").isEmpty())
        // Gives the version check time to run; since the server reports this same version, no
        // update sheet may appear.
        AppRunner.settle(500)
        assertNull(AppRunner.fragment(main, NewVersionBottomSheetDialogFragment::class.java)) // the server's version is this one
    }

    @Test
    fun s2_aForcedUpdateKeepsALoggedInUserOnTheUpdateScreen() {
        loggedIn(ali)
        // With force set, even a logged-in user is sent to UpdateActivity instead of main.
        BackendStub.newerVersion(force = true)
        val update = AppRunner.follow(splash(), UpdateActivity::class.java)
        assertEquals(newVersionTitle, update.findViewById<TextView>(R.id.tv_update_brand_text).text.toString())
        // The feature text holds one line per feature, so splitting on newlines gives the three
        // items.
        assertEquals(listOf("پخش روان\u200cتر قصه\u200cها", "کتاب\u200cهای صوتی تازه", "رفع چند ایراد کوچک"),
            update.findViewById<TextView>(R.id.tv_update_fetures).text.split("\n"))
        val button = update.findViewById<Button>(R.id.button_update_btn_open_download_page)

        button.performClick()
        // The first click hands the store link to another app.
        assertEquals("market://details?id=com.selrivel.app", shadowOf(update).nextStartedActivity.dataString)

        // With checkActivities(true), Robolectric throws when no activity takes an intent; the app
        // catches this and shows the "store not found" toast.
        shadowOf(app).checkActivities(true) // now no app on the device takes the store link
        button.performClick()
        assertEquals("استور یافت نشد", AppRunner.lastToast())
    }

    @Test
    fun s3_anOptionalUpdateIsOfferedInMain() {
        // A guest with an optional update still reaches main, where the sheet is offered.
        BackendStub.newerVersion(force = false)
        val main = AppRunner.startApp()
        val sheet = AppRunner.waitFor { AppRunner.fragment(main, NewVersionBottomSheetDialogFragment::class.java) }
        assertEquals(newVersionTitle, sheet.requireView().findViewById<TextView>(R.id.tv_new_version_title).text.toString())
        sheet.requireView().findViewById<View>(R.id.btn_new_version_later).performClick()
        // The later button must remove the sheet; waitFor polls until it is no longer added.
        AppRunner.waitFor { true.takeIf { !sheet.isAdded } }
    }

    @Test
    fun s4_aGuestAsksForACodeByMobileFromTheLoginPrompt() {
        val login = openLogin()
        val number = login.findViewById<EditText>(R.id.etMobileNumber)
        // A leading "0" is refused: the field is cleared and the start-with-9 error is set.
        number.setText("0")
        assertEquals("", number.text.toString())
        assertEquals(login.getString(R.string.error_mobile_number_should_start_with_9), number.error)
        // Nine digits, one fewer than the ten that requestCode types, so the login button stays
        // disabled.
        number.setText("912444555")
        assertFalse(login.findViewById<View>(R.id.button_login_login).isEnabled)

        login.findViewById<View>(R.id.tv_login_terms).performClick()
        assertEquals("https://blog.storyapp.example/terms/", shadowOf(login).nextStartedActivity.dataString)

        val verify = requestCode(login, "9124445555")
        assertEquals(newcomer, verify.requireView().findViewById<TextView>(R.id.tv_verify_otp).text.toString())
        // The code is stored under the formatted number, which shows the request was sent with the
        // "(98)" prefix.
        assertNotNull(BackendStub.lastCode(newcomer))
    }

    @Test
    fun s4_s5_aUserAbroadPicksTheirCountryAndLogsInByEmail() {
        var login = openLogin()
        login.findViewById<View>(R.id.tv_login_country_code).performClick()
        AppRunner.waitFor { AppRunner.fragment(login, CountriesFragment::class.java) }
        // recreate rebuilds the activity as a rotation would; the picker must come back on the new
        // instance, and its list fills only after it loads.
        login = AppRunner.recreate(login) // turning the phone while the picker shows
        val countries = AppRunner.waitFor { AppRunner.fragment(login, CountriesFragment::class.java) }
        val list = countries.requireView().findViewById<RecyclerView>(R.id.rv_countries_list)
        AppRunner.waitFor { list.adapter?.itemCount?.takeIf { it > 0 } }
        // Picking Germany switches the form to email: the hint changes and the switch label offers
        // login by phone.
        AppRunner.pick(list, "آلمان")
        assertEquals("Enter Email", login.findViewById<EditText>(R.id.etMobileNumber).hint.toString())
        assertEquals("ورود با شماره تلفن", login.findViewById<TextView>(R.id.login_with_email_tv).text.toString())

        val verify = requestCode(login, "nima@example.com")
        assertEquals("کد فعال سازی به ایمیل شما ارسال شد:",
            verify.requireView().findViewById<TextView>(R.id.textView31).text.toString())
        // The code is looked up by the email address it was sent to.
        enterCode(verify, BackendStub.lastCode("nima@example.com"))
        AppRunner.follow(login, MainActivity::class.java)
        assertEquals("nima", AppDataManager.getProfile(app)?.username)
    }

    @Test
    fun s5_aNewUserVerifiesTheCodeReachesRegisterAndLogsOutThere() {
        val login = openLogin()
        val verify = requestCode(login, "9124445555")
        val timer = verify.requireView().findViewById<TextView>(R.id.tv_verify_timer)
        // Two digits fail the four-digit check with a toast, before any request is made.
        enterCode(verify, "12")
        assertEquals("تعداد ارقام باید 4 رقم باشد", AppRunner.lastToast())
        val code = BackendStub.lastCode(newcomer)!!
        // Picks a wrong code that differs from the real one: 2222 when the code is 1111, and 1111
        // otherwise.
        enterCode(verify, if (code == "1111") "2222" else "1111")
        AppRunner.waitFor { AppRunner.lastToast()?.takeIf { it == "کد وارد شده اشتباه است" } }
        // A refused code must leave no session stored.
        assertFalse(AppDataManager.userIsLogedIn(app))

        val shown = timer.text.toString()
        // Soon after the request, the timer reads "02 : ss", less than three minutes left. Two
        // seconds later it must differ, and after three more minutes it shows try_again.
        assertTrue(shown, Regex("02 : [0-5]\\d").matches(shown))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNotEquals(shown, timer.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3))
        assertEquals(login.getString(R.string.try_again), timer.text.toString())

        // The real code is still accepted after the timer has run out.
        enterCode(verify, code)
        val register = AppRunner.waitFor { AppRunner.fragment(login, RegisterFragment::class.java) }
        // The session is stored as soon as the code is verified, before registration, and
        // VerifyFragment is removed.
        assertTrue(AppDataManager.userIsLogedIn(app))
        assertNull(AppRunner.fragment(login, VerifyFragment::class.java))

        // Logging out from registration starts a new LoginActivity, finishes the current one and
        // clears the session.
        register.requireView().findViewById<View>(R.id.logout_setting_cv).performClick()
        AppRunner.follow(login, LoginActivity::class.java)
        assertTrue(login.isFinishing)
        assertFalse(AppDataManager.userIsLogedIn(app))
    }

    @Test
    fun s5_theSmsConsentResultVerifiesTheCode() {
        val login = openLogin()
        // Requests a code for ali, whose code the SMS text below carries.
        requestCode(login, "9122222222")
        // Builds the SMS_RETRIEVED broadcast with a status; it is sent with SEND_PERMISSION, as
        // the system sends it.
        fun sms(status: Int) = Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_STATUS, Status(status))
        // A timeout status must start nothing.
        app.sendBroadcast(sms(CommonStatusCodes.TIMEOUT), SmsRetriever.SEND_PERMISSION)
        AppRunner.settle(200)
        assertNull(shadowOf(login).peekNextStartedActivity())

        // The system has an SMS for the app: its consent intent asks the user to share it.
        val consent = Intent("com.google.android.gms.auth.api.phone.USER_CONSENT")
        // A success status carrying a consent intent makes the app start that intent.
        app.sendBroadcast(sms(CommonStatusCodes.SUCCESS).putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent), SmsRetriever.SEND_PERMISSION)
        val asked = AppRunner.waitFor { shadowOf(login).nextStartedActivity }
        assertEquals(consent.action, asked.action)
        // The user allows it, and the system hands back the message.
        shadowOf(login).receiveResult(asked, Activity.RESULT_OK,
            Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "کد ورود شما ${BackendStub.lastCode(ali)}"))
        AppRunner.follow(login, MainActivity::class.java)
        assertEquals("ali", AppDataManager.getProfile(app)?.username)
    }

    @Test
    fun s6_aNewUserRegistersWithThePickersAndReachesMain() {
        val login = openLogin()
        val verify = requestCode(login, "9124445555")
        enterCode(verify, BackendStub.lastCode(newcomer))
        val register = AppRunner.waitFor { AppRunner.fragment(login, RegisterFragment::class.java) }
        val v = register.requireView()
        // The toolbar's left button is hidden while a new user registers.
        assertFalse(v.findViewById<View>(R.id.cv_selrivel_toolbar_left).isShown)

        val photo = v.findViewById<View>(R.id.imv_register_photo)
        // The photo's click listener is attached later, so the test waits until it is present.
        AppRunner.waitFor { true.takeIf { photo.hasOnClickListeners() } }
        photo.performClick()
        val avatars = AppRunner.waitFor { AppRunner.fragment(login, AvatarFragment::class.java) }
        // Index 1 is the avatar later saved as avatar-2.
        AppRunner.pick(avatars.requireView().findViewById(R.id.rv_avatars_list), 1)

        // Provinces must have loaded before the picker is opened.
        AppRunner.waitFor { register.getViewModel().provinces.value }
        v.findViewById<View>(R.id.tv_register_city).performClick()
        val provinces = AppRunner.waitFor { AppRunner.fragment(login, ProvinceFragment::class.java) }
        AppRunner.pick(provinces.requireView().findViewById(R.id.rv_provinces_list), "اصفهان")
        assertEquals("اصفهان", v.findViewById<TextView>(R.id.tv_register_city_value).text.toString())

        // The date picker's default is submitted unchanged: it is shown as "1372/5/23" and saved
        // with a birth_date beginning "1993-08-14".
        v.findViewById<View>(R.id.tv_register_birthday).performClick()
        AppRunner.waitFor { AppRunner.fragment(login, Ighe3DatePicker::class.java) }
            .requireView().findViewById<View>(R.id.btn_date_picker_submit).performClick()
        assertEquals("1372/5/23", v.findViewById<TextView>(R.id.tv_register_birthday_value).text.toString())

        val name = v.findViewById<EditText>(R.id.et_register_name)
        val username = v.findViewById<EditText>(R.id.et_register_username)
        val save = v.findViewById<View>(R.id.register_fr_save_btn)
        v.findViewById<EditText>(R.id.et_register_family_name).setText("رضایی")
        username.setText("reza")
        // With the name empty, saving shows the empty-fields toast and sets an error on the name
        // field.
        save.performClick()
        assertEquals("نام-نام \u200cخانوادگی و یا نام کاربری نمی\u200cتواند خالی باشد", AppRunner.lastToast())
        assertEquals("${login.getString(R.string.name)} ${login.getString(R.string.cant_be_null)}", name.error)
        name.setText("رضا")
        // A Persian username is refused.
        username.setText("رضا")
        save.performClick()
        assertEquals("نام کاربری نمی\u200cتواند فارسی باشد.", AppRunner.lastToast())
        // A Latin username with a dot is accepted, and saving leads to MainActivity.
        username.setText("reza.new")
        save.performClick()

        AppRunner.follow(login, MainActivity::class.java)
        val saved = serverProfile()
        // The server must hold each picked value: Isfahan as prov-2 and the second avatar as
        // avatar-2.
        assertEquals(listOf("رضا", "رضایی", "reza.new", "prov-2", "avatar-2"),
            listOf(saved.name, saved.familyName, saved.username, saved.provinceId, saved.avatarId))
        assertTrue(saved.birth_date!!, saved.birth_date!!.startsWith("1993-08-14"))
        assertEquals("reza.new", AppDataManager.getProfile(app)?.username)
    }

    @Test
    fun s6_aUserEditsTheirProfileFromTheProfilePage() {
        loggedIn(ali)
        val main = AppRunner.startApp()
        val profile = openProfilePage(main)
        // Waits until the profile has loaded the username, shown as "@ali".
        AppRunner.waitFor { profile.requireView().findViewById<TextView>(R.id.tv_profile_username).text.takeIf { it == "@ali" } }
        profile.requireView().findViewById<View>(R.id.profile_setting_btn).performClick()
        val register = AppRunner.waitFor { AppRunner.fragment(main, RegisterFragment::class.java) }
        val v = register.requireView()
        val name = v.findViewById<EditText>(R.id.et_register_name)
        assertEquals("علی", name.text.toString())
        // An existing user cannot change their username.
        assertFalse(v.findViewById<View>(R.id.et_register_username).isEnabled)
        assertFalse(v.findViewById<View>(R.id.tv_register_city).isShown) // the country rule: code 98 hides the province row

        name.setText("علیرضا")
        v.findViewById<EditText>(R.id.et_register_about_me).setText("پدر یک قصه\u200cدوست")
        v.findViewById<View>(R.id.register_fr_save_btn).performClick()
        // Saving removes the register screen; the test waits until it is gone.
        AppRunner.waitFor { true.takeIf { !register.isAdded } }
        val saved = serverProfile()
        // The about-me text is saved as summery, and provinceId stays prov-2 even though the
        // province row was hidden.
        assertEquals(listOf("علیرضا", "پدر یک قصه\u200cدوست", "prov-2"), listOf(saved.name, saved.summery, saved.provinceId))
        assertEquals("علیرضا", AppDataManager.getProfile(app)?.name)
        assertEquals("پدر یک قصه\u200cدوست", profile.requireView().findViewById<TextView>(R.id.tv_profile_description).text.toString())
    }

    @Test
    fun s7_aUserLogsOutFromTheSettingsSheetAndStaysOut() {
        // The tokens issued by loggedIn are already expired. The setting is restored before the
        // start, so the refresh the start makes yields a valid token.
        BackendStub.accessTokenSeconds = -1 // the start refreshes the token
        loggedIn(ali)
        BackendStub.accessTokenSeconds = 3600
        val main = AppRunner.startApp()
        openProfilePage(main).requireView().findViewById<View>(R.id.help_btn).performClick()
        // The help button shows a bottom sheet, taken here as the latest dialog.
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertEquals("version: 2.5.3-myket", sheet.findViewById<TextView>(R.id.version_tv)!!.text.toString())
        sheet.findViewById<View>(R.id.logout_setting_cv)!!.performClick()
        AppRunner.follow(main, LoginActivity::class.java)
        assertTrue(main.isFinishing)
        assertFalse(AppDataManager.userIsLogedIn(app))
        assertNull(AppDataManager.getProfile(app))
        // Starts the app again to check that a refresh left over from the first session does not
        // restore the login.
        AppRunner.startApp() // opened again later: the earlier refresh does not log the user back in
        assertFalse(AppDataManager.userIsLogedIn(app))
    }

    @Test
    fun s7_anExpiredTokenIsRefreshedAndARefusedRefreshEndsTheSession() {
        BackendStub.accessTokenSeconds = -1
        loggedIn(ali)
        BackendStub.accessTokenSeconds = 3600
        // Keeps the expired token so the test can show the start replaced it.
        val expired = AppDataManager.getToken(app)
        val main = AppRunner.startApp() // the calls answer 401 until the app refreshes the token and retries
        assertNotEquals(expired, AppDataManager.getToken(app))
        assertEquals("ali", AppDataManager.getProfile(app)?.username)

        BackendStub.revokeTokens() // the server ends the session: the refresh is refused too
        main.findViewById<View>(R.id.profile_nb).performClick()
        AppRunner.follow(main, LoginActivity::class.java)
        assertTrue(main.isFinishing)
        assertFalse(AppDataManager.userIsLogedIn(app))
        AppRunner.settle() // the screen's other refused calls end too; they may count refreshes after the logout
        // Logs out once more after settling, so the next login starts from an empty store.
        AppDataManager.logOut(app)

        BackendStub.accessTokenSeconds = -1 // the next session starts with a refresh again
        loggedIn(ali)
        BackendStub.accessTokenSeconds = 3600
        // This call runs through AppDataManager, so the expired token is refreshed before the
        // profile is read.
        assertEquals("ali", serverProfile().username)
        // The app's main thread takes the refreshed token that this call posted; a looper reset would leave it pending.
        AppRunner.settle(0)
    }

    @Test
    fun s8_aPushMessageBecomesANotificationThatOpensTheApp() {
        // The service is created directly, so messages can be delivered to it without any network.
        val service = Robolectric.buildService(Ighe3FirebaseMessagingService::class.java).create().get()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // A data-only message must post no notification.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("story", "1") })) // data only
        assertTrue(notifications.allNotifications.isEmpty())

        // The gcm.n keys mark a notification payload; single() then requires exactly one
        // notification posted.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1"); putString("gcm.n.title", "قصه تازه"); putString("gcm.n.body", "امشب یک قصه تازه داریم")
        }))
        val shown = notifications.allNotifications.single()
        assertEquals("قصه تازه", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("امشب یک قصه تازه داریم", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // Sending the content intent must start SplashActivity, and following that splash must
        // reach main.
        shown.contentIntent.send() // the user taps it
        val opened = AppRunner.waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(SplashActivity::class.java.name, opened.component?.className)
        AppRunner.follow(Robolectric.buildActivity(SplashActivity::class.java, opened).setup().get(), MainActivity::class.java)
    }

    @Test
    fun splashOffersRetryWhenOfflineAndAGuestIsForcedToUpdateToo() {
        // Reads the port before stopping, so the finally block restarts the backend on the same
        // port even if an assertion fails.
        val port = URI(System.getProperty("selrivel.api.url")).port
        BackendStub.stop()
        val splash = try {
            splash().also { s ->
                AppRunner.waitFor { s.findViewById<View>(R.id.btn_splash_retry).takeIf { it.isShown } }
                assertFalse(s.findViewById<View>(R.id.splash_pb_loading).isShown)
            }
        } finally {
            BackendStub.start(port)
        }
        // No activity may be started while the backend is unreachable.
        assertNull(shadowOf(splash).peekNextStartedActivity())

        // A forced update also applies to a guest: after retry, the loading bar shows at once and
        // the splash goes to UpdateActivity.
        BackendStub.newerVersion(force = true)
        splash.findViewById<View>(R.id.btn_splash_retry).performClick()
        assertTrue(splash.findViewById<View>(R.id.splash_pb_loading).isShown)
        AppRunner.follow(splash, UpdateActivity::class.java)
    }
}
