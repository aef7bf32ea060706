/*
 * Robolectric journeys through the audiobook library, book page, purchase and playback, plus story
 * playback, each started from the launcher after TestBackend.fresh() clears state. Tests log in
 * first as owner, who owns one book, or reader, who owns none. They then tap through views and
 * wait for fragments found by class through AppRunner. Player internals are reached by reflection
 * through the helpers at the bottom: the ExoPlayer, its media URIs, the event listener and the
 * data source factory. Started and stopped services are read from the application's shadow.
 */
package com.selrivel.app.jobs

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.media.AudioManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.selrivel.app.AppRunner
import com.selrivel.app.BaseApplication
import com.selrivel.app.R
import com.selrivel.app.TestBackend
import com.selrivel.app.data.AppDataManager
import com.selrivel.app.data.remote.Result
import com.selrivel.app.player.AudioBookPlayerService
import com.selrivel.app.player.PlayerService
import com.selrivel.app.service.ExoPlayerDownloadUtil
import com.selrivel.app.ui.main.MainActivity
import com.selrivel.app.ui.main.ui.AudioBookPlayer.ChaptersActivity
import com.selrivel.app.ui.main.ui.AudioBookPlayer.books.fragments.AllBooksFragment
import com.selrivel.app.ui.main.ui.AudioBookPlayer.books.fragments.MyBooksFragment
import com.selrivel.app.ui.main.ui.AudioBookPlayer.viewPagerFragments.AboutBookViewPager
import com.selrivel.app.ui.main.ui.AudioBookPlayer.viewPagerFragments.BuyBookFragment
import com.selrivel.app.ui.main.ui.AudioBookPlayer.viewPagerFragments.PlayAudioBookViewPager
import com.selrivel.app.ui.main.ui.audioPlayer.AudioBookPlayerFragment
import com.selrivel.app.ui.main.ui.audioPlayer.AudioBookPlayerFragmentPreview
import com.selrivel.app.ui.main.ui.audioPlayer.AudioPlayerFragment
import com.selrivel.app.ui.main.ui.storyDetail.StoryDetailNewFragment
import com.selrivel.app.ui.main.ui.wallet.factor.FactorFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The audiobook jobs A1-A4 and story playback C6, run from the launcher against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h1400dp")
class AudioJobsTest {
    /**
     * A getter, so every use asks RuntimeEnvironment for the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The tests expect this number to own exactly one book and the reader's number to own none.
     */
    private val owner = "(98)9121111111"
    private val reader = "(98)9122222222"
    /**
     * Base of the expected media URLs that the players' URIs are compared with.
     */
    private val host = "https://api.storyapp.example/"

    @Before
    fun clean() = TestBackend.fresh()

    // ---------------------------------------------------------------- A1 library

    @Test
    fun a1_libraryListsAllBooksAndTheOwnersBooks() {
        AppRunner.logIn(owner)
        val main = AppRunner.startApp()
        openLibrary(main)
        // waitForList waits for exactly three laid-out rows, so titles reads the shown rows in
        // order.
        val all = waitForList(main, AllBooksFragment::class.java, R.id.all_books_rv, 3)
        assertEquals(listOf("سفرهای سندباد", "افسانه‌های کهن", "کدو قلقله‌زن"), titles(all))

        openMyBooks(main)
        val mine = waitForList(main, MyBooksFragment::class.java, R.id.myBook_rec, 1)
        assertEquals(listOf("کدو قلقله‌زن"), titles(mine))
        // With a book in the list, the not-found text must be hidden.
        assertFalse(AppRunner.fragment(main, MyBooksFragment::class.java)!!.requireView().findViewById<View>(R.id.notFoundTv).isShown)
    }

    @Test
    fun myBooksOfAReaderWithoutBooksShowTheEmptyMessage() {
        AppRunner.logIn(reader)
        val main = AppRunner.startApp()
        openLibrary(main)
        openMyBooks(main)
        // The wait needs both an adapter and the shown not-found text, so the zero count below is
        // read only once the page is in its empty state.
        val page = AppRunner.waitFor { AppRunner.fragment(main, MyBooksFragment::class.java)?.view?.takeIf {
            it.findViewById<RecyclerView>(R.id.myBook_rec).adapter != null && it.findViewById<View>(R.id.notFoundTv).isShown } }
        assertEquals(0, page.findViewById<RecyclerView>(R.id.myBook_rec).adapter!!.itemCount)
        assertTrue(page.findViewById<View>(R.id.iv_notFound).isShown)
        assertTrue("کتابی" in AppRunner.texts(main).joinToString())
    }

    // ---------------------------------------------------------------- A2 book page

    @Test
    fun a2_bookPageShowsPricesCreditsAndPlaysTheFreeDemo() {
        AppRunner.logIn(reader)
        val main = AppRunner.startApp()
        openLibrary(main)
        // pick binds a fresh view holder per position and taps the first one showing the title, so
        // the row need not be on screen.
        AppRunner.pick(waitForList(main, AllBooksFragment::class.java, R.id.all_books_rv, 3), "کدو قلقله‌زن")

        // buy page: the struck-through list price and the price
        val buy = AppRunner.waitFor { AppRunner.fragment(main, BuyBookFragment::class.java)?.view }
        // Prices show as bare digits followed directly by the currency word, with no grouping or
        // space.
        assertEquals("600000ریال", buy.findViewById<TextView>(R.id.offPriceTv).text.toString())
        assertEquals("450000ریال", buy.findViewById<TextView>(R.id.priceTv).text.toString())

        // about page: description, the free demo playing, the credits sheet
        main.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        // Tab 1 is the about page; its fragment is waited for until it has a view.
        val about = AppRunner.waitFor { AppRunner.fragment(main, AboutBookViewPager::class.java)?.takeIf { it.view != null } }
        assertTrue(about.requireView().findViewById<TextView>(R.id.audio_book_descriptionTv).text.contains("پیرزنی"))
        val player = (app as BaseApplication).getAudioBookPlayer()
        // Opening the about page queues the demo: one media item at book 1's demo URL,
        // playWhenReady set, and the book player service started.
        assertEquals(listOf(host + "v5/book/demo/1"), urls(player))
        assertTrue(exo(player).playWhenReady)
        assertTrue(AudioBookPlayerService::class.java.name in startedServices())
        // with the app in the background, another app taking the audio focus for good pauses the demo
        val away = AppRunner.background(main)
        // Calls the focus listener the app registered last, as the system does when another app
        // takes focus for good.
        shadowOf(app.getSystemService(AudioManager::class.java)).lastAudioFocusRequest.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        assertFalse(exo(player).playWhenReady)
        // The controller returned by background brings the activity back before the page is used
        // again.
        away.start().resume()

        about.requireView().findViewById<View>(R.id.iv_more_audioBook).performClick()
        val sheet = AppRunner.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        val credits = AppRunner.waitFor { sheet.findViewById<RecyclerView>(R.id.rv_author).takeIf { it.childCount > 0 } }
        // The credits list may not lay out every row at once. So it scrolls to each position,
        // settles and collects the texts seen, which can repeat.
        val names = (0 until credits.adapter!!.itemCount).flatMap { credits.scrollToPosition(it); AppRunner.settle(100); AppRunner.texts(credits) }
        assertTrue(names.containsAll(listOf("رضا فرهمند", "گوینده", "حسین کاظمی", "نویسنده", "نگار سلیمانی", "تصویرگر")))
        sheet.dismiss()

        // leaving the book page stops its timer and brings up the demo's mini player
        main.findViewById<View>(R.id.iv_back_audio_book_iv).performClick()
        val mini = AppRunner.waitFor { AppRunner.fragment(main, AudioBookPlayerFragmentPreview::class.java)?.view }
        assertEquals("شنیدن نسخه نمونه", mini.findViewById<TextView>(R.id.tv_audio_player_description).text.toString())
        assertEquals("کدو قلقله‌زن", mini.findViewById<TextView>(R.id.tv_audio_player_title).text.toString())
        // The about page's timer comes from the fragment, and its shadow reports it not running
        // once the page is left.
        assertFalse(shadowOf(about.timer!!).hasStarted())

        // the mini player opens the book as an owned one: the server refuses, the app says so and offers it for sale
        mini.findViewById<View>(R.id.cardView_audio_player_root).performClick()
        // The server refuses the demo book as an owned one. The app shows its own toast and goes
        // to the buy page, with no play page left behind.
        AppRunner.toast("این کتاب را نخریده\u200cاید؛ برای شنیدن همه\u200cی فصل\u200cها ابتدا آن را بخرید")
        AppRunner.waitFor { AppRunner.fragment(main, BuyBookFragment::class.java)?.view }
        assertEquals(null, AppRunner.fragment(main, PlayAudioBookViewPager::class.java))
    }

    @Test
    fun a2_ownerPicksAChapterFromTheChapterList() {
        AppRunner.logIn(owner)
        val main = AppRunner.startApp()
        openOwnedBook(main)
        val play = AppRunner.waitFor { AppRunner.fragment(main, PlayAudioBookViewPager::class.java)?.view }
        assertEquals("فصل اول: راه افتادن", play.findViewById<TextView>(R.id.title_chapterTv).text.toString())
        val player = (app as BaseApplication).getAudioBookPlayer()
        // the page follows the player: when it reports that it stopped playing, the page shows its play button
        (field(player, "eventListener") as Player.Listener).onIsPlayingChanged(false)
        // The button counts as switched once its drawable was created from the play icon resource.
        AppRunner.waitFor { play.findViewById<ImageView>(R.id.btn_play_audioBook).takeIf { shadowOf(it.drawable).createdFromResId == R.drawable.ic_player_play } }

        play.findViewById<View>(R.id.all_seriesBtn).performClick()
        // The chapter list is a separate activity started by main; follow builds it from the
        // started intent.
        val chapters = AppRunner.follow(main, ChaptersActivity::class.java)
        val list = AppRunner.waitFor { chapters.findViewById<RecyclerView>(R.id.rv_chapters).takeIf { it.childCount == 3 } }
        AppRunner.pick(list, "فصل دوم: گرگ گرسنه")
        assertTrue(chapters.isFinishing)
        val asked = shadowOf(main).nextStartedActivityForResult
        // Robolectric does not pass results between these activities by itself. So the result set
        // by chapters is handed to main for the request main made.
        shadowOf(main).receiveResult(asked.intent, shadowOf(chapters).resultCode, shadowOf(chapters).resultIntent)
        // The player moves to the picked chapter and keeps playing.
        AppRunner.waitFor { player.currentChapter?.takeIf { it.chapterName == "فصل دوم: گرگ گرسنه" } }
        assertTrue(exo(player).playWhenReady)
    }

    // ---------------------------------------------------------------- A3 buying a book

    @Test
    fun a3_anUnpaidStorePurchaseFailsAndTheBooksPlanOpensTheInvoice() {
        AppRunner.logIn(reader)
        val main = AppRunner.startApp()
        openLibrary(main)
        AppRunner.pick(waitForList(main, AllBooksFragment::class.java, R.id.all_books_rv, 3), "سفرهای سندباد")
        val buy = AppRunner.waitFor { AppRunner.fragment(main, BuyBookFragment::class.java)?.view }
        // The reader does not own this book, so the bought label is hidden.
        assertFalse(buy.findViewById<View>(R.id.isBookBought_text).isShown)
        buy.findViewById<View>(R.id.buy_audio_bookBtn).performClick()

        // The unpaid purchase ends with the app's failure toast. Then the invoice page opens,
        // showing the book's purchase title.
        AppRunner.toast("پرداخت انجام نشد")
        AppRunner.waitFor { AppRunner.fragment(main, FactorFragment::class.java)?.view }
        AppRunner.waitFor { AppRunner.texts(main).firstOrNull { it == "خرید کتاب صوتی سفرهای سندباد" } }
        // Exactly one order appears in the wallet history, read straight from AppDataManager on
        // the test thread.
        val orders = runBlocking { (AppDataManager.getWalletHistory() as Result.Success).data!!.items!! }
        assertEquals(1, orders.size)
    }

    @Test
    fun a3_buyingNeedsALoginAndABoughtBookHasNoBuyButton() {
        // logged out: the buy button asks for a login and starts no purchase
        var main = AppRunner.startApp()
        openLibrary(main)
        AppRunner.pick(waitForList(main, AllBooksFragment::class.java, R.id.all_books_rv, 3), "سفرهای سندباد")
        var buy = AppRunner.waitFor { AppRunner.fragment(main, BuyBookFragment::class.java)?.view }
        buy.findViewById<View>(R.id.buy_audio_bookBtn).performClick()
        // Logged out, tapping buy brings up a dialog. After a short settle no toast has been
        // shown, so no purchase began.
        AppRunner.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        AppRunner.settle(300)
        assertTrue(shadowOf(app).shownToasts.isEmpty())

        // the owner opening the book from the home strip reaches its store page: bought, no buy button
        AppRunner.logIn(owner)
        main = AppRunner.startApp()
        // The home strip counts as loaded once all three books are laid out.
        AppRunner.pick(AppRunner.waitFor { main.findViewById<RecyclerView>(R.id.audio_books_rv).takeIf { it.childCount == 3 } }, "کدو قلقله‌زن")
        buy = AppRunner.waitFor { AppRunner.fragment(main, BuyBookFragment::class.java)?.view }
        // For the owner, the bought label shows and the buy button is hidden.
        assertTrue(buy.findViewById<View>(R.id.isBookBought_text).isShown)
        assertFalse(buy.findViewById<View>(R.id.buy_audio_bookBtn).isShown)
    }

    // ---------------------------------------------------------------- A4 book playback

    @Test
    fun a4_ownedChaptersPlayWithTheServiceNotificationAndMiniPlayer() {
        AppRunner.logIn(owner)
        val main = AppRunner.startApp()
        openOwnedBook(main)
        val play = AppRunner.waitFor { AppRunner.fragment(main, PlayAudioBookViewPager::class.java)?.takeIf { it.view != null } }

        val player = (app as BaseApplication).getAudioBookPlayer()
        // An owned book queues all three chapters as file URLs for book 1, numbered 1 to 3,
        // starting at the first.
        assertEquals((1..3).map { host + "v5/withouttoken/book/file/1/$it" }, urls(player))
        assertEquals("فصل اول: راه افتادن", player.currentChapter!!.chapterName)
        assertTrue(exo(player).playWhenReady)

        val started = Intent(app, AudioBookPlayerService::class.java)
        assertTrue(started.component!!.className in startedServices())
        // Robolectric does not run the started service, so it is built from the same intent and
        // started by hand to read its foreground notification.
        val service = Robolectric.buildService(AudioBookPlayerService::class.java, started).create().startCommand(0, 1)
        val note = AppRunner.waitFor { shadowOf(service.get()).lastForegroundNotification }
        assertEquals("کدو قلقله‌زن", note.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("فصل اول: راه افتادن", note.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // A media session token in the notification lets the system show media controls.
        assertNotNull(note.extras.getParcelable(Notification.EXTRA_MEDIA_SESSION))
        assertNotificationShowsUntilTheServiceEnds(service, AudioBookPlayerService.PLAYBACK_CHANEL_ID, player)

        // leaving the book page stops its timer; the book's mini player shows, opens the book again and controls the player
        main.findViewById<View>(R.id.iv_back_audio_book_iv).performClick()
        var mini = AppRunner.waitFor { AppRunner.fragment(main, AudioBookPlayerFragment::class.java)?.view }
        // The book page's timer is not running once the page is left.
        assertFalse(shadowOf(play.timer!!).hasStarted())
        assertEquals("فصل اول: راه افتادن", mini.findViewById<TextView>(R.id.tv_audio_player_description).text.toString())
        mini.findViewById<View>(R.id.cardView_audio_player_root).performClick()
        // Tapping the mini player opens a new play page, a different instance from the first,
        // still at the first chapter.
        AppRunner.waitFor { AppRunner.fragment(main, PlayAudioBookViewPager::class.java)?.takeIf { it !== play && it.view != null } }
        assertEquals(0, player.currentPlaylistIndex)
        main.findViewById<View>(R.id.iv_back_audio_book_iv).performClick()
        // Back again, the mini player must be shown before its buttons are tapped.
        mini = AppRunner.waitFor { AppRunner.fragment(main, AudioBookPlayerFragment::class.java)?.view?.takeIf { it.isShown } }
        mini.findViewById<View>(R.id.iv_audio_player_play_pause).performClick()
        assertFalse(exo(player).playWhenReady)
        // Closing empties the playlist and stops the book service.
        mini.findViewById<View>(R.id.iv_audio_player_close).performClick()
        assertTrue(player.playlist.isEmpty())
        assertTrue(AudioBookPlayerService::class.java.name in stoppedServices())
    }

    // ---------------------------------------------------------------- C6 story playback

    @Test
    fun c6_storyPlaysWithItsServiceNotificationAndMiniPlayer() {
        val main = AppRunner.startApp()
        openStory4(main)
        // Stories play through a separate player, ghessehPlayer, and a separate PlayerService.
        val player = (app as BaseApplication).ghessehPlayer
        // host ends in a slash and the path starts with one, so the expected URL holds two slashes
        // in a row.
        assertEquals(listOf(host + "/v1/media/download/stories/story-4/audio.mp3"), urls(player))
        assertTrue(exo(player).playWhenReady)

        val started = Intent(app, PlayerService::class.java)
        assertTrue(started.component!!.className in startedServices())
        val service = Robolectric.buildService(PlayerService::class.java, started).create().startCommand(0, 1)
        val note = AppRunner.waitFor { shadowOf(service.get()).lastForegroundNotification }
        assertEquals("پری دریایی و دریای پاک", note.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertNotificationShowsUntilTheServiceEnds(service, PlayerService.PLAYBACK_CHANEL_ID, player)

        // leaving the story page brings up the mini player, which opens the story page again
        main.findViewById<View>(R.id.iv_back).performClick()
        var mini = AppRunner.waitFor { AppRunner.fragment(main, AudioPlayerFragment::class.java)?.view }
        assertEquals("پری دریایی و دریای پاک", mini.findViewById<TextView>(R.id.tv_audio_player_title).text.toString())
        mini.findViewById<View>(R.id.cardView_audio_player_root).performClick()
        AppRunner.waitFor { AppRunner.fragment(main, StoryDetailNewFragment::class.java)?.view }
        // Reopening from the mini player keeps the same single-item playlist instead of queueing
        // the story again.
        assertEquals(1, player.playlist.size)
        // a screen opened from the story page shows the mini player again, and the story page hides it again
        main.findViewById<View>(R.id.search_nb).performClick()
        AppRunner.waitFor { AppRunner.fragment(main, AudioPlayerFragment::class.java)?.view?.takeIf { it.isShown } }
        main.onBackPressed()
        AppRunner.waitFor { (AppRunner.fragment(main, AudioPlayerFragment::class.java) == null).takeIf { it } }
        main.findViewById<View>(R.id.iv_back).performClick()
        mini = AppRunner.waitFor { AppRunner.fragment(main, AudioPlayerFragment::class.java)?.view?.takeIf { it.isShown } }
        mini.findViewById<View>(R.id.iv_audio_player_play_pause).performClick()
        assertFalse(exo(player).playWhenReady)
        // A second tap on the same button resumes playback.
        mini.findViewById<View>(R.id.iv_audio_player_play_pause).performClick()
        assertTrue(exo(player).playWhenReady)
        mini.findViewById<View>(R.id.iv_audio_player_close).performClick()
        assertTrue(player.playlist.isEmpty())
        assertTrue(PlayerService::class.java.name in stoppedServices())
    }

    @Test
    fun anOfflineStoryPlaysItsLocalFile() {
        // A 16-byte file under cacheDir/audio, named after the story id, is what the player is
        // expected to play instead of the remote URL.
        val file = File(app.cacheDir, "audio/story-4.mp3").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(16)) }
        val main = AppRunner.startApp()
        openStory4(main)
        val player = (app as BaseApplication).ghessehPlayer
        assertEquals(listOf(file.path), urls(player))
        // local files are read through the player's default factory, which names the app in its user agent
        val agent = field(field(field(player, "dataSourceFactory"), "baseDataSourceFactory"), "userAgent") as String
        assertTrue(agent, agent.startsWith(app.getString(R.string.app_name) + "/"))
    }

    @Test
    fun aDownloadedBackgroundIsStoredUnderItsName() {
        // Downloads from the stub's demo URL and expects true; the file lands as
        // background/<name>.png under cacheDir.
        assertTrue(ExoPlayerDownloadUtil.downloadImgFile("book-1", System.getProperty("selrivel.api.url") + "v5/book/demo/1", app))
        assertTrue(File(app.cacheDir, "background/book-1.png").length() > 0)
    }

    // ---------------------------------------------------------------- helpers

    /** The playback channel is not blocked; once the service is destroyed (its notification gone), the player posts none for it. */
    private fun assertNotificationShowsUntilTheServiceEnds(service: ServiceController<*>, channel: String, player: Any) {
        val notes = app.getSystemService(NotificationManager::class.java)
        // An IMPORTANCE_NONE channel would hide the notification, so any other importance is
        // required.
        assertNotEquals(NotificationManager.IMPORTANCE_NONE, notes.getNotificationChannel(channel).importance)
        service.destroy()
        notes.cancelAll()
        exo(player).run { pause(); play() }
        AppRunner.settle(300)
        assertTrue(shadowOf(notes).allNotifications.isEmpty())
    }

    private fun openLibrary(main: MainActivity) {
        // Setting the selected item goes through the bottom navigation's listener, as a tap would.
        main.findViewById<BottomNavigationView>(R.id.botttom_navigation).selectedItemId = R.id.library_nb
    }

    /**
     * The books tab layout appears only with the library screen, so it is waited for; tab 0 is My
     * books.
     */
    private fun openMyBooks(main: MainActivity) = AppRunner.waitFor { main.findViewById<TabLayout>(R.id.tab_layout_books) }.getTabAt(0)!!.select()

    private fun openOwnedBook(main: MainActivity) {
        openLibrary(main)
        openMyBooks(main)
        AppRunner.pick(waitForList(main, MyBooksFragment::class.java, R.id.myBook_rec, 1), "کدو قلقله‌زن")
    }

    /** The home screen's third single banner opens the free story story-4, which starts playing. */
    private fun openStory4(main: MainActivity) {
        val banner = AppRunner.waitFor { main.findViewById<View>(R.id.banner_third_iv) }
        AppRunner.settle(500)
        banner.performClick()
        AppRunner.waitFor { (app as BaseApplication).ghessehPlayer.currentStory?.takeIf { it.id == "story-4" } }
    }

    private fun <F : Fragment> waitForList(main: MainActivity, cls: Class<F>, id: Int, count: Int): RecyclerView = AppRunner.waitFor {
        // Matches exactly count laid-out children, so a list still filling, or showing more rows,
        // keeps the wait going.
        AppRunner.fragment(main, cls)?.view?.findViewById<RecyclerView>(id)?.takeIf { it.childCount == count }
    }

    /**
     * Reads only laid-out children, giving the titles on screen in order.
     */
    private fun titles(list: RecyclerView) = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(R.id.title_my_books_tv).text.toString()
    }

    /**
     * Each nextStartedService call takes one intent off the shadow's queue. The sequence ends at
     * null, and a later call sees only newer starts.
     */
    private fun startedServices() = generateSequence { shadowOf(app).nextStartedService }.map { it.component!!.className }.toList()

    private fun stoppedServices() = generateSequence { shadowOf(app).nextStoppedService }.map { it.component!!.className }.toList()

    /**
     * Searches the class and its superclasses for a declared field of that name, opens it and
     * reads it; a missing field or null value throws.
     */
    private fun field(o: Any, name: String): Any = generateSequence<Class<*>>(o.javaClass) { it.superclass }
        .firstNotNullOf { c -> c.declaredFields.firstOrNull { it.name == name } }.apply { isAccessible = true }.get(o)!!

    /**
     * Calls the private getPlayer declared on the player's own class and casts the result to
     * ExoPlayer.
     */
    private fun exo(player: Any) =
        player.javaClass.getDeclaredMethod("getPlayer").apply { isAccessible = true }.invoke(player) as ExoPlayer

    /**
     * Each media item's URI as text, in playlist order.
     */
    private fun urls(player: Any) = exo(player).let { p ->
        (0 until p.mediaItemCount).map { p.getMediaItemAt(it).localConfiguration!!.uri.toString() }
    }
}
