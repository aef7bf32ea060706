package com.selrivel.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.selrivel.app.data.AppDataManager
import com.selrivel.app.data.remote.Result
import com.selrivel.app.ui.main.MainActivity
import com.selrivel.app.ui.splash.SplashActivity
import com.selrivel.stub.BackendStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Runs the app as a user does, under Robolectric: from one screen to the next, against the backend stand-in. */
object AppRunner {
    private val opened = mutableListOf<ActivityController<*>>()

    /** Lets the main looper and the app's background work (network, coroutines) run until [value] gives one ([what] names it in a failure). */
    fun <T : Any> waitFor(timeoutMs: Long = 15000, what: (() -> String)? = null, value: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            if (System.currentTimeMillis() > end) fail("timed out waiting" + (what?.let { " for " + it() } ?: ""))
            Thread.sleep(20)
        }
    }

    /** Lets the app run for a while with nothing to wait for. */
    fun settle(ms: Long = 1000) {
        val end = System.currentTimeMillis() + ms
        waitFor(ms + 1000) { if (System.currentTimeMillis() > end) true else null }
    }

    /** Starts the app from its launcher (SplashActivity) and follows it to MainActivity. */
    fun startApp(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).also { opened.add(it) }.setup().visible().get()
        return follow(splash, MainActivity::class.java)
    }

    /** Opens the activity that [from] starts next, as the system would. */
    fun <A : Activity> follow(from: Activity, cls: Class<A>): A {
        val intent = waitFor { shadowOf(from).nextStartedActivity }
        assertEquals(cls.name, intent.component?.className)
        return Robolectric.buildActivity(cls, intent).also { opened.add(it) }.setup().visible().get()
    }

    /**
     * Destroys the activities opened here, as leaving the app does, so that their fragments stop observing the
     * app's companion LiveData before the next test (Robolectric keeps those across tests).
     */
    fun closeAll() {
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
    }

    /** Recreates [activity] as turning the phone does, and gives the new instance. */
    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> recreate(activity: A): A = (opened.first { it.get() === activity } as ActivityController<A>).recreate().get()

    /** Sends [activity] to the background, as the home button does; its controller brings it back. */
    fun background(activity: Activity): ActivityController<*> = opened.first { it.get() === activity }.pause().stop()

    /** Logs in with the one-time code the backend stand-in sent, and keeps the session as the login screens do. */
    fun logIn(mobile: String) = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(AppDataManager.login(mobile) is Result.Success)
        AppDataManager.setUserLogedIn((AppDataManager.verifyOTP(mobile, BackendStub.lastCode(mobile)!!) as Result.Success).data, app)
    }

    /** The newest fragment of type [F] that [activity] shows (waits for it). */
    inline fun <reified F : Fragment> fragment(activity: FragmentActivity): F =
        waitFor { activity.supportFragmentManager.fragments.filterIsInstance<F>().lastOrNull() }

    /** Taps [view] the way a user can: only when it is shown and enabled. */
    fun click(view: View) {
        assertTrue("not shown or not enabled: $view", view.isShown && view.isEnabled)
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits until the app's own toast (Ighe3Toast) has shown [message]. */
    fun toast(message: String) = waitFor { ShadowToast.showedCustomToast(message, R.id.zbn_toast_tv_message).takeIf { it } }

    /** The texts a user sees on the screen. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The texts a user sees in [view] (a dialog's, a list row's). */
    fun texts(view: View): List<String> = mutableListOf<String>().also { collect(view, it) }

    /** The screen on top of MainActivity's fragment container. */
    fun top(main: MainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.frameLayout_main)

    /** The row of [list] at [position], once the list shows it (scrolled to it). */
    fun row(list: RecyclerView, position: Int): View = waitFor {
        list.findViewHolderForAdapterPosition(position)?.itemView
            ?: null.also { if (position < (list.adapter?.itemCount ?: 0)) list.scrollToPosition(position) }
    }

    /** The row of [list] that shows [text], once the list has one (scrolling through the list). */
    fun row(list: RecyclerView, text: String): View {
        var position = 0
        return waitFor(what = { "a row showing $text among ${list.adapter?.itemCount} rows: ${texts(list)}" }) {
            list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { v -> texts(v).any { text in it } }
                ?: null.also {
                    val count = list.adapter?.itemCount ?: 0
                    if (count > 0) {
                        position = (position + 1) % count
                        list.scrollToPosition(position)
                    }
                }
        }
    }

    private fun collect(view: View, out: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    /** The shown fragment of [cls] in [activity], also inside other fragments and sheets, once its view exists. */
    fun <F : Fragment> fragment(activity: FragmentActivity, cls: Class<F>): F? = find(activity.supportFragmentManager, cls)

    private fun <F : Fragment> find(fm: FragmentManager, cls: Class<F>): F? = fm.fragments.asReversed().firstNotNullOfOrNull {
        if (cls.isInstance(it) && it.isAdded && it.view != null) cls.cast(it) else find(it.childFragmentManager, cls)
    }

    /** The text of the last toast shown (the app's own toasts carry it in their view). */
    fun lastToast(): String? = ShadowToast.getLatestToast()?.let { toast ->
        toast.view?.let { mutableListOf<String>().apply { allTexts(it, this) }.joinToString(" ") } ?: ShadowToast.getTextOfLatestToast()
    }

    /** Taps the item at [position] of [list] through a view its adapter binds, as a user taps a row. */
    fun pick(list: RecyclerView, position: Int) = bound(list, position).performClick()

    /** Taps the first item of [list] that shows [text]. */
    fun pick(list: RecyclerView, text: String) = (0 until list.adapter!!.itemCount).map { bound(list, it) }
        .first { text in mutableListOf<String>().apply { allTexts(it, this) } }.performClick()

    private fun bound(list: RecyclerView, position: Int): View {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
    }

    private fun allTexts(view: View, out: MutableList<String>) {
        if (view is TextView) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) allTexts(view.getChildAt(i), out)
    }

    /** Saves what the screen shows as target/screens/[name].png (needs @GraphicsMode(NATIVE)). */
    fun screenshot(activity: Activity, name: String): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return File("target/screens/$name.png").apply {
            parentFile.mkdirs()
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
