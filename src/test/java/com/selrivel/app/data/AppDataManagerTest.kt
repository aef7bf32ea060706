package com.selrivel.app.data

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.selrivel.app.data.model.Auth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDataManagerTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun clean() = AppDataManager.logOut(context)

    @Test
    fun loginStateLivesInPreferencesUntilLogout() {
        assertFalse(AppDataManager.userIsLogedIn(context))
        AppDataManager.setUserLogedIn(Auth("access", "refresh", false), context)
        assertTrue(AppDataManager.userIsLogedIn(context))
        assertEquals("access", AppDataManager.getToken(context))

        AppDataManager.setUserLogedIn(null, context)
        assertEquals("access", AppDataManager.getToken(context))

        AppDataManager.logOut(context)
        assertFalse(AppDataManager.userIsLogedIn(context))
        assertNull(AppDataManager.getProfile(context))
    }
}
