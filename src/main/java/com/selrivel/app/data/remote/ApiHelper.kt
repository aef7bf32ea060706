/*
 * Declares the app's contract for its remote backend. It covers stories, authors and profiles,
 * comments, favorites, plans, orders, payments and vouchers, plus phone or email sign-in,
 * locations, direct debit and wallet history. Nearly every call is a suspend function returning a
 * Kotlin Result, and list endpoints wrap their lists in Ighe3Result. The exceptions are
 * checkBazaarPaymentStatus, which returns a bare Any?, and setToken, a plain setter for the access
 * and refresh tokens. Sign-in takes two steps: login or loginWithEmail returns no payload, and
 * only verifyOTP or verifyEmail returns Auth.
 */
package com.selrivel.app.data.remote

import com.selrivel.app.data.model.Auth
import com.selrivel.app.data.model.Author
import com.selrivel.app.data.model.Avatar
import com.selrivel.app.data.model.Category
import com.selrivel.app.data.model.Comment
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
import com.selrivel.app.data.model.Plan
import com.selrivel.app.data.model.Profile
import com.selrivel.app.data.model.ProfilePicture
import com.selrivel.app.data.model.Province
import com.selrivel.app.data.model.SearchDto
import com.selrivel.app.data.model.StatusLocation
import com.selrivel.app.data.model.Story
import com.selrivel.app.data.model.StoryContent
import com.selrivel.app.data.model.Version
import com.selrivel.app.data.model.WalletHistory

interface ApiHelper {

    /**
     * Every filter defaults to null, and paging defaults to page 1 with prePage 20. For example,
     * getStories(categoryId = "x") passes only that filter, with page 1 and prePage 20.
     */
    suspend fun getStories(
        authorId: String? = null,
        categoryId: String? = null,
        searchQuery: String? = null,
        characterId: String? = null,
        page: Int = 1,
        prePage: Int = 20,
    ): Result<Ighe3Result<List<Story>?>>

    suspend fun getStoryDetail(storyId: String): Result<Story?>

    suspend fun getStoryContent(storyId: String): Result<StoryContent?>

    suspend fun checkUpdate(): Result<Version?>

    suspend fun likeStory(storyId: String): Result<Story?>

    /**
     * This returns Void? where likeStory returns a Story, so a caller showing like state cannot
     * refresh it from this result.
     */
    suspend fun unlikeStory(storyId: String): Result<Void?>

    suspend fun viewStory(storyId: String): Result<Story?>

    suspend fun followAuthor(authorId: String): Result<Void?>

    suspend fun unfollowAuthor(authorId: String): Result<Void?>


    suspend fun getProfile(id: String? = null): Result<Profile?>

    suspend fun getProfileFollowers(page: Int = 1): Result<Ighe3Result<List<Author>?>>

    suspend fun getProfileFollowing(page: Int = 1): Result<Ighe3Result<List<Author>?>>

    suspend fun getGallery(): Result<Home>

    /**
     * Here the Ighe3Result itself is nullable and its list is not, the reverse of most list calls
     * in this interface.
     */
    suspend fun search(text: String): Result<Ighe3Result<List<Author>>?>

    suspend fun getCharacters(): Result<Ighe3Result<List<Author>?>>

    suspend fun getCategories(searchQuery: String? = null, filters: String? = null): Result<Ighe3Result<List<Category>?>>

    suspend fun getAvatars(): Result<Ighe3Result<List<Avatar>?>>

    suspend fun getFriends(searchQuery: String? = null): Result<Ighe3Result<List<Author?>?>>
    suspend fun getIllustrators(role: String?, searchQuery: String? = null): Result<SearchDto?>

    suspend fun getComments(storyId: String): Result<Ighe3Result<List<Comment?>?>>

    suspend fun sendComment(storyId: String, content: String): Result<Comment?>

    suspend fun getFollowings(authorId: String, filters: String? = null, page: Int = 1): Result<Ighe3Result<List<Author>?>>

    suspend fun getFollowers(authorId: String, filters: String? = null, page: Int = 1): Result<Ighe3Result<List<Author>?>>

    suspend fun getFavorites(filters: String? = null): Result<Ighe3Result<List<Story>?>>

    /**
     * A single positional String could fit either getFavorites overload, so naming accountId or
     * filters makes the intended call explicit.
     */
    suspend fun getFavorites(accountId: String, filters: String? = null): Result<Ighe3Result<List<Story>?>>

    suspend fun getViewedStories(): Result<Ighe3Result<List<Story>?>>

    suspend fun addStoryToFavorites(storyId: String): Result<Story?>

    suspend fun deleteStoryFromFavorites(storyId: String): Result<Void?>

    suspend fun getPlans(): Result<Ighe3Result<List<Plan>?>>

    suspend fun createOrder(planId: String, bookId: String?): Result<CreateOrder>

    /**
     * This has the same parameters and return type as initPaymentTally, so a caller chooses
     * between them only by which function it calls.
     */
    suspend fun initPayment(order_id: String, type: String, bookId: String?): Result<InitPayment>

    suspend fun initPaymentTally(order_id: String, type: String, bookId: String?): Result<InitPayment>

    suspend fun verifyInAppPurchase(inAppPurchaseTO: InAppPurchaseTO): Result<Ighe3Message?>

    /**
     * bookId is the last parameter and has no default, so callers must always supply it, even as
     * null. After skipping the defaulted productId and purchase_token, they must pass it by name.
     */
    suspend fun verifyPayment(order_id: String, transactionId: Long, productId: String? = null,purchase_token: String? = null, bookId: String?): Result<InitPayment>

    /**
     * The result is not wrapped in Result, so callers must check its type themselves and handle
     * failure differently than for the other calls.
     */
    suspend fun checkBazaarPaymentStatus(consumeJsonResponse: String, productId: String): Any?

    suspend fun redeemVoucher(orderId: String, code: String): Result<Ighe3Message?>

    suspend fun deleteVoucher(orderId: String): Result<Ighe3Message?>

    suspend fun getOrder(orderId: String): Result<CreateOrder>

    suspend fun login(mobileNumber: String): Result<Void?>

    suspend fun loginWithEmail(email: String): Result<Void?>

    /**
     * This takes the same mobileNumber given to login along with the code, and it is the phone
     * path's only source of Auth.
     */
    suspend fun verifyOTP(mobileNumber: String, otpCode: String): Result<Auth?>

    suspend fun verifyEmail(email: String, otpCode: String): Result<Auth?>

    suspend fun getProvinces(): Result<Ighe3Result<List<Province>?>>

    suspend fun getCountries(): Result<Ighe3Result<List<Country>?>>

    suspend fun getStatusLocation(): Result<StatusLocation?>

    /**
     * Like the verify calls, this yields Auth, which makes it the other source of session data
     * besides sign-in.
     */
    suspend fun refreshToken(token: String): Result<Auth?>

    /**
     * Only email and provinceId have defaults, so every other field must be passed explicitly,
     * even as null.
     */
    suspend fun updateProfile(
        name: String?, username: String?, family_name: String?, email: String? = null,
        provinceId: String? = null, summary: String?, birthDate: String?,
        avatarId: String?, profilePicture: ProfilePicture?,
    ): Result<Profile?>

    suspend fun directDebitStatus(): Result<DirectDebitStatus?>

    suspend fun directDebitEnable(
        bankCode: String, callBackUrl: String, mobile: String, nationalCode: String,
    ): Result<DirectDebitEnable>

    suspend fun directDebitDisable(): Result<DirectDebitDisable>

    suspend fun getWalletHistory(): Result<Ighe3Result<List<WalletHistory>?>>
    suspend fun getSimilarStories(storyId: String, filter: String? = null): Result<Ighe3Result<List<Story>?>>

    suspend fun searchInIghe3Members(query: String): Result<SearchDto?>

    /**
     * This is neither suspending nor wrapped in Result, and both tokens may be null.
     */
    fun setToken(accessToken: String?, refresh_token: String?)

}
