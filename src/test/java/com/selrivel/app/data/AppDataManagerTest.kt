/*
 * Tests AppDataManager's session handling against the backend stub, under a bare Application. It
 * covers the login state kept in preferences, the code login followed by a profile call, and what
 * follows when the access token has expired or refreshing is refused. TestBackend.fresh() logs out
 * and resets the stub first, so no session carries over.
 */
package com.selrivel.app.data

import android.app.Application
import android.os.Looper
import com.selrivel.app.TestBackend
import com.selrivel.app.data.model.Auth
import com.selrivel.app.data.remote.AppApiHelper
import com.selrivel.app.data.remote.Result
import com.selrivel.stub.BackendStub
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDataManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val mobile = "(98)9122222222"

    @Before
    fun clean() = TestBackend.fresh()

    /**
     * Follows the app's two steps: request a code for the number, read back the code the stub
     * recorded, verify it, then store the returned Auth as the session.
     */
    private fun logIn(): Auth = runBlocking {
        assertTrue(AppDataManager.login(mobile) is Result.Success)
        val auth = (AppDataManager.verifyOTP(mobile, BackendStub.lastCode(mobile)!!) as Result.Success).data!!
        AppDataManager.setUserLogedIn(auth, context)
        auth
    }

    @Test
    fun loginStateLivesInPreferencesUntilLogout() {
        assertFalse(AppDataManager.userIsLogedIn(context))
        AppDataManager.setUserLogedIn(Auth("access", "refresh", false), context)
        assertTrue(AppDataManager.userIsLogedIn(context))
        assertEquals("access", AppDataManager.getToken(context))

        // Null leaves the stored token as it was; only logOut clears the session, after which no
        // profile is kept either.
        AppDataManager.setUserLogedIn(null, context)
        assertEquals("access", AppDataManager.getToken(context))

        AppDataManager.logOut(context)
        assertFalse(AppDataManager.userIsLogedIn(context))
        assertNull(AppDataManager.getProfile(context))
    }

    @Test
    fun codeLoginThenProfileWithTheToken() = runBlocking {
        assertTrue(AppDataManager.getProfile() is Result.Error)
        logIn()
        assertEquals(mobile, (AppDataManager.getProfile() as Result.Success).data?.mobile)
        val wrong = AppDataManager.verifyOTP(mobile, "0000") as Result.Error
        // The refusal carries a message with at least one character from the Arabic block
        // U+0600..U+06FF.
        assertTrue(wrong.exception.any { it in '\u0600'..'\u06FF' })
    }

    @Test
    fun expiredTokenIsRefreshedAndTheCallRetried() = runBlocking {
        // A negative lifetime makes the stub issue an already expired token. The lifetime goes
        // back to an hour before the profile call, so the refreshed token works and the retried
        // call succeeds.
        BackendStub.accessTokenSeconds = -1
        val first = logIn()
        BackendStub.accessTokenSeconds = 3600
        assertEquals(mobile, (AppDataManager.getProfile() as Result.Success).data?.mobile)
        // tokenRefreshed is LiveData, and its value is read only after the main looper has run
        // queued work.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotEquals(first.access_token, AppApiHelper.tokenRefreshed.value?.access_token)
    }

    @Test
    fun aTokenStillRefusedAfterRefreshingEndsInLogout() = runBlocking {
        BackendStub.accessTokenSeconds = -1
        logIn()
        var logout: Boolean? = null
        AppDataManager.observeNeedToLogout().observeForever { logout = it }
        // Every token issued here is expired, so even the refreshed one is refused. withTimeout
        // bounds the call, so a call that never returns fails the test.
        assertTrue(withTimeout(10000) { AppDataManager.getProfile() } is Result.Error)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, logout)
    }

    @Test
    fun refusedRefreshAsksForLogout() = runBlocking {
        logIn()
        BackendStub.revokeTokens()
        var logout: Boolean? = null
        AppDataManager.observeNeedToLogout().observeForever { logout = it }
        AppDataManager.getProfile()
        AppDataManager.getProfile()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, logout)
    }
}
