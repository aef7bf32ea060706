/*
 * Fronts the app's data sources behind one DataManager singleton: remote calls go to AppApiHelper,
 * and local state (profile, provinces, tokens, cached stories and a pending Cafe Bazaar payment)
 * goes to AppPreferencesHelper. Nearly every suspend method passes its arguments unchanged to
 * apiHelper and returns the Result it gets back, with no caching, retry or mapping at this layer.
 * Access and refresh tokens live in two places, preferences and apiHelper. Login, token refresh
 * and logout each write to both, so the two stay in step only when those paths are used. The rest
 * of the object builds fixed SimpleItem menu lists from string and drawable resources.
 */
package com.selrivel.app.data

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.selrivel.app.R
import com.selrivel.app.data.local.AppPreferencesHelper
import com.selrivel.app.data.model.AudioBook
import com.selrivel.app.data.model.Auth
import com.selrivel.app.data.model.Author
import com.selrivel.app.data.model.Avatar
import com.selrivel.app.data.model.Banks
import com.selrivel.app.data.model.BannerTitles
import com.selrivel.app.data.model.BookNotPaid
import com.selrivel.app.data.model.Category
import com.selrivel.app.data.model.Comment
import com.selrivel.app.data.model.CompleteAudioBook
import com.selrivel.app.data.model.Country
import com.selrivel.app.data.model.CreateOrder
import com.selrivel.app.data.model.DirectDebitDisable
import com.selrivel.app.data.model.DirectDebitEnable
import com.selrivel.app.data.model.DirectDebitStatus
import com.selrivel.app.data.model.Home
import com.selrivel.app.data.model.Ighe3Message
import com.selrivel.app.data.model.Ighe3Result
import com.selrivel.app.data.model.InAppPurchaseTO
import com.selrivel.app.data.model.InitPayment
import com.selrivel.app.data.model.MyBook
import com.selrivel.app.data.model.Plan
import com.selrivel.app.data.model.Profile
import com.selrivel.app.data.model.ProfilePicture
import com.selrivel.app.data.model.Province
import com.selrivel.app.data.model.SearchDto
import com.selrivel.app.data.model.SimpleItem
import com.selrivel.app.data.model.StatusLocation
import com.selrivel.app.data.model.Story
import com.selrivel.app.data.model.StoryContent
import com.selrivel.app.data.model.Version
import com.selrivel.app.data.model.WalletHistory
import com.selrivel.app.data.model.isBookBought
import com.selrivel.app.data.model.responseRequestPaypal
import com.selrivel.app.data.remote.AppApiHelper
import com.selrivel.app.data.remote.Result

import java.util.ArrayList

import okhttp3.ResponseBody

/**
 * A Kotlin object, so one instance serves the whole process. Preference-backed methods build a
 * fresh AppPreferencesHelper from the caller's Context on every call, so no preference data is
 * held in this object between calls.
 */
object AppDataManager : DataManager {

    /**
     * The body is empty, so the call to it inside logOut has no effect. Tokens are actually
     * cleared through prefsHelper and apiHelper there.
     */
    override fun setToken(accessToken: String?, refresh_token: String?) {

    }


    /**
     * Saves the list through a new preferences helper; getProvinces(context) below reads it back.
     */
    override fun updateProvinces(context: Context, provinces: List<Province>) {
        AppPreferencesHelper(context).updateProvinces(provinces)
    }

    /**
     * Reads the provinces saved by updateProvinces and returns the helper's nullable result as is.
     * The suspend getProvinces() overload fetches them from the network instead.
     */
    override fun getProvinces(context: Context): List<Province>? {
        return AppPreferencesHelper(context).getProvinces()
    }


    override fun getData() {

    }

    /**
     * Returns the locally stored profile, or null if the helper has none. The suspend
     * getProfile(id) fetches one remotely.
     */
    override fun getProfile(context: Context): Profile? {
        val prefsHelper = AppPreferencesHelper(context)
        return prefsHelper.getProfile()
    }

    /**
     * Writes only to preferences. The suspend updateProfile with field arguments sends changes to
     * the server and does not call this.
     */
    override fun updateProfile(context: Context, profile: Profile) {
        val prefsHelper = AppPreferencesHelper(context)
        prefsHelper.updateProfile(profile)
    }

    /**
     * Hands out apiHelper's LiveData itself, not a copy, so observers see every value apiHelper
     * publishes.
     */
    override fun observeNeedToLogout(): LiveData<Boolean> {
        return apiHelper.needToLogOut
    }

    /**
     * Like the suspend methods that follow, this forwards to apiHelper and returns its Result
     * unchanged. Success or failure is decided entirely there.
     */
    override suspend fun checkUpdate(): Result<Version?> {
        return apiHelper.checkUpdate()
    }

    override suspend fun getCharacters(): Result<Ighe3Result<List<Author>?>> {
        return apiHelper.getCharacters()
    }

    override suspend fun getPlans(): Result<Ighe3Result<List<Plan>?>> {
        return apiHelper.getPlans()
    }

    /**
     * Has no override modifier, so it is not part of DataManager. Callers must hold AppDataManager
     * itself to reach it; the same holds for isBookBought, the book and banner methods,
     * sendPaypalRequest, addDeviceToken, searchStory and saveStoryDetailCache.
     */
    suspend fun getDirectDebitBanks(): Result<Banks?> {
        return apiHelper.getDirectDebitBanks()
    }

    /**
     * Same parameters as initPaymentTally below; the two differ only in which apiHelper call they
     * reach. A null bookId is passed through untouched.
     */
    override suspend fun initPayment(
        order_id: String,
        type: String,
        bookId: String?
    ): Result<InitPayment> {
        return apiHelper.initPayment(order_id, type, bookId)
    }

    override suspend fun initPaymentTally(
        order_id: String,
        type: String,
        bookId: String?
    ): Result<InitPayment> {
        return apiHelper.initPaymentTally(order_id, type, bookId)
    }

    /**
     * Arguments go to apiHelper in the declared order. The three nullable ones may be null and are
     * forwarded as null.
     */
    override suspend fun verifyPayment(
        order_id: String,
        transactionId: Long,
        productId: String?,
        purchase_token: String?,
        bookId: String?
    ): Result<InitPayment> {
        return apiHelper.verifyPayment(order_id, transactionId, productId, purchase_token, bookId)
    }

    /**
     * Creates an order for a plan; bookId may be null and is forwarded as is.
     */
    override suspend fun createOrder(planId: String, bookId: String?): Result<CreateOrder> {
        return apiHelper.createOrder(planId, bookId)
    }

    suspend fun isBookBought(bookId: String): Result<isBookBought> {
        return apiHelper.isBookBought(bookId)
    }

    suspend fun getCompleteAudioBook(accountId: String, bookId: String): Result<CompleteAudioBook?> {
        return apiHelper.getCompleteAudioBook(accountId, bookId)
    }

    suspend fun getBookById(bookId: String): Result<BookNotPaid?> {
        return apiHelper.getBookById(bookId)
    }

    /**
     * Returns a non-nullable list type inside Result, unlike most list calls here, which wrap a
     * nullable list in Ighe3Result.
     */
    suspend fun getMyBooks(accountId: String): Result<List<MyBook>> {
        return apiHelper.getMyBooks(accountId)
    }

    override suspend fun getOrder(orderId: String): Result<CreateOrder> {
        return apiHelper.getOrder(orderId)
    }

    override suspend fun searchInIghe3Members(query: String): Result<SearchDto?> {
        return apiHelper.searchInIghe3Members(query)
    }

    override suspend fun getWalletHistory(): Result<Ighe3Result<List<WalletHistory>?>> {
        return apiHelper.getWalletHistory()
    }

    override suspend fun getCountries(): Result<Ighe3Result<List<Country>?>> {
        return apiHelper.getCountries()
    }

    override suspend fun getAvatars(): Result<Ighe3Result<List<Avatar>?>> {
        return apiHelper.getAvatars()
    }

    override suspend fun getViewedStories(): Result<Ighe3Result<List<Story>?>> {
        return apiHelper.getViewedStories()
    }

    /**
     * The observer is tied to lifecycleOwner, so LiveData delivers values only while the owner is
     * active and removes the observer when it is destroyed. Each emitted Auth goes to
     * setUserLogedIn, which saves it to preferences and apiHelper and ignores null.
     */
    override fun observeRefreshToken(lifecycleOwner: LifecycleOwner, context: Context) {
        apiHelper.tokenRefreshed.observe(lifecycleOwner) {
            setUserLogedIn(it, context)
        }
    }

    override suspend fun viewStory(storyId: String): Result<Story?> {
        return apiHelper.viewStory(storyId)
    }

    /**
     * Overload that takes an accountId; the getFavorites(filters) overload further down omits it.
     */
    override suspend fun getFavorites(
        accountId: String, filters: String?
    ): Result<Ighe3Result<List<Story>?>> {
        return apiHelper.getFavorites(accountId, filters)
    }

    override suspend fun deleteStoryFromFavorites(storyId: String): Result<Void?> {
        return apiHelper.deleteStoryFromFavorites(storyId)
    }

    override suspend fun unlikeStory(storyId: String): Result<Void?> {
        return apiHelper.unlikeStory(storyId)
    }

    override suspend fun getProfileFollowing(page: Int): Result<Ighe3Result<List<Author>?>> {
        return apiHelper.getProfileFollowing(page)
    }

    override suspend fun getProfileFollowers(page: Int): Result<Ighe3Result<List<Author>?>> {
        return apiHelper.getProfileFollowers(page)
    }

    override suspend fun unfollowAuthor(authorId: String): Result<Void?> {
        return apiHelper.unfollowAuthor(authorId)
    }

    /**
     * Uses the refresh token the caller supplies. forceRefreshToken instead reads the stored one
     * from preferences.
     */
    override suspend fun refreshToken(token: String): Result<Auth?> {
        return apiHelper.refreshToken(token)
    }

    /**
     * Clears tokens in preferences and in apiHelper before calling prefsHelper.logOut, so later
     * requests from apiHelper carry no token. userIsLogedIn afterwards depends on what
     * prefsHelper.logOut leaves stored.
     */
    override fun logOut(context: Context) {
        setToken(null, null)
        val prefsHelper = AppPreferencesHelper(context)
        prefsHelper.setToken(null, null)
        apiHelper.setToken(null, null)
        prefsHelper.logOut()
    }

    override suspend fun getCategories(
        searchQuery: String?, filters: String?
    ): Result<Ighe3Result<List<Category>?>> {
        return apiHelper.getCategories(searchQuery, filters)
    }

    override suspend fun getFavorites(filters: String?): Result<Ighe3Result<List<Story>?>> {
        return apiHelper.getFavorites(filters)
    }

    override suspend fun addStoryToFavorites(storyId: String): Result<Story?> {
        return apiHelper.addStoryToFavorites(storyId)
    }

    override suspend fun likeStory(storyId: String): Result<Story?> {
        return apiHelper.likeStory(storyId)
    }

    suspend fun sendPaypalRequest(
        paypalName: String,
        paypalEmail: String,
        paypalTransactionId: String,
        days: Int
    ): Result<responseRequestPaypal?> {
        return apiHelper.sendPaypalRequest(paypalName, paypalEmail, paypalTransactionId, days)
    }

    override suspend fun getFollowers(
        authorId: String, filters: String?, page: Int
    ): Result<Ighe3Result<List<Author>?>> {
        return apiHelper.getFollowers(authorId, filters, page)
    }

    override suspend fun getFollowings(
        authorId: String,
        filters: String?,
        page: Int
    ): Result<Ighe3Result<List<Author>?>> {
        return apiHelper.getFollowings(authorId, filters, page)
    }

    override suspend fun followAuthor(authorId: String): Result<Void?> {
        return apiHelper.followAuthor(authorId)
    }

    override suspend fun getSimilarStories(
        storyId: String, filter: String?
    ): Result<Ighe3Result<List<Story>?>> {
        return apiHelper.getSimilarStories(storyId, filter)
    }

    override suspend fun getStoryContent(storyId: String): Result<StoryContent?> {
        return apiHelper.getStoryContent(storyId)
    }

    override suspend fun getFriends(searchQuery: String?): Result<Ighe3Result<List<Author?>?>> {
        return apiHelper.getFriends(searchQuery)
    }

    override suspend fun sendComment(storyId: String, content: String): Result<Comment?> {
        return apiHelper.sendComment(storyId, content)
    }

    override suspend fun getComments(storyId: String): Result<Ighe3Result<List<Comment?>?>> {
        return apiHelper.getComments(storyId)
    }

    override suspend fun getStories(
        authorId: String?,
        categoryId: String?,
        searchQuery: String?,
        characterId: String?,
        page: Int,
        prePage: Int
    ): Result<Ighe3Result<List<Story>?>> {
        return apiHelper.getStories(authorId, categoryId, searchQuery, characterId, page, prePage)
    }

    override suspend fun getProfile(id: String?): Result<Profile?> {
        return apiHelper.getProfile(id)
    }

    override suspend fun getProvinces(): Result<Ighe3Result<List<Province>?>> {
        return apiHelper.getProvinces()
    }

    /**
     * Stores a story locally. Together with deleteCacheStory and getCachedStories, it works on the
     * same preference-backed collection.
     */
    override fun cacheStory(context: Context, story: Story) {
        AppPreferencesHelper(context).cacheStory(story)
    }

    override fun deleteCacheStory(context: Context, story: Story) {
        AppPreferencesHelper(context).deleteCacheStory(story)
    }

    override fun getCachedStories(context: Context): List<Story>? {
        return AppPreferencesHelper(context).getCachedStories()
    }

    /**
     * orEmpty turns a missing stored refresh token into an empty string, so apiHelper always
     * receives a non-null String.
     */
    override suspend fun forceRefreshToken(context: Context): Result<Auth?> {
        return apiHelper.forceRefreshToken(AppPreferencesHelper(context).getRefreshToken().orEmpty())
    }

    /**
     * The !! throws NullPointerException when no token is stored, for example after logOut, so
     * this must only be called while a token exists.
     */
    override fun getToken(context: Context): String {
        return AppPreferencesHelper(context).getToken()!!
    }

    /**
     * Saves an InitPayment as the pending Cafe Bazaar payment. getUserPendingLastCafeBazaarPayment
     * reads it back and deleteUserPendingLastCafeBazzarPayment removes it, all through
     * preferences.
     */
    override fun userPendingLastCafeBazzarPayment(context: Context, initPayment: InitPayment) {
        AppPreferencesHelper(context).userPendingLastCafeBazzarPayment(initPayment)
    }

    override fun getUserPendingLastCafeBazaarPayment(context: Context): InitPayment? {
        return AppPreferencesHelper(context).getUserPendingLastCafeBazaarPayment()
    }

    override fun deleteUserPendingLastCafeBazzarPayment(context: Context) {
        AppPreferencesHelper(context).deleteUserPendingLastCafeBazzarPayment()
    }

    override suspend fun getBooksList(): Result<List<AudioBook>?> {
        return apiHelper.getBooksList()
    }

    /**
     * The three banner methods differ only in which apiHelper call they reach; each returns a
     * nullable BannerTitles.
     */
    suspend fun getBannerTitle1(): Result<BannerTitles?> {
        return apiHelper.getBannersTitle1()
    }

    suspend fun getBannerTitle2(): Result<BannerTitles?> {
        return apiHelper.getBannersTitle2()
    }

    suspend fun getBannerTitle3(): Result<BannerTitles?> {
        return apiHelper.getBannersTitle3()
    }

    /**
     * The Result is star-projected, so callers get no typed payload and must cast whatever it
     * holds.
     */
    override suspend fun checkBazaarPaymentStatus(
        consumeJsonResponse: String,
        productId: String
    ): Result<*> {
        return apiHelper.checkBazaarPaymentStatus(consumeJsonResponse, productId)
    }

    override suspend fun redeemVoucher(orderId: String, code: String): Result<Ighe3Message?> {
        return apiHelper.redeemVoucher(orderId, code)
    }

    override suspend fun deleteVoucher(orderId: String): Result<Ighe3Message?> {
        return apiHelper.deleteVoucher(orderId)
    }

    override suspend fun getStatusLocation(): Result<StatusLocation?> {
        return apiHelper.getStatusLocation()
    }

    override suspend fun directDebitStatus(): Result<DirectDebitStatus?> {
        return apiHelper.directDebitStatus()
    }

    /**
     * Parameters are forwarded in the same order to apiHelper; none are checked here.
     */
    override suspend fun directDebitEnable(
        bankCode: String,
        callBackUrl: String,
        mobile: String,
        nationalCode: String
    ): Result<DirectDebitEnable> {
        return apiHelper.directDebitEnable(bankCode, callBackUrl, mobile, nationalCode)
    }

    override suspend fun directDebitDisable(): Result<DirectDebitDisable> {
        return apiHelper.directDebitDisable()
    }

    override suspend fun verifyInAppPurchase(inAppPurchaseTO: InAppPurchaseTO): Result<Ighe3Message?> {
        return apiHelper.verifyInAppPurchase(inAppPurchaseTO)
    }

    override suspend fun getIllustrators(
        role: String?, searchQuery: String?
    ): Result<SearchDto?> {
        return apiHelper.getIllustrators(role, searchQuery)
    }

    /**
     * Returns the raw ResponseBody from apiHelper rather than a model type.
     */
    suspend fun addDeviceToken(token: String): Result<ResponseBody?> {
        return apiHelper.addDeviceToken(token)
    }

    /**
     * Builds a new list on each call with seven entries in fixed order: about, text, gallery,
     * comments, similar stories, share and videos. Labels are resolved through the given Context.
     */
    override fun getStoryDetailOptionsList(context: Context): ArrayList<SimpleItem> {
        val list = arrayListOf<SimpleItem>()
        list.add(
            SimpleItem(
                context.getString(R.string.about_story), icon = R.drawable.ic_info_with_background
            )
        )
        list.add(
            SimpleItem(
                context.getString(R.string.text_of_story), icon = R.drawable.ic_text_of_story
            )
        )
        list.add(
            SimpleItem(context.getString(R.string.story_detail_gallery), icon = R.drawable.ic_gallery)
        )
        list.add(SimpleItem(context.getString(R.string.comments), icon = R.drawable.ic_comments))
        list.add(
            SimpleItem(
                context.getString(R.string.similar_stories), icon = R.drawable.ic_similar_stories
            )
        )
        list.add(SimpleItem(context.getString(R.string.share), icon = R.drawable.ic_share))

        list.add(SimpleItem(context.getString(R.string.videos), icon = R.drawable.ic_video_green_24))

        return list
    }

    /**
     * Calls with side effects. When preferences report a logged-in user, it copies the stored
     * access and refresh tokens into apiHelper before returning true. If preferences say logged in
     * but either token is null, the !! operators throw instead of returning false.
     */
    override fun userIsLogedIn(context: Context): Boolean {
        return if (AppPreferencesHelper(context).userIsLogedIn()) {
            apiHelper.setToken(AppPreferencesHelper(context).getToken()!!,AppPreferencesHelper(context).getRefreshToken()!!)
            true
        }else false

    }

    /**
     * A null auth is ignored and nothing is cleared. Otherwise both tokens are written first to
     * preferences and then to apiHelper.
     */
    override fun setUserLogedIn(auth: Auth?, context: Context) {
        if (auth != null) {
            AppPreferencesHelper(context).setToken(auth.access_token,auth.refresh_token)
            apiHelper.setToken(auth.access_token,auth.refresh_token)
        }
    }

    /**
     * The body is empty, so calling this stores nothing; setUserLogedIn is the path that saves
     * tokens.
     */
    override fun setToken(access_token: String?, refresh_token: String?, context: Context) {
    }

    /**
     * Returns authors; searchStory below returns stories for the same kind of text query.
     */
    override suspend fun search(text: String): Result<Ighe3Result<List<Author>>?> {
         return apiHelper.search(text)
    }

    suspend fun searchStory(text: String): Result<Ighe3Result<List<Story>>> {
        return apiHelper.searchStory(text)
    }

    override suspend fun getStoryDetail(storyId: String): Result<Story?> {
        return apiHelper.getStoryDetail(storyId)
    }

    /**
     * Calls getStoryDetailCache and discards its return value. Whatever gets saved depends
     * entirely on what apiHelper does with the Context.
     */
    suspend fun saveStoryDetailCache(storyId: String,context: Context){
        apiHelper.getStoryDetailCache(storyId,context)
    }

    /**
     * Sends every field, null or not, to apiHelper in declared order. It does not refresh the
     * locally stored profile; updateProfile(context, profile) has to be called separately for
     * that.
     */
    override suspend fun updateProfile(
        name: String?,
        username: String?,
        family_name: String?,
        email: String?,
        provinceId: String?,
        summary: String?,
        birthDate: String?,
        avatarId: String?,
        profilePicture: ProfilePicture?
    ): Result<Profile?> {
        return apiHelper.updateProfile(name, username, family_name, email, provinceId, summary, birthDate, avatarId, profilePicture)
    }

    override suspend fun getGallery(): Result<Home> {
        return apiHelper.getGallery()
    }

    suspend fun getGalleryWithCache(context: Context,errorMessage:MutableLiveData<String>){
    }

    /**
     * Returns ten items in fixed order, from gallery at index 0 to profile at index 9. Inserting
     * or moving an entry shifts the position of every later one.
     */
    override fun getMainList(context: Context): ArrayList<SimpleItem> {
        val mainList = arrayListOf<SimpleItem>()

        mainList.add(
            SimpleItem(
                label = context.getString(R.string.gallery),
                icon = R.drawable.ic_home_green_48
            )
        )

        mainList.add(
            SimpleItem(
                label = context.getString(R.string.vitrin), icon = R.drawable.ic_categories
            )
        )

        mainList.add(
            SimpleItem(
                label = context.getString(R.string.books), icon = R.drawable.audio_books_icon
            )
        )

        // This label is a literal rather than a string resource, so it stays the same whatever the
        // device locale.
        mainList.add(
            SimpleItem(
                label = "خرید اشتراک", icon = R.drawable.ic_buy_subc
            )
        )

        mainList.add(
            SimpleItem(
                label = context.getString(R.string.selrivel_members),
                icon = R.drawable.ic_illustrators
            )
        )

        mainList.add(
            SimpleItem(
                label = context.getString(R.string.search), icon = R.drawable.ic_search
            )
        )

        mainList.add(
            SimpleItem(
                label = context.getString(R.string.cached_stories),
                icon = R.drawable.ic_download_green_24dp
            )
        )

        mainList.add(
            SimpleItem(
                label = context.getString(R.string.storeBook), icon = R.drawable.ic_store_green_48
            )
        )

        mainList.add(
            SimpleItem(
                label = context.getString(R.string.setting), icon = R.drawable.ic_settings
            )
        )

        mainList.add(
            SimpleItem(
                label = context.getString(R.string.profile), icon = R.drawable.ic_user
            )
        )

        return mainList
    }

    /**
     * Two entries, terms and conditions then contact us, both using the same arrow icon.
     */
    override fun getSettingList(context: Context): ArrayList<SimpleItem> {
        return arrayListOf<SimpleItem>().apply {
            add(
                SimpleItem(
                    context.getString(R.string.terms_and_condition),
                    icon = R.drawable.ic_arrow_left_green
                )
            )
            add(
                SimpleItem(
                    context.getString(R.string.contact_us),
                    icon = R.drawable.ic_arrow_left_green
                )
            )
        }
    }

    /**
     * Six entries in fixed order: listened, favorites, store, wallet, followers and followings.
     */
    override fun getProfileOptionsList(context: Context): ArrayList<SimpleItem> {
        val list = arrayListOf<SimpleItem>()
        list.add(
            SimpleItem(
                context.getString(R.string.listened), icon =
                R.drawable.ic_listened
            )
        )
        list.add(
            SimpleItem(
                context.getString(R.string.favorites), icon =
                R.drawable.ic_favorites
            )
        )
        list.add(
            SimpleItem(
                context.getString(R.string.store), icon =
                R.drawable.ic_download_green_24dp
            )
        )
        list.add(
            SimpleItem(
                context.getString(R.string.wallet), icon =
                R.drawable.ic_wallet
            )
        )
        list.add(
            SimpleItem(
                context.getString(R.string.followers), icon =
                R.drawable.ic_followers
            )
        )
        list.add(
            SimpleItem(
                context.getString(R.string.followings), icon =
                R.drawable.ic_followings_green_48
            )
        )
        return list
    }

    /**
     * The list always starts with followers and followings, and the rest depends on type. With
     * type "CHARACTER" the result has three items, ending with stories. With any other type, or
     * null, a works label is added, followed by one favorites-style entry, giving four items.
     */
    override fun getAuthorProfileOptionsList(
        context: Context,
        authorName: String?,
        type: String?
    ): ArrayList<SimpleItem> {
        val list = arrayListOf<SimpleItem>()
        list.add(
            SimpleItem(
                context.getString(R.string.followers), icon =
                R.drawable.ic_followers
            )
        )
        list.add(
            SimpleItem(
                context.getString(R.string.followings), icon =
                R.drawable.ic_followings_green_48
            )
        )

        // The null check adds nothing, since type == "CHARACTER" is already false for null.
        if (type != null && type == "CHARACTER"){
            list.add(
                SimpleItem(
                    context.getString(R.string.stories), icon =
                    R.drawable.ic_story_green_48
                )
            )
        }else{
            // Joins the works string, a space and authorName. For example, authorName "A" gives
            // the works text followed by " A".
            list.add(
                SimpleItem(
                    context.getString(R.string.works) + " "+ authorName, icon =
                    R.drawable.ic_works
                )
            )
        }

        // This condition is the exact complement of the one above, so this block runs only for
        // non-character profiles. The unbraced else binds to the inner authorName check. A
        // non-null name gets a literal-prefixed label ending in that name; a null name gets the
        // generic favorites string.
        if (type == null || type != "CHARACTER")
            if (authorName!= null ){
                list.add(
                    SimpleItem(
                        "منتخب $authorName", icon =
                        R.drawable.ic_favorites
                    )
                )
            }else
                list.add(
                    SimpleItem(
                        context.getString(R.string.favorites), icon =
                       R.drawable.ic_favorites
                    )
                )


        return list
    }

    /**
     * Returns the Auth without storing it. Tokens are kept only once the Auth is passed to
     * setUserLogedIn.
     */
    override suspend fun verifyOTP(mobileNumber: String, otpCode: String): Result<Auth?> {
        return apiHelper.verifyOTP(mobileNumber, otpCode)
    }

    override suspend fun verifyEmail(email: String, otpCode: String): Result<Auth?> {
        return apiHelper.verifyEmail(email, otpCode)
    }

    /**
     * Returns Result<Void?>, so success carries no payload. Tokens come later from verifyOTP;
     * loginWithEmail pairs with verifyEmail in the same way.
     */
    override suspend fun login(mobileNumber: String): Result<Void?> {
        return apiHelper.login(mobileNumber)
    }

    override suspend fun loginWithEmail(email: String): Result<Void?> {
        return apiHelper.loginWithEmail(email)
    }

    /**
     * Assigned the AppApiHelper object itself, so every call in this object and any outside code
     * reading this public property share one helper and its token state. It is declared last but
     * is set during object initialization, before any method can run.
     */
    val apiHelper: AppApiHelper = AppApiHelper
}
