/*
 * Robolectric tests on a phone configuration that check who may open what in the catalogue, and
 * how each path behaves. Each test starts from TestBackend.fresh(). It then either logs a user in
 * through AppRunner or stays a guest, and drives the running app by tapping rows, tabs and
 * buttons. It asserts which dialog or fragment comes up. The last test skips the app and calls the
 * list adapters directly on a bare RecyclerView. The seed property is cleared after every test, so
 * a test's choice of seed reaches no other test.
 */
package com.selrivel.app.jobs

import android.view.ContextThemeWrapper
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.selrivel.app.AppRunner
import com.selrivel.app.AppRunner.row
import com.selrivel.app.AppRunner.waitFor
import com.selrivel.app.R
import com.selrivel.app.TestBackend
import com.selrivel.app.data.AppDataManager
import com.selrivel.app.data.model.Author
import com.selrivel.app.data.model.Category
import com.selrivel.app.data.model.Story
import com.selrivel.app.ui.login.LoginActivity
import com.selrivel.app.ui.main.ui.gallery.GalleryFragment
import com.selrivel.app.ui.main.ui.gallery.adapters.AlbumsAdapter
import com.selrivel.app.ui.main.ui.gallery.adapters.TodayStoriesAdapter
import com.selrivel.app.ui.main.ui.illustrators.adapter.IllustratorsAdapter
import com.selrivel.app.ui.main.ui.main.MainFragment
import com.selrivel.app.ui.main.ui.profile.ProfileFragment
import com.selrivel.app.ui.main.ui.profile.adapter.ProfileOptionsAdapter
import com.selrivel.app.ui.main.ui.profile.auther.AuthorProfileFragment
import com.selrivel.app.ui.main.ui.stories.StoriesFragment
import com.selrivel.app.ui.main.ui.storyDetail.StoryDetailNewFragment
import com.selrivel.app.ui.main.ui.wallet.WalletFragment
import com.selrivel.app.BaseApplication
import com.selrivel.stub.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The rules the catalogue jobs rest on: who may open what, and the slips mended on their paths. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class CatalogueRulesTest {

    @Before
    fun clean() = TestBackend.fresh()

    /**
     * Runs after every test, whether or not the test set the property, so a seed chosen by one
     * test cannot change the data the next one loads.
     */
    @After
    fun seed() {
        System.clearProperty("selrivel.stub.seed")
    }

    /**
     * The title every login prompt must carry; the guest test compares each dialog it dismisses
     * against it.
     */
    private val login = "ورود"

    @Test
    fun aGuestIsAskedToLogInForPlansOfflineProfileLikesAndPremiumStories() {
        // No logIn call precedes this, so the app starts as a guest.
        val main = AppRunner.startApp()
        val grid = main.menu().list(R.id.rv_main)
        // For each of the three grid positions, the tap must raise the login prompt. After
        // dismissing it, MainFragment must still be on top, which proves the tap opened no other
        // screen.
        for (position in listOf(3, 6, 9)) {
            row(grid, position).performClick()
            main.dialog().apply { assertEquals(login, title()) }.dismiss()
            assertEquals(MainFragment::class.java, AppRunner.top(main)!!.javaClass)
        }
        main.tab(R.id.profile_nb)
        main.dialog().apply { assertEquals(login, title()) }.dismiss()

        // Stories are reached through the gallery's genre list. The first title must prompt for
        // login without opening its detail. The second title does open its detail, and only the
        // heart tap prompts.
        main.tab(R.id.logo_nb)
        row(main.opened<GalleryFragment>().list(R.id.genres_rv), "سرگرم\u200cکننده").performClick()
        val stories = main.opened<StoriesFragment>()
        row(stories.list(R.id.rv_stories_list_items), "آقا خرسه به مدرسه می\u200cرود").performClick()
        main.dialog().apply { assertEquals(login, title()) }.dismiss()
        row(stories.list(R.id.rv_stories_list_items), "جشن قصه\u200cبازی").performClick()
        main.opened<StoryDetailNewFragment>().click(R.id.iv_story_heart)
        main.dialog().apply { assertEquals(login, title()) }.dismiss()
    }

    @Test
    fun aPremiumStoryWithoutPremiumAsksToBuyAndDoesNotPlay() {
        // A logged-in user without premium, so the refusal comes from the premium rule and not
        // from the login rule.
        AppRunner.logIn(ALI)
        val main = AppRunner.startApp()
        val home = main.opened<GalleryFragment>()
        // opened by id from a banner, the story screen itself refuses to play it
        row(home.list(R.id.banners_first_rv), 0).performClick()
        main.opened<StoryDetailNewFragment>().shows("آقا خرسه به مدرسه می\u200cرود")
        main.dialog().apply { assertEquals("نیاز به اشتراک", title()) }.dismiss()
        // The shared player from BaseApplication must not have story-2 as its current story after
        // the detail screen refuses.
        val player = (RuntimeEnvironment.getApplication() as BaseApplication).getGhessehPlayer()
        assertNotEquals("story-2", player.currentStory?.id)
        // Going back to the gallery lets the same story be reached again, this time through a
        // list.
        main.back()
        // from a list, the purchase dialog leads to the wallet
        row(home.list(R.id.genres_rv), "سرگرم\u200cکننده").performClick()
        row(main.opened<StoriesFragment>().list(R.id.rv_stories_list_items), "آقا خرسه به مدرسه می\u200cرود").performClick()
        // Confirming the subscription dialog must navigate to WalletFragment.
        main.dialog().apply { assertEquals("نیاز به اشتراک", title()) }
            .requireView().findViewById<android.view.View>(R.id.btn_dialog_selrivel_confirm).performClick()
        main.opened<WalletFragment>()
    }

    @Test
    fun anAuthorWithoutANameOpensTheirWorks() {
        // The search below depends on the data loaded with useLargerSeed.
        useLargerSeed()
        val main = AppRunner.startApp()
        row(main.search("صالحی").page(1), "صالحی").performClick()
        // The works row of an author without a name must be titled from the family name alone,
        // "آثار صالحی".
        row(main.opened<AuthorProfileFragment>().list(R.id.rv_profile_options), "آثار صالحی").performClick()
        // No assertion follows; the test relies on row finding this title in the works list.
        row(main.opened<StoriesFragment>().list(R.id.rv_stories_list_items), "قصه\u200cی شماره\u200cی 1")
    }

    @Test
    fun aNewUserWithoutAUsernameSeesTheirProfile() {
        AppRunner.logIn("(98)9123334444")
        val main = AppRunner.startApp()
        main.tab(R.id.profile_nb)
        val profile = main.opened<ProfileFragment>()
        profile.shows("(98)9123334444")
        // A user with no username sees only the "@" prefix, and the profile still shows the
        // number.
        assertEquals("@", profile.requireView().findViewById<TextView>(R.id.tv_profile_username).text.toString())
    }

    @Test
    fun aRefusedSessionOpensTheLoginScreenOnce() {
        AppRunner.logIn(ALI)
        val main = AppRunner.startApp()
        main.opened<GalleryFragment>()
        // Tokens are revoked after the gallery has loaded, so the next authenticated call and its
        // refresh are both refused.
        BackendStub.revokeTokens()
        main.tab(R.id.profile_nb)
        // Waits long enough for every refused call to finish. Several may fail at once, yet
        // LoginActivity must be started exactly once.
        AppRunner.settle(2000)
        // generateSequence stops at the first null, so this drains every activity started from
        // main.
        val started = generateSequence { shadowOf(main).nextStartedActivity }.map { it.component?.className }.toList()
        assertEquals(1, started.count { it == LoginActivity::class.java.name })
        assertTrue(main.isFinishing)
    }

    @Test
    fun listAdaptersBindIntoTheRowTheyAreGivenAndIgnoreTapsOnRowsWithoutAPosition() {
        // The AppTheme wrapper lets inflated rows resolve theme attributes.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val parent = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        // Creates two holders but binds only the first, at position 0. If an adapter wrote into
        // the most recently created holder instead of the one passed in, first would keep unbound
        // text and the comparison would fail.
        fun <H : RecyclerView.ViewHolder> firstRow(adapter: RecyclerView.Adapter<H>, title: Int): String {
            val first = adapter.onCreateViewHolder(parent, 0)
            adapter.onCreateViewHolder(parent, 0)
            adapter.onBindViewHolder(first, 0)
            return first.itemView.findViewById<TextView>(title).text.toString()
        }
        val options = AppDataManager.getProfileOptionsList(context)
        assertEquals(options[0].title, firstRow(ProfileOptionsAdapter(options, context), R.id.title_profile_item_tv))
        // Gson fills name and family_name; the card title joins them with a space, so "مریم" and
        // "x" give "مریم x".
        val people = listOf("مریم", "حسین").map { Gson().fromJson("""{"name":"$it","family_name":"x"}""", Author::class.java) }
        assertEquals("مریم x", firstRow(IllustratorsAdapter(people), R.id.tv_profile_card_title))
        val categories = listOf("حیوانکی", "نجوم").map { Gson().fromJson("""{"id":"$it","title":"$it"}""", Category::class.java) }
        assertEquals("حیوانکی", firstRow(AlbumsAdapter(categories), R.id.tv_item_album_title))

        // a row tapped while it has no position (an update pending) is ignored
        fun tapUnplaced(adapter: RecyclerView.Adapter<*>) = adapter.onCreateViewHolder(parent, 0).itemView.performClick()
        tapUnplaced(AlbumsAdapter(categories, object : AlbumsAdapter.AlbumsAdapterInterface { override fun onItemClicked(category: Category) = fail() }))
        tapUnplaced(IllustratorsAdapter(people).apply { setInterface(object : IllustratorsAdapter.onAuthorOptionsListItemClickListener { override fun itemClicked(position: Int, author: Author) = fail() }) })
        // TodayStoriesAdapter takes a mutable list, here holding one story parsed from JSON.
        val today = TodayStoriesAdapter(mutableListOf(Gson().fromJson("""{"id":"s","title":"s"}""", Story::class.java)))
        tapUnplaced(today.apply { setInterface(object : TodayStoriesAdapter.TodayStoryAdapterInterface { override fun onStoryClicked(story: Story) = fail() }) })
    }
}
