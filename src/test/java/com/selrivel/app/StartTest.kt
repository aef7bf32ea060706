/*
 * Checks that starting from SplashActivity reaches MainActivity's home screen and that the home
 * screen fills from the backend stub, with TestBackend.fresh() run before each test.
 */
package com.selrivel.app

import androidx.recyclerview.widget.RecyclerView
import com.selrivel.app.widget.ImageSlider
import com.selrivel.app.ui.main.ui.gallery.GalleryFragment
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun clean() = TestBackend.fresh()

    @Test
    fun launcherReachesTheHomeScreenWithTheBackendsStoriesAndBanners() {
        val main = AppRunner.startApp()
        val home = AppRunner.waitFor { main.supportFragmentManager.fragments.filterIsInstance<GalleryFragment>().firstOrNull() }
        val view = home.requireView()
        // Each wait loops until its list has at least one item: takeIf turns a zero count into
        // null, and null keeps waitFor polling. This holds for the banner list, the slider's pager
        // and the audio book list.
        AppRunner.waitFor { view.findViewById<RecyclerView>(R.id.banners_first_rv).adapter?.itemCount?.takeIf { it > 0 } }
        AppRunner.waitFor { view.findViewById<ImageSlider>(R.id.imageSlider_gallery).returnViewPager().adapter?.count?.takeIf { it > 0 } }
        AppRunner.waitFor { view.findViewById<RecyclerView>(R.id.audio_books_rv).adapter?.itemCount?.takeIf { it > 0 } }
        assertTrue(AppRunner.texts(main).contains("کدو قلقله‌زن"))
    }
}
