/*
 * Runs the app's catalogue screens under Robolectric on a phone-sized configuration against
 * BackendStub, with the same taps, back presses and scrolls a user would make. The top-level
 * helpers wrap fragment lookups on MainActivity and Fragment. Every step that waits goes through
 * AppRunner.waitFor with a lambda that yields null until the expected state is reached, and
 * `takeIf` turns a false check into that null. useSeed and useLargerSeed swap the data BackendStub
 * serves, before or during a test. Each test starts from TestBackend.fresh(), and the @After
 * clears the seed property so a seed set by one test does not carry into the next.
 */
package com.selrivel.app.jobs

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.selrivel.app.AppRunner
import com.selrivel.app.AppRunner.row
import com.selrivel.app.AppRunner.waitFor
import com.selrivel.app.BaseApplication
import com.selrivel.app.R
import com.selrivel.app.TestBackend
import com.selrivel.app.data.AppDataManager
import com.selrivel.app.data.remote.Result
import com.selrivel.app.ui.main.MainActivity
import com.selrivel.app.ui.main.ui.AudioBookPlayer.AudioBookFragment
import com.selrivel.app.ui.main.ui.AudioBookPlayer.books.BooksfragmentViewPager
import com.selrivel.app.ui.main.ui.accounts.AccountsFragment
import com.selrivel.app.ui.main.ui.authors.AuthorsFragment
import com.selrivel.app.ui.main.ui.cachedStories.CachedStoriesFragment
import com.selrivel.app.ui.main.ui.categories.CategoriesFragment
import com.selrivel.app.ui.main.ui.favorites.FavoritesFragment
import com.selrivel.app.ui.main.ui.gallery.GalleryFragment
import com.selrivel.app.ui.main.ui.igheMembers.Ighe3MembersFragment
import com.selrivel.app.ui.main.ui.main.MainFragment
import com.selrivel.app.ui.main.ui.paypal.BuySubscription.IntroFragment
import com.selrivel.app.ui.main.ui.profile.ProfileFragment
import com.selrivel.app.ui.main.ui.profile.auther.AuthorProfileFragment
import com.selrivel.app.ui.main.ui.search.SearchFragment
import com.selrivel.app.ui.main.ui.stories.StoriesFragment
import com.selrivel.app.ui.main.ui.storyDetail.StoryDetailNewFragment
import com.selrivel.app.ui.main.ui.viewedStories.ViewedStoriesFragment
import com.selrivel.app.ui.main.ui.wallet.WalletFragment
import com.selrivel.app.widget.Ighe3Dialog
import com.selrivel.app.widget.ImageSlider
import com.selrivel.stub.BackendStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URI

/** A phone's screen, tall enough for the profile's options under its header. */
internal const val PHONE = "w411dp-h891dp"
/**
 * Passed to AppRunner.logIn before startApp; c9 also expects this exact string to appear on the
 * profile screen.
 */
internal const val SARA = "(98)9121111111" // premium; likes story-1, favours story-3, has heard story-1
internal const val ALI = "(98)9122222222" // not premium; follows مریم (acc-1)

/**
 * The `what` lambda names the expected fragment type and the one actually on top, so a timed-out
 * wait reports both. The safe cast yields null while another fragment is on top, which keeps the
 * wait going.
 */
internal inline fun <reified F : Fragment> MainActivity.opened(): F =
    waitFor(what = { "${F::class.java.simpleName} over ${AppRunner.top(this)?.javaClass?.simpleName}" }) { AppRunner.top(this) as? F }

/**
 * The settle gives the pop time to complete before the next step reads the top fragment.
 */
internal fun MainActivity.back() {
    onBackPressed()
    AppRunner.settle(200)
}

/**
 * Clicks a bottom-navigation item by view id; callers ignore the Boolean that performClick
 * returns.
 */
internal fun MainActivity.tab(id: Int) = findViewById<View>(id).performClick()

/**
 * requireView throws if the fragment's view is already gone, so this helper and click only work on
 * a fragment that is still shown.
 */
internal fun Fragment.list(id: Int): RecyclerView = requireView().findViewById(id)

internal fun Fragment.click(id: Int) = requireView().findViewById<View>(id).performClick()

/**
 * Matches any text in the view that contains [text] as a substring, not only an exact match.
 */
internal fun Fragment.shows(text: String) = waitFor { AppRunner.texts(requireView()).firstOrNull { text in it } }

/** Opens the main menu grid as a user does: the categories tab, then its toolbar's home button. */
internal fun MainActivity.menu(): MainFragment {
    tab(R.id.story_nb)
    opened<CategoriesFragment>().click(R.id.cv_selrivel_toolbar_right)
    return opened()
}

/** The dialog (login, purchase, unfollow) that the screens show, wherever it was shown. */
internal fun MainActivity.dialog(): Ighe3Dialog {
    // Walks every fragment depth-first, including those in child fragment managers, so a dialog
    // shown by a nested fragment is found as well.
    fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
    // Taking the last resumed dialog skips earlier dialogs that are dismissed or paused behind the
    // newest one.
    return waitFor { all(supportFragmentManager).filterIsInstance<Ighe3Dialog>().lastOrNull { it.isResumed } }
}

/**
 * Reads the dialog's title text, which c8 uses to tell the unfollow confirmation apart from other
 * dialogs.
 */
internal fun Ighe3Dialog.title(): String = requireView().findViewById<TextView>(R.id.tv_dialog_selrivel_title).text.toString()

/**
 * nextStartedActivity takes the intent off the shadow's queue, so each call returns the next
 * activity started and stays null until one is.
 */
internal fun MainActivity.started(): Intent = waitFor { shadowOf(this).nextStartedActivity }

/** Opens the search tab and types [text] into its search bar. */
internal fun MainActivity.search(text: String): SearchFragment {
    // Taps the search tab each time, so a second call reaches the search screen again even after
    // other screens were opened.
    tab(R.id.search_nb)
    return opened<SearchFragment>().apply { requireView().findViewById<EditText>(R.id.et_search_text).setText(text) }
}

/** The results of the stories (0) or members (1) tab, after selecting it. */
internal fun SearchFragment.page(position: Int): RecyclerView {
    // The `!!` fails fast if the tab layout has no tab at [position].
    requireView().findViewById<TabLayout>(R.id.tab_layout_search).getTabAt(position)!!.select()
    // Position 0 maps to the stories list and any other position to the members list. `view?`
    // rather than requireView lets the wait go on while the page's view is not there yet.
    return waitFor { view?.findViewById(if (position == 0) R.id.rv_search_story else R.id.rv_friends_items) }
}

/** Scrolls [list] down until it holds [count] rows (the screen loads the next page on the way). */
internal fun scrollUntil(list: RecyclerView, count: Int) = waitFor {
    // Each round scrolls another 3000 pixels, which brings the end of the list near and lets the
    // screen request its next page.
    list.scrollBy(0, 3000)
    // Uses `>=` rather than equality, so a page that overshoots [count] still ends the wait;
    // callers assert the exact total afterwards.
    list.adapter?.itemCount?.takeIf { it >= count }
}

/** The seed, with a category of 25 stories, 45 more followers and followings of مریم (acc-1), and an author without a name. */
internal fun useLargerSeed() {
    // Reads the file relative to the working directory, the same path the c1 test reads.
    val seed = JsonParser.parseString(File("stubs/seed.json").readText()).asJsonObject
    seed.getAsJsonArray("categories").add(JsonObject().apply {
        // A new category, cat-many, with order 14, which holds only the 25 stories added below.
        addProperty("id", "cat-many"); addProperty("title", "قصه‌های بسیار"); addProperty("order", 14)
    })
    val stories = seed.getAsJsonArray("stories")
    val base = stories[0].asJsonObject
    // Each copy starts as a deep copy of the first seeded story, so only the overridden fields
    // differ. The ids run from many-1 to many-25, and created_at takes the day from i padded to
    // two digits.
    for (i in 1..25) stories.add(base.deepCopy().apply {
        addProperty("id", "many-$i"); addProperty("title", "قصه‌ی شماره‌ی $i"); addProperty("created_at", "2020-01-%02dT00:00:00Z".format(i))
        add("category_ids", JsonArray().apply { add("cat-many") })
        // Only story 1 is credited to acc-9, the account without a name; the other 24 go to acc-2.
        add("author_ids", JsonArray().apply { add(if (i == 1) "acc-9" else "acc-2") })
        // An empty character list keeps these copies out of every character's stories.
        add("character_ids", JsonArray())
    })
    val accounts = seed.getAsJsonArray("accounts")
    val follows = seed.getAsJsonArray("follows")
    // Adds 90 plain members, m-1 to m-90. Each one's name is the same word and the family name is
    // its number, so c8 can find any member row by that shared word.
    for (i in 1..90) {
        accounts.add(JsonObject().apply {
            addProperty("id", "m-$i"); addProperty("name", "عضو"); addProperty("family_name", "$i"); addProperty("username", "member$i")
            addProperty("type", "USER"); add("roles", JsonArray())
        })
        // Each pair holds two ids. The first 45 put the member first and acc-1 second, and the
        // last 45 reverse that, so acc-1 gains 45 pairs in each direction.
        follows.add(JsonArray().apply { if (i <= 45) { add("m-$i"); add("acc-1") } else { add("acc-1"); add("m-$i") } })
    }
    // acc-9 has a family name and username but no `name` property.
    accounts.add(JsonObject().apply {
        addProperty("id", "acc-9"); addProperty("family_name", "صالحی"); addProperty("username", "salehi")
        addProperty("type", "AUTHOR"); add("roles", JsonArray().apply { add("AUTHOR") })
    })
    useSeed(seed.toString())
}

/** Starts the stand-in afresh from [seed], a seed file's text, in place of stubs/seed.json. */
internal fun useSeed(seed: String) {
    // The temp file is removed when the JVM exits. A new file per call keeps an earlier seed from
    // being overwritten while it may still be read.
    val file = File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(seed) }
    // The property is set before the reset below, so the restart finds the new path.
    System.setProperty("selrivel.stub.seed", file.path)
    BackendStub.reset()
}

/** The catalogue jobs C1-C5 and C7-C9, run as a user runs them, from the launcher against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class CatalogueJobsTest {

    /**
     * Runs before each test, so each test begins from the same backend and session state.
     */
    @Before
    fun clean() = TestBackend.fresh()

    /**
     * Only the property is cleared here; the next test's TestBackend.fresh() handles the backend
     * itself.
     */
    @After
    fun seed() {
        System.clearProperty("selrivel.stub.seed")
    }

    @Test
    fun c1HomeRowsFillFromTheServerAndEachTapOpensItsScreen() {
        // the phone is turned as the home opens
        val main = AppRunner.recreate(AppRunner.startApp())
        val home = main.opened<GalleryFragment>()
        listOf("قصه\u200cهای تازه", "پیشنهاد ما", "محبوب\u200cترین\u200cها").forEach { home.shows(it) }
        // The slider is expected to hold exactly 3 pages once its adapter is filled.
        waitFor { home.requireView().findViewById<ImageSlider>(R.id.imageSlider_gallery).returnViewPager().adapter?.count?.takeIf { it == 3 } }
        val rows = listOf(R.id.banners_first_rv, R.id.banners_second_rv, R.id.banners_thrid_rv, R.id.age_rv, R.id.genres_rv, R.id.audio_books_rv, R.id.characters_rv)
        // The wait only ends when all seven rows hold their expected counts at once, compared in
        // the order of `rows`: 3, 2, 2, 4, 9, 3, 3.
        waitFor { rows.map { home.list(it).adapter?.itemCount }.takeIf { it == listOf(3, 2, 2, 4, 9, 3, 3) } }
        home.shows("کدو قلقله\u200cزن")

        // a story banner (the second of the first row: جشن قصه‌بازی, and the top banner) opens the story
        row(home.list(R.id.banners_first_rv), 1).performClick()
        main.opened<StoryDetailNewFragment>().shows("جشن قصه\u200cبازی")
        main.back()
        home.click(R.id.iv_gallery_top_banner)
        main.opened<StoryDetailNewFragment>().shows("لالایی ستاره\u200cها")
        main.back()
        // the single banner of the first row is a category
        home.click(R.id.banner_first_iv1)
        main.opened<StoriesFragment>().shows("کرم کوچولوی کنجکاو")
        main.back()
        // an age chip and a genre chip open their category's stories
        row(home.list(R.id.age_rv), "تا ۱۲ سال").performClick()
        main.opened<StoriesFragment>().shows("پری دریایی و دریای پاک")
        main.back()
        row(home.list(R.id.genres_rv), "بهداشت").performClick()
        main.opened<StoriesFragment>().shows("مسواک جادویی")
        main.back()
        // a book opens its page; a blog banner opens its link
        row(home.list(R.id.audio_books_rv), "سفرهای سندباد").performClick()
        main.opened<AudioBookFragment>()
        main.back()
        // a character opens its page
        row(home.list(R.id.characters_rv), "آقا خرسه").performClick()
        main.opened<AuthorProfileFragment>().shows("@mr.bear")
        main.back()
        home.click(R.id.banner_second_iv)
        // The second-row banner leaves the app, so the check is on the URL of the started intent
        // rather than on a fragment.
        assertEquals("https://www.app-site.example/blog/reading", main.started().dataString)

        // a home whose single and suggested banners are empty still fills its rows
        val seed = JsonParser.parseString(File("stubs/seed.json").readText()).asJsonObject
        listOf("banner1", "banner2", "banner3", "suggest_banners").forEach { seed.getAsJsonObject("home").add(it, JsonArray()) }
        useSeed(seed.toString())
        main.tab(R.id.logo_nb)
        // The `!==` check waits for a new GalleryFragment, so the rows read below come from the
        // new seed and not from the old home.
        val bare = waitFor { (AppRunner.top(main) as? GalleryFragment)?.takeIf { it !== home } }
        waitFor { bare.list(R.id.banners_first_rv).adapter?.itemCount?.takeIf { it == 3 } }
        // Lets the remaining loads of the new home finish before the test ends.
        AppRunner.settle(500)
    }

    @Test
    fun c2EveryMenuItemOpensItsScreenAndPlansFollowTheLocation() {
        // Logging in before startApp makes the app open already signed in.
        AppRunner.logIn(ALI)
        val main = AppRunner.startApp()
        // the menu is reached from a story list's toolbar home button (a BaseViewModelFragment screen)
        row(main.opened<GalleryFragment>().list(R.id.genres_rv), "نجوم").performClick()
        main.opened<StoriesFragment>().click(R.id.cv_selrivel_toolbar_right)
        val menu = main.opened<MainFragment>()
        val grid = menu.list(R.id.rv_main)
        // redrawn in the views of later rows, the first three rows still show their labels
        grid.adapter!!.notifyDataSetChanged()
        AppRunner.settle(300)
        (0..2).forEach { assertTrue(row(grid, it).findViewById<View>(R.id.img_item_menu_txt).isShown) }
        fun open(position: Int) = row(grid, position).performClick()
        // Positions 7 and 8 are left out of the map because they start an activity and open a
        // sheet instead of a fragment; they are checked after the loop.
        val screens = mapOf(0 to GalleryFragment::class.java, 1 to CategoriesFragment::class.java, 2 to BooksfragmentViewPager::class.java,
            3 to WalletFragment::class.java, 4 to Ighe3MembersFragment::class.java, 5 to SearchFragment::class.java,
            6 to CachedStoriesFragment::class.java, 9 to ProfileFragment::class.java)
        screens.forEach { (position, screen) ->
            open(position)
            waitFor { AppRunner.top(main)?.takeIf { screen.isInstance(it) } }
            main.back()
            // Each back press has to return to the menu, because the next iteration clicks the
            // same grid.
            assertTrue(AppRunner.top(main) is MainFragment)
        }
        open(7)
        assertEquals("https://www.app.example/shop/", main.started().dataString)
        open(8)
        // The settings item shows a plain dialog, not an Ighe3Dialog, so ShadowDialog is used to
        // find it.
        val sheet = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals("version: 2.5.3-myket", sheet.findViewById<TextView>(R.id.version_tv).text)
        sheet.findViewById<View>(R.id.iv_exit_setting).performClick()
        // Tapping the close icon must dismiss the sheet right away, with no wait in between.
        assertFalse(sheet.isShowing)

        // plans abroad: the PayPal intro where foreign sales are open, the warning where they are not
        BackendStub.location = "Germany"
        BackendStub.foreignSales = true
        open(3)
        main.opened<IntroFragment>()
        main.back()
        BackendStub.foreignSales = false
        open(3)
        main.opened<com.selrivel.app.ui.warning.WarningFragment>()
    }

    @Test
    fun c3ACategoryOpensItsStories() {
        val main = AppRunner.startApp()
        main.tab(R.id.story_nb)
        val categories = main.opened<CategoriesFragment>()
        // Finding this row without clicking it only checks that another category is listed too.
        row(categories.list(R.id.rv_categories_list), "بهداشت")
        row(categories.list(R.id.rv_categories_list), "حیوانکی").performClick()
        val stories = main.opened<StoriesFragment>()
        stories.shows("حیوانکی")
        val titles = listOf("خرگوش کوچولو و ماه", "جنگل سبز ما", "کرم کوچولوی کنجکاو")
        titles.forEach { row(stories.list(R.id.rv_stories_list_items), it) }
        // The category must hold exactly these three stories and no others.
        assertEquals(3, stories.list(R.id.rv_stories_list_items).adapter!!.itemCount)
    }

    @Test
    fun c4StoryListsPageOnScrollAndListACharactersAndMyFavourites() {
        // Needs the 25-story category that useLargerSeed adds.
        useLargerSeed()
        AppRunner.logIn(SARA)
        var main = AppRunner.startApp()
        main.tab(R.id.story_nb)
        row(main.opened<CategoriesFragment>().list(R.id.rv_categories_list), "قصه\u200cهای بسیار").performClick()
        val many = main.opened<StoriesFragment>().list(R.id.rv_stories_list_items)
        // The first page holds 20 rows: the row for number 25 is among them, while number 1 only
        // shows up after scrolling loads the last 5.
        row(many, "قصه\u200cی شماره\u200cی 25")
        assertEquals(20, many.adapter!!.itemCount)
        scrollUntil(many, 25)
        row(many, "قصه\u200cی شماره\u200cی 1")
        assertEquals(25, many.adapter!!.itemCount)
        // turned, the list shows its first page once, and a story opened from it plays among each story once
        main = AppRunner.recreate(main)
        // After recreate the restored fragment is read through AppRunner.fragment, since the old
        // list belongs to the destroyed activity.
        val turned = AppRunner.fragment<StoriesFragment>(main).list(R.id.rv_stories_list_items)
        row(turned, "قصه\u200cی شماره\u200cی 25").performClick()
        // A count of 20 rather than 40 shows the restored list did not add its first page twice.
        assertEquals(20, turned.adapter!!.itemCount)
        // Playing one story from this list queues the whole category, 25 stories, each exactly
        // once.
        waitFor { (main.application as BaseApplication).ghessehPlayer.playlist.size.takeIf { it == 25 } }
        main.back()

        // a character's stories are those the character is in (آقا خرسه writes none)
        row(main.search("خرسه").page(1), "آقا خرسه").performClick()
        val bear = main.opened<AuthorProfileFragment>()
        row(bear.list(R.id.rv_profile_options), "قصه\u200cها").performClick()
        val played = main.opened<StoriesFragment>().list(R.id.rv_stories_list_items)
        // Three stories are expected, taken from the character's appearances because the character
        // writes none.
        listOf("آقا خرسه به مدرسه می\u200cرود", "جشن قصه\u200cبازی", "جنگل سبز ما").forEach { row(played, it) }
        assertEquals(3, played.adapter!!.itemCount)

        // my favourites: removing and adding one again on its page refreshes the list in place
        main.tab(R.id.profile_nb)
        row(main.opened<ProfileFragment>().list(R.id.rv_profile_options), "علاقه\u200cمندی\u200cها").performClick()
        // This list stays in the back stack while the detail screen is open, so its count can be
        // watched through the toggles below.
        val favourites = main.opened<FavoritesFragment>().list(R.id.rv_stories_list_items)
        row(favourites, "سفر به سیاره\u200cی سرخ").performClick()
        val detail = main.opened<StoryDetailNewFragment>()
        detail.click(R.id.iv_story_star)
        // Removing the only favourite must empty the list underneath without reopening it.
        waitFor { favourites.adapter?.itemCount?.takeIf { it == 0 } }
        detail.click(R.id.iv_story_star)
        waitFor { favourites.adapter?.itemCount?.takeIf { it == 1 } }
        main.back()
        AppRunner.settle(500)
        // After the back press and the settle the list still holds 1 row, so going back did not
        // add a second copy.
        assertEquals(1, favourites.adapter!!.itemCount)
    }

    @Test
    fun c5StoryDetailLikesFavouritesCommentsTextSimilarAndDownload() {
        AppRunner.logIn(SARA)
        val main = AppRunner.startApp()
        row(main.opened<GalleryFragment>().list(R.id.genres_rv), "مناسب خواب").performClick()
        row(main.opened<StoriesFragment>().list(R.id.rv_stories_list_items), "خرگوش کوچولو و ماه").performClick()
        val detail = main.opened<StoryDetailNewFragment>()
        detail.shows("خرگوش کوچولو و ماه")
        // Reads the story straight from AppDataManager each time, so the checks compare the
        // server's state with what the icons show. A failed call makes the cast throw.
        fun story() = runBlocking { (AppDataManager.getStoryDetail("story-1") as Result.Success).data!! }
        val heart = detail.requireView().findViewById<View>(R.id.iv_story_heart)
        val star = detail.requireView().findViewById<View>(R.id.iv_story_star)
        // The heart starts selected because SARA already likes story-1; the first tap therefore
        // unlikes it.
        waitFor { heart.isSelected.takeIf { it } }
        heart.performClick()
        waitFor { (!heart.isSelected).takeIf { it } }
        assertEquals(false, story().isLiked)
        heart.performClick()
        waitFor { heart.isSelected.takeIf { it } }
        assertEquals(true, story().isLiked)
        star.performClick()
        waitFor { star.isSelected.takeIf { it } }
        assertTrue(story().is_favorite)
        star.performClick()
        waitFor { (!star.isSelected).takeIf { it } }
        assertFalse(story().is_favorite)

        // comments: the list, an empty one is not sent, a written one is
        detail.click(R.id.iv_story_comment)
        val sheet = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        waitFor { AppRunner.texts(sheet.window!!.decorView).takeIf { "صدای گوینده خیلی آرام و خوب است." in it } }
        val box = sheet.findViewById<EditText>(R.id.et_comment_content)
        // A comment made only of spaces must not be sent, so the count stays at 2.
        box.setText("   ")
        sheet.findViewById<View>(R.id.cv_comment_send).performClick()
        AppRunner.settle(500)
        fun comments() = runBlocking { (AppDataManager.getComments("story-1") as Result.Success).data!!.items!!.size }
        assertEquals(2, comments())
        box.setText("قصه\u200cی خیلی خوبی بود")
        sheet.findViewById<View>(R.id.cv_comment_send).performClick()
        // Waits for both the new comment in the sheet and the cleared input box.
        waitFor { AppRunner.texts(sheet.window!!.decorView).takeIf { "قصه\u200cی خیلی خوبی بود" in it && box.text.isEmpty() } }
        assertEquals(3, comments())
        // The counter on the detail screen follows the new total of 3 without the screen being
        // reopened.
        assertEquals("3", detail.requireView().findViewById<TextView>(R.id.tv_comment_counter).text)
        sheet.dismiss()

        // the text and the similar stories, from the options sheet
        fun option(title: String) {
            detail.click(R.id.iv_more)
            val options = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
            row(waitFor { options.window!!.decorView.filledList() }, title).performClick()
        }
        option("متن قصه")
        // The story text option shows the text on the detail screen itself, not on a new fragment.
        detail.shows("یکی بود، یکی نبود")
        option("قصه\u200cهای مشابه")
        row(main.opened<StoriesFragment>().list(R.id.rv_stories_list_items), "لالایی ستاره\u200cها")
        main.back()

        // download for offline use, after which it is among the offline stories
        detail.click(R.id.btn_story_detail_download)
        waitFor { detail.requireView().findViewById<View>(R.id.btn_story_detail_download).isSelected.takeIf { it } }
        // Checks for a non-empty file at audio/story-1.mp3 under the app's cache directory.
        assertTrue(File(RuntimeEnvironment.getApplication().cacheDir, "audio/story-1.mp3").length() > 0)
        main.back()
        main.tab(R.id.profile_nb)
        // The profile option with this title opens CachedStoriesFragment, where the downloaded
        // story must now be listed.
        row(main.opened<ProfileFragment>().list(R.id.rv_profile_options), "فروشگاه").performClick()
        row(main.opened<CachedStoriesFragment>().list(R.id.rv_stories_list_items), "خرگوش کوچولو و ماه")
    }

    @Test
    fun c7SearchFindsStoriesAndMembers() {
        var main = AppRunner.startApp()
        var search = main.search("خرگوش")
        row(search.page(0), "خرگوش کوچولو و ماه")
        // Tapping a member in the results opens that account's profile.
        row(search.page(1), "خرگوش کوچولو").performClick()
        main.opened<AuthorProfileFragment>().shows("@little.rabbit")
        main.back()
        row(search.page(0), "خرگوش کوچولو و ماه").performClick()
        main.opened<StoryDetailNewFragment>().shows("خرگوش کوچولو و ماه")
        // a second search screen shows its own pages; turned, they come back and a new search reaches both
        search = main.search("خرسه")
        row(search.page(1), "آقا خرسه")
        main = AppRunner.recreate(main)
        search = AppRunner.fragment<SearchFragment>(main).apply { requireView().findViewById<EditText>(R.id.et_search_text).setText("خرگوش") }
        row(search.page(1), "خرگوش کوچولو")
        row(search.page(0), "خرگوش کوچولو و ماه")
    }

    @Test
    fun c8MembersAndAnAuthorsPageFollowWorksFollowersAndFollowings() {
        useLargerSeed()
        AppRunner.logIn(ALI)
        // Ali starts out not following acc-1, so that account's row is loaded in that state.
        runBlocking { AppDataManager.unfollowAuthor("acc-1") }
        val main = AppRunner.startApp()
        main.menu()
        row(main.opened<MainFragment>().list(R.id.rv_main), 4).performClick()
        val members = main.opened<Ighe3MembersFragment>()
        // The tab pages are child fragments, and the filter on isResumed picks the page currently
        // on screen.
        fun page() = waitFor { members.childFragmentManager.fragments.filter { it.isResumed }.firstNotNullOfOrNull { it.view?.findViewById<RecyclerView>(R.id.rv_illustrators_list) } }
        row(page(), "حسین کاظمی")
        members.requireView().findViewById<TabLayout>(R.id.selrivel_members_tabLayout).getTabAt(2)!!.select()
        row(page(), "نگار سلیمانی")
        members.requireView().findViewById<TabLayout>(R.id.selrivel_members_tabLayout).getTabAt(0)!!.select()
        val maryam = row(page(), "مریم رحیمی")
        // The follow happens on the server after the row was loaded, so the profile screen must
        // show the server's state and not the list's.
        runBlocking { AppDataManager.followAuthor("acc-1") } // followed elsewhere after the list loaded
        maryam.performClick()

        val author = main.opened<AuthorProfileFragment>()
        author.shows("@maryam.rahimi")
        // Waits for the profile to load, so the toolbar tap below acts on the followed state.
        waitFor { author.viewModel.profile.value }
        fun following() = runBlocking { (AppDataManager.getProfile("acc-1") as Result.Success).data!!.isFollowing }
        AppRunner.click(author.requireView().findViewById(R.id.cv_selrivel_toolbar_right_extra))
        // Because the account is followed, the tap asks for confirmation; confirming it must
        // unfollow on the server.
        main.dialog().apply { assertEquals("لغو دنبال کردن", title()) }.requireView().findViewById<View>(R.id.btn_dialog_selrivel_confirm).performClick()
        waitFor { (following() == false).takeIf { it } }
        AppRunner.settle(500)
        // Following again goes through without a confirmation dialog.
        author.click(R.id.cv_selrivel_toolbar_right_extra)
        waitFor { (following() == true).takeIf { it } }

        val options = author.list(R.id.rv_profile_options)
        row(options, "آثار مریم").performClick()
        val works = main.opened<StoriesFragment>().list(R.id.rv_stories_list_items)
        row(works, "مسواک جادویی")
        // The works list holds exactly 5 stories.
        assertEquals(5, works.adapter!!.itemCount)
        main.back()
        row(options, "منتخب مریم").performClick()
        val picks = main.opened<FavoritesFragment>().list(R.id.rv_stories_list_items)
        row(picks, "خرگوش کوچولو و ماه")
        assertEquals(1, picks.adapter!!.itemCount)
        main.back()
        // Each list shows a first page of 40 rows and then fills to its total. 48 followers
        // include the 45 added by useLargerSeed, and 45 followings are exactly those added.
        for ((title, total) in listOf("دنبال\u200cکننده\u200cها" to 48, "دنبال\u200cشونده\u200cها" to 45)) {
            row(options, title).performClick()
            val accounts = main.opened<AccountsFragment>().list(R.id.rv_accounts_list_items)
            row(accounts, "عضو")
            assertEquals(40, accounts.adapter!!.itemCount)
            if (total == 48) { // the next page fails once, and a later scroll to the end asks for it again
                // The port is read from the API URL property, so BackendStub comes back on the
                // address the app already uses.
                val port = URI(System.getProperty("selrivel.api.url")).port
                BackendStub.stop()
                // Scrolling while BackendStub is stopped makes the next-page request fail. The
                // restart sits in `finally`, so the backend is back even if the scroll throws.
                try { repeat(5) { accounts.scrollBy(0, 3000) }; AppRunner.settle() } finally { BackendStub.start(port) }
                // Scrolling up a little moves away from the end, so the later scroll reaches it
                // anew and the page is asked for again.
                accounts.scrollBy(0, -300)
            }
            scrollUntil(accounts, total)
            AppRunner.settle(300)
            assertEquals(total, accounts.adapter!!.itemCount)
            main.back()
        }
    }

    @Test
    fun c9MyProfileOptionsSettingsWalletAndSupport() {
        useLargerSeed()
        AppRunner.logIn(SARA)
        // With the 3 followings from the seed, 85 more make 88, which at 40 rows per page is 40 +
        // 40 + 8: three pages.
        runBlocking { for (i in 1..85) AppDataManager.followAuthor("m-$i") } // 88 followings: three pages
        val main = AppRunner.startApp()
        main.tab(R.id.profile_nb)
        val profile = main.opened<ProfileFragment>()
        // The profile header shows the username, the phone number and the days left on the
        // subscription.
        listOf("@sara", "(98)9121111111", "30 روز").forEach { profile.shows(it) }
        val options = profile.list(R.id.rv_profile_options)
        row(options, "شنیده\u200cشده\u200cها").performClick()
        row(main.opened<ViewedStoriesFragment>().list(R.id.rv_stories_list_items), "خرگوش کوچولو و ماه")
        main.back()
        row(options, "علاقه\u200cمندی\u200cها").performClick()
        row(main.opened<FavoritesFragment>().list(R.id.rv_stories_list_items), "سفر به سیاره\u200cی سرخ")
        main.back()
        row(options, "فروشگاه").performClick()
        // Nothing was downloaded in this test, so the cached list shows its empty view.
        waitFor { main.opened<CachedStoriesFragment>().requireView().findViewById<View>(R.id.stories_view_noData).takeIf { it.isShown } }
        main.back()
        row(options, "دنبال\u200cشونده\u200cها").performClick()
        val followings = main.opened<AuthorsFragment>().list(R.id.rv_authors_list_items)
        listOf("مریم رحیمی", "نگار سلیمانی", "علی محمدی").forEach { row(followings, it) }
        scrollUntil(followings, 88)
        AppRunner.settle(300)
        assertEquals(88, followings.adapter!!.itemCount)
        main.back()
        row(options, "دنبال\u200cکننده\u200cها").performClick()
        // Nobody follows SARA, so the list must settle at 0 rows.
        waitFor { main.opened<AuthorsFragment>().list(R.id.rv_authors_list_items).adapter?.itemCount?.takeIf { it == 0 } }
        main.back()

        profile.click(R.id.profile_wallet_btn)
        main.opened<WalletFragment>()
        main.back()
        profile.click(R.id.help_btn)
        val sheet = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // The support entry starts a dial intent; the checks cover the action and the number it
        // carries.
        sheet.findViewById<View>(R.id.support_cv).performClick()
        main.started().apply {
            assertEquals(Intent.ACTION_DIAL, action)
            assertEquals("tel:09000000000", dataString)
        }
    }
}

/** The list in this view that has rows. */
private fun View.filledList(): RecyclerView? = when {
    // A RecyclerView with at least one row is returned as is. An empty one falls through to the
    // ViewGroup branch and is searched like any other group.
    this is RecyclerView && (adapter?.itemCount ?: 0) > 0 -> this
    // Searches depth-first and returns the first filled list found, or null when there is none,
    // which keeps the caller's wait going.
    this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).filledList() }
    else -> null
}
