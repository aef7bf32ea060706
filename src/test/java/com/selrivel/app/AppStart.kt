package com.selrivel.app

import com.selrivel.app.ui.main.MainActivity
import com.selrivel.app.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see README): starts the backend stand-in, launches the launcher activity with the app's
 * own Application, lets the app run to its first screens, and saves and prints each of them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        TestBackend.fresh()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().visible().get()
        show(splash, "1-splash")
        val main = AppRunner.follow(splash, MainActivity::class.java)
        AppRunner.settle(5000)
        show(main, "2-home")
    }

    private fun show(activity: android.app.Activity, name: String) {
        val file = AppRunner.screenshot(activity, name)
        println("== ${activity.javaClass.simpleName}: $file")
        AppRunner.texts(activity).forEach { println("   $it") }
    }
}
