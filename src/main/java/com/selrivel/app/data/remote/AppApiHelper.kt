/*
 * Implements ApiHelper as one shared object that turns app calls into JSON request bodies and
 * sends them through a Retrofit ApiService built over a single OkHttp client. Each suspend request
 * goes through safeApiCall, which wraps the reply in Result. Token state lives in accessToken,
 * refresh_token and headerInterceptor, and setToken, forceRefreshToken and callRefreshToken keep
 * these in step. A 401 leads to callRefreshToken, which refreshes the tokens and repeats the call;
 * after repeated failures needToLogOut fires, and tokenRefreshed publishes each new Auth. The last
 * part keeps a story cache in the app cache directory, with JSON under storiesJson and audio under
 * audio, and reads it back as Story objects.
 */
package com.selrivel.app.data.remote

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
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
import com.selrivel.app.data.model.Ighe3Error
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
import com.selrivel.app.data.model.StatusLocation
import com.selrivel.app.data.model.Story
import com.selrivel.app.data.model.StoryContent
import com.selrivel.app.data.model.Version
import com.selrivel.app.data.model.WalletHistory
import com.selrivel.app.data.model.isBookBought
import com.selrivel.app.data.model.responseRequestPaypal
import com.selrivel.app.extentions.toBody
import com.selrivel.app.ui.base.SingleLiveEvent

import java.io.File
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.Locale
import java.util.concurrent.TimeUnit


import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object AppApiHelper : ApiHelper {

    /**
     * Set by makeService from the init block, so it is assigned before any request method on the
     * object can run.
     */
    lateinit var apiService: ApiService
    /**
     * Posted with true by safeApiCall when a 401 arrives after the refresh limit is reached.
     * Exposed read-only through needToLogOut, so only this object can post to it.
     */
    private val _needToLogOut = SingleLiveEvent<Boolean>()
    val needToLogOut: LiveData<Boolean>
        get() = _needToLogOut

    /**
     * Null means no session. safeApiCall attempts a refresh on 401 only while this is non-null,
     * and setToken nulls it whenever either token is missing.
     */
    private var refresh_token: String? = null

    /**
     * Receives each Auth from a successful refresh in forceRefreshToken or callRefreshToken
     * through postValue, which those suspend paths call from wherever the coroutine runs.
     */
    val tokenRefreshed = SingleLiveEvent<Auth>()

    /**
     * Kept alongside the copy inside headerInterceptor. Both refresh paths require this to be
     * non-empty before they apply new tokens.
     */
    private var accessToken: String? = null
    /**
     * Counts refresh attempts since the last success. safeApiCall allows a refresh only while it
     * is below 2; after that it signals logout and resets it to 0.
     */
    private var numberOfRefreshToken = 0
    /**
     * Built while accessToken is still null, because properties initialise in declaration order. A
     * token therefore reaches requests only through later updateToken calls.
     */
    private val headerInterceptor = HeaderInterceptor(accessToken)
    /**
     * The header interceptor is added as a network interceptor, so it runs for each network
     * request, redirects included. The logging interceptor is an application interceptor and sees
     * each call once. Connect and read both time out after 60 seconds, which reaches safeApiCall
     * as SocketTimeoutException.
     */
    private val okHttpClient = OkHttpClient().newBuilder()
        .addNetworkInterceptor(headerInterceptor)
        .addInterceptor(getInterceptor())
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()

    /**
     * Runs after the property initialisers above, so okHttpClient already exists when makeService
     * builds Retrofit. Placed above them, it would hand Retrofit a null client.
     */
    init {
        makeService()
    }

    override suspend fun search(text: String): Result<Ighe3Result<List<Author>>> {
        return safeApiCall(call = { apiService.searchRequest(text) })
    }

    suspend fun searchStory(text: String): Result<Ighe3Result<List<Story>>> {
        return safeApiCall(call = { apiService.searchStoryRequest(text) })
    }

    /**
     * Sends only the mobile number. The reply has no body, so success arrives as Result.Success
     * with null data. Pairs with verifyOTP, which sends the same mobile key together with the
     * code.
     */
    override suspend fun login(mobileNumber: String): Result<Void?> {
        val json = JsonObject()
        json.addProperty("mobile", mobileNumber)
        Log.i("AppApiHelper", "login: " + json.toBody())
        return safeApiCall(call = { apiService.loginRequest(json) })
    }

    /**
     * Uses the generic key_type/key shape instead of a mobile field. The type is upper-cased with
     * Locale.US so it stays EMAIL on every device; a Turkish locale would otherwise turn the i
     * into a dotted capital.
     */
    override suspend fun loginWithEmail(email: String): Result<Void?> {
        val json = JsonObject()
        json.addProperty("key_type", "email".uppercase(Locale.US))
        json.addProperty("key",email)
        return safeApiCall(call = { apiService.loginWithEmailRequest(json) })
    }

    /**
     * Same mobile key as login plus the code. The result type is a non-null Auth, unlike
     * verifyEmail.
     */
    override suspend fun verifyOTP(mobileNumber: String, otpCode: String): Result<Auth> {
        val json = JsonObject()
        json.addProperty("mobile", mobileNumber)
        json.addProperty("code", otpCode)
        Log.i("AppApiHelper", "verifyOTP json.toBody(): " + json.toBody())
        return safeApiCall(call = { apiService.verifyOTPRequest(json) })
    }

    /**
     * Same key_type/key body as loginWithEmail, with the code added. Here the Auth result is
     * nullable.
     */
    override suspend fun verifyEmail(email: String, otpCode: String): Result<Auth?> {
        val json = JsonObject()
        json.addProperty("key_type", "email".uppercase(Locale.US))
        json.addProperty("key", email)
        json.addProperty("code", otpCode)
        return safeApiCall(call = { apiService.verifyEmailRequest(json) })
    }

    /**
     * Sends the refresh token in the token field and returns the new Auth without touching stored
     * state; forceRefreshToken and callRefreshToken apply it.
     */
    override suspend fun refreshToken(token: String) :Result<Auth?> {
        val json = JsonObject()
        json.addProperty("token", token)
        return safeApiCall(call = { apiService.refreshTokenRequest(json) })
    }

    /**
     * Refreshes on demand and, on success, stores the new tokens and resets the refresh counter.
     * The result is applied only when both stored tokens are already non-empty. After setToken has
     * cleared the session, it returns Result.Error with code 0 even if the server answered. A
     * server error is passed through with its own message and code.
     */
    suspend fun forceRefreshToken(token: String): Result<Auth> {
        return when (val result = refreshToken(token)) {
            is Result.Success -> {
                val data = result.data
                if (data != null) {
                    if (!accessToken.isNullOrEmpty() && !refresh_token.isNullOrEmpty()) {
                        numberOfRefreshToken = 0
                        setToken(data.access_token, data.refresh_token)
                        accessToken = data.access_token
                        refresh_token = data.refresh_token
                        headerInterceptor.updateToken(data.access_token)
                        // Posted after the interceptor update, so an observer sees the Auth that
                        // new requests already carry.
                        tokenRefreshed.postValue(data)
                        Result.Success(data)
                    } else {
                        Result.Error("خطا", 0)
                    }
                } else {
                    Result.Error("خطا", 0)
                }
            }
            is Result.Error -> {
                Log.i("refreshRuns", "err2")
                Result.Error(result.exception, result.resultCode)
            }
        }
    }

    /**
     * All three values in this body are constants written here.
     */
    override suspend fun checkUpdate(): Result<Version> {
        val json = JsonObject()
        json.addProperty("os", "ANDROID")
        json.addProperty("version_no", 2005003)
        json.addProperty("os_version", 4)
        return safeApiCall(call = { apiService.checkUpdateRequest(json) })
    }

    override suspend fun getCharacters(): Result<Ighe3Result<List<Author>?>> {
        val json = JsonObject()
        json.addProperty("type", "CHARACTER")
        // The filter goes to the service as serialized text, {"type":"CHARACTER"}, not as a
        // JsonObject.
        val body = json.toString()
        return safeApiCall(call = { apiService.getCharactersRequest(body) })
    }

    override suspend fun getPlans(): Result<Ighe3Result<List<Plan>?>> {
        return safeApiCall(call = { apiService.getPlansRequest() })
    }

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
    ): Result<Profile> {
        // Builds a partial update: each null argument is left out of the body. With only name and
        // email set, the body is {"name":…,"email":…}.
        val json = JsonObject()
        if (name != null)
            json.addProperty("name", name)
        if (family_name != null)
            json.addProperty("family_name", family_name)
        if (username != null)
            json.addProperty("username", username)
        if (email != null)
            json.addProperty("email", email)
        if (provinceId != null)
            json.addProperty("province_id", provinceId)
        if (summary != null)
            json.addProperty("summary", summary)
        if (birthDate != null)
            json.addProperty("birth_date", birthDate)
        if (avatarId != null)
            json.addProperty("avatar_id", avatarId)
        // The nested profile_picture object is attached only when profilePicture is given, so an
        // empty object is never sent.
        val jsonProfilePicture = JsonObject()
        if (profilePicture != null) {
            jsonProfilePicture.addProperty("id", profilePicture.id)
            jsonProfilePicture.addProperty("type", profilePicture.type)
            jsonProfilePicture.addProperty("path", profilePicture.path)
            jsonProfilePicture.addProperty("name", profilePicture.name)
            jsonProfilePicture.addProperty("enabled", profilePicture.enabled)
            json.add("profile_picture", jsonProfilePicture)
        }
        return safeApiCall(call = { apiService.updateProfileRequest(json) })

    }

    override suspend fun getStories(
        authorId: String?,
        categoryId: String?,
        searchQuery: String?,
        characterId: String?,
        page: Int,
        prePage: Int
    ): Result<Ighe3Result<List<Story>?>> {
        // One filter string for the query. When several ids are passed, later branches overwrite
        // it, so characterId beats categoryId and categoryId beats authorId. With all three null,
        // only searchQuery, prePage and page shape the request.
        var filter: String? = null
        if (authorId != null) {
            val authorJson = JsonObject()
            authorJson.addProperty("author_ids", authorId)
            val illustratorJson = JsonObject()
            illustratorJson.addProperty("illustrator_ids", authorId)
            val narratorJson = JsonObject()
            narratorJson.addProperty("narrator_ids", authorId)
            val jsonArray = JsonArray()
            jsonArray.add(authorJson)
            jsonArray.add(illustratorJson)
            jsonArray.add(narratorJson)

            // The key keeps its quotes and dollar sign so it appears in the final string already
            // quoted.
            val or: String = "\"\$or\""
            val authorMap: MutableMap<String, String> = HashMap<String, String>()
            authorMap[or] = jsonArray.toString()
            // HashMap.toString gives {key=value}, and swapping = for : turns that into JSON. For
            // authorId a1 the result is
            // {"$or":[{"author_ids":"a1"},{"illustrator_ids":"a1"},{"narrator_ids":"a1"}]}.
            filter = authorMap.toString().replace("=", ":")
            Log.i("authorids", "$filter = final")
        }
        if (categoryId != null) {
            val json = JsonObject()
            json.addProperty("category_ids", categoryId)
            filter = json.toString()
        }
        if (characterId != null) {
            val json = JsonObject()
            json.addProperty("character_ids", characterId)
            filter = json.toString()
        }
        return safeApiCall(call = { apiService.getStoriesRequest(searchQuery, filter, prePage, page) })
    }

    /**
     * Builds a one-item cart of type PLAN for planId and wraps it under cart.
     */
    override suspend fun createOrder(planId: String, bookId: String?): Result<CreateOrder> {
        val json = JsonObject()
        val jsonObject = JsonObject()
        val cartjsonArray = JsonArray()
        jsonObject.addProperty("type", "PLAN")
        jsonObject.addProperty("product_id", planId)
        Log.i("AppApiHelper", "bookId: " + bookId)
        // bookId is copied as given and may be null.
        jsonObject.addProperty("book_id", bookId)
        cartjsonArray.add(jsonObject)
        json.add("cart", cartjsonArray)
        return safeApiCall(call = { apiService.createOrderRequest(json) })
    }

    override suspend fun getOrder(orderId: String): Result<CreateOrder> {
        return safeApiCall(call = { apiService.getOrderRequest(orderId) })
    }

    override suspend fun initPayment(
        order_id: String,
        type: String,
        bookId: String?
    ): Result<InitPayment> {
        // The order and book ids sit at the top level, and the gateway type is nested under
        // gateway. An empty second gateway object and a fixed callback_url are added as well.
        val json = JsonObject()
        val gatewayJson = JsonObject()
        val AsanGatewayJson = JsonObject()

        json.addProperty("order_id", order_id)
        json.addProperty("book_id", bookId)
        gatewayJson.addProperty("type", type)
        json.addProperty("tax_percent","tax_percent")
        json.add("gateway", gatewayJson)
        json.add("AsanPardakhtGateway", AsanGatewayJson)
        json.addProperty("callback_url", "taleapp://taleapp.example/Home_page")


        return safeApiCall(call = { apiService.initPaymentRequest(json) })
    }

    override suspend fun initPaymentTally(
        order_id: String,
        type: String,
        bookId: String?
    ): Result<InitPayment> {
        // Builds the same body as initPayment; the two differ only in the endpoint,
        // initPaymentTallyRequest.
        val json = JsonObject()
        val gatewayJson = JsonObject()
        val ASANGatewayJson = JsonObject()

        json.addProperty("order_id", order_id)
        json.addProperty("book_id", bookId)
        gatewayJson.addProperty("type", type)
        json.addProperty("tax_percent","tax_percent")
        json.add("gateway", gatewayJson)
        json.add("AsanPardakhtGateway", ASANGatewayJson)
        json.addProperty("callback_url", "taleapp://taleapp.example/Home_page")
        return safeApiCall(call = { apiService.initPaymentTallyRequest(json) })
    }

    override suspend fun checkBazaarPaymentStatus(
        purchaseToken: String,
        productId: String
    ): Result<Any> {
        // The purchase token is sent in the order_id field, alongside a fixed gateway type and
        // callback_url. The Result type is Any, so callers receive whatever the converter produces
        // for it.
        val json = JsonObject()
        val jsonGateway = JsonObject()
        json.addProperty("order_id", purchaseToken)
        json.addProperty("product_id", productId)
        jsonGateway.addProperty("type", "BAZAAR")
        json.add("gateway", jsonGateway)
        json.addProperty("callback_url", "taleapp://taleapp.example/Home_page")
        return safeApiCall(call = { apiService.checkBazaarPaymentStatusRequest(json) })
    }

    override suspend fun verifyPayment(
        order_id: String,
        transactionId: Long,
        productId: String?,
        purchase_token: String?,
        bookId: String?
    ): Result<InitPayment> {
        // transactionId is added as a number and book_id is set from bookId as given. product_id
        // and purchase_token are added only when present.
        val json = JsonObject()
        json.addProperty("order_id", order_id)
        json.addProperty("transaction_id", transactionId)
        json.addProperty("book_id", bookId)
        if (productId != null) {
            json.addProperty("product_id", productId)
        }
        if (purchase_token != null) {
            json.addProperty("purchase_token", purchase_token)
        }
        return safeApiCall(call = { apiService.verifyPaymentRequest(json) })
    }

    /**
     * The order id goes to the service as a separate argument, and only the code goes in the body.
     * deleteVoucher below needs the order id alone.
     */
    override suspend fun redeemVoucher(orderId: String, code: String): Result<Ighe3Message> {
        val json = JsonObject()
        json.addProperty("code", code)
        return safeApiCall(call = { apiService.redeemVoucherRequest(orderId, json) })
    }

    override suspend fun deleteVoucher(orderId: String): Result<Ighe3Message?> {
        return safeApiCall(call = { apiService.deleteVoucherRequest(orderId) })
    }

    override suspend fun getStatusLocation(): Result<StatusLocation?> {
        return safeApiCall(call = { apiService.getStatusLocationRequest() })
    }

    override suspend fun directDebitStatus(): Result<DirectDebitStatus?> {
        return safeApiCall(call = { apiService.directDebitStatusRequest() })
    }

    override suspend fun directDebitEnable(
        bankCode: String,
        callBackUrl: String,
        mobile: String,
        nationalCode: String
    ): Result<DirectDebitEnable> {
        val json = JsonObject()
        json.addProperty("bankCode", bankCode)
        json.addProperty("callBackUrl", callBackUrl)
        json.addProperty("phoneNumber", mobile)
        json.addProperty("nationalCode", nationalCode)
        return safeApiCall(call = { apiService.directDebitEnableRequest(json) })
    }

    override suspend fun directDebitDisable(): Result<DirectDebitDisable> {
        return safeApiCall(call = { apiService.directDebitDisableRequest() })
    }

    override suspend fun getWalletHistory(): Result<Ighe3Result<List<WalletHistory>?>> {
        return safeApiCall(call = { apiService.getWalletHistoryRequest() })
    }

    override suspend fun searchInIghe3Members(query: String): Result<SearchDto?> {
        return safeApiCall(call = { apiService.searchInIghe3MembersRequest(query) })
    }

    override suspend fun getCountries(): Result<Ighe3Result<List<Country>?>> {
        return safeApiCall(call = { apiService.getCountriesRequest() })
    }

    override suspend fun getAvatars(): Result<Ighe3Result<List<Avatar>?>> {
        return safeApiCall(call = { apiService.getAvatarsRequest() })
    }

    override suspend fun getViewedStories(): Result<Ighe3Result<List<Story>?>> {
        return safeApiCall(call = { apiService.getViewedStoriesRequest() })
    }

    override suspend fun viewStory(storyId: String): Result<Story> {
        return safeApiCall(call = { apiService.viewStoryRequest(storyId) })
    }

    override suspend fun getFavorites(filters: String?): Result<Ighe3Result<List<Story>?>> {
        // filters is passed through unchanged, so null leaves filtering to the service.
        return safeApiCall(call = { apiService.getFavoritesByFiltersRequest(filters) })
    }

    override suspend fun addStoryToFavorites(storyId: String): Result<Story?> {
        return safeApiCall(call = { apiService.addStoryToFavoritesRequest(storyId) })
    }

    override suspend fun deleteStoryFromFavorites(storyId: String): Result<Void?> {
        return safeApiCall(call = { apiService.deleteStoryFromFavoritesRequest(storyId) })
    }

    override suspend fun likeStory(storyId: String): Result<Story?> {
        return safeApiCall(call = { apiService.likeStoryRequest(storyId) })
    }

    override suspend fun unlikeStory(storyId: String): Result<Void?> {
        return safeApiCall(call = { apiService.unlikeStoryRequest(storyId) })
    }

    /**
     * A null id selects the request without an id; any other id asks for that profile.
     */
    override suspend fun getProfile(id: String?): Result<Profile?> {
        if (id == null) {
            return safeApiCall(call = { apiService.getProfileEmptyRequest() })
        } else {
            return safeApiCall(call = { apiService.getProfileByIdRequest(id) })
        }
    }

    override suspend fun getProfileFollowing(page: Int): Result<Ighe3Result<List<Author>?>> {
        return safeApiCall(call = { apiService.getProfileFollowingRequest(page) })
    }

    override suspend fun getProfileFollowers(page: Int): Result<Ighe3Result<List<Author>?>> {
        return safeApiCall(call = { apiService.getProfileFollowersRequest(page) })
    }

    override suspend fun getProvinces(): Result<Ighe3Result<List<Province>?>> {
        return safeApiCall(call = { apiService.getProvincesRequest() })
    }

    override suspend fun getCategories(
        searchQuery: String?,
        filters: String?
    ): Result<Ighe3Result<List<Category>>> {
        return safeApiCall(call = { apiService.getCategoriesRequest(searchQuery, filters) })
    }

    /**
     * Overload of getFavorites that also passes an account id; the one-argument version has none.
     */
    override suspend fun getFavorites(accountId: String, filters: String?): Result<Ighe3Result<List<Story>?>> {
        return safeApiCall(call = { apiService.getFavoritesRequest(accountId, filters) })
    }

    override suspend fun getIllustrators(role: String?, searchQuery: String?): Result<SearchDto?> {
        // The roles filter is built only when role is given. Otherwise json stays null and the
        // service is called with null.
        var json: JsonObject? = null
        if (role != null) {
            json = JsonObject()
            json.addProperty("roles", role)
        }
        return safeApiCall(call = { apiService.getIllustratorsRequest(searchQuery, json) })
    }

    override suspend fun getFollowers(
        authorId: String,
        filters: String?,
        page: Int
    ): Result<Ighe3Result<List<Author>?>> {
        return safeApiCall(call = { apiService.getFollowersRequest(authorId, filters, page) })
    }

    override suspend fun getFollowings(
        authorId: String,
        filters: String?,
        page: Int
    ): Result<Ighe3Result<List<Author>?>> {
        return safeApiCall(call = { apiService.getFollowingsRequest(authorId, filters, page) })
    }

    override suspend fun followAuthor(authorId: String): Result<Void?> {
        return safeApiCall(call = { apiService.followAuthorRequest(authorId) })
    }

    override suspend fun unfollowAuthor(authorId: String): Result<Void?> {
        return safeApiCall(call = { apiService.unfollowAuthorRequest(authorId) })
    }

    override suspend fun getSimilarStories(
        storyId: String,
        filter: String?
    ): Result<Ighe3Result<List<Story>?>> {
        return safeApiCall(call = { apiService.getSimilarStoriesRequest(storyId, filter) })
    }

    override suspend fun getGallery(): Result<Home> {
        return safeApiCall(call = { apiService.getGalleryRequest() })
    }

    override suspend fun sendComment(storyId: String, content: String): Result<Comment?> {
        // Wraps the text in a content field; the story id goes to the service as a separate
        // argument.
        val json = JsonObject()
        json.addProperty("content", content)
        return safeApiCall(call = { apiService.sendCommentRequest(storyId, json) })
    }

    override suspend fun getComments(storyId: String): Result<Ighe3Result<List<Comment?>?>> {
        return safeApiCall(call = { apiService.getCommentsRequest(storyId) })
    }

    override suspend fun getStoryContent(storyId: String): Result<StoryContent?> {
        return safeApiCall(call = { apiService.getStoryContentRequest(storyId) })
    }

    override suspend fun getStoryDetail(storyId: String): Result<Story?> {
        return safeApiCall(call = { apiService.getStoryDetailRequest(storyId) })
    }

    override suspend fun getFriends(searchQuery: String?): Result<Ighe3Result<List<Author?>?>> {
        return safeApiCall(call = { apiService.getFriendsRequest(searchQuery) })
    }

    /**
     * A missing token clears the whole session, including the refresh counter, so safeApiCall
     * stops trying to refresh on 401. When both tokens are present the counter is left as it is;
     * only forceRefreshToken, or a successful retry in callRefreshToken, resets it.
     */
    override fun setToken(accessToken: String?, refresh_token: String?) {
        if (accessToken.isNullOrEmpty() || refresh_token.isNullOrEmpty()) {
            this.accessToken = null
            this.refresh_token = null
            headerInterceptor.updateToken(null)
            numberOfRefreshToken = 0
        } else {
            this.accessToken = accessToken
            this.refresh_token = refresh_token
            headerInterceptor.updateToken(accessToken)
        }
    }

    suspend fun sendPaypalRequest(
        paypalName: String,
        paypalEmail: String,
        paypalTransactionId: String,
        days: Int
    ): Result<responseRequestPaypal?> {
        // Sends the four values as given, with days as a number, and returns a nullable response.
        val json = JsonObject()
        json.addProperty("paypalName", paypalName)
        json.addProperty("paypalEmail", paypalEmail)
        json.addProperty("paypalTransactionId", paypalTransactionId)
        json.addProperty("days", days)
        return safeApiCall(call = { apiService.sendPaypalRequestRequest(json) })
    }

    suspend fun addDeviceToken(token: String): Result<ResponseBody> {
        // Posts the device token under token and returns the raw ResponseBody unparsed.
        val json = JsonObject()
        json.addProperty("token", token)
        return safeApiCall(call = { apiService.addDeviceTokenRequest(json) })
    }

    suspend fun getBookById(bookId: String): Result<BookNotPaid?> {
        return safeApiCall(call = { apiService.getBookByIdRequest(bookId) })
    }

    suspend fun getMyBooks(bookId: String): Result<List<MyBook>> {
        return safeApiCall(call = { apiService.getMyBooksRequest(bookId) })
    }

    suspend fun getCompleteAudioBook(accountId: String, bookId: String): Result<CompleteAudioBook?> {
        return safeApiCall(call = { apiService.getCompleteAudioBookRequest(accountId, bookId) })
    }

    suspend fun getBooksList(): Result<List<AudioBook>> {
        return safeApiCall(call = { apiService.getBooksListRequest() })
    }

    suspend fun isBookBought(bookId: String): Result<isBookBought> {
        return safeApiCall(call = { apiService.isBookBoughtRequest(bookId) })
    }

    private fun makeService() {
        // The base URL comes from the selrivel.api.url system property when it is set, with a
        // built-in default otherwise. Lenient Gson accepts slightly malformed JSON in responses
        // instead of failing the call.
        val retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(System.getProperty("selrivel.api.url") ?: "https://api.taleapp.example/")
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .setLenient()
                        .create()
                )
            )
            .build()
        apiService = retrofit.create(ApiService::class.java)
    }

    private fun getInterceptor(): Interceptor {
        // BASIC logs only request and response lines, not headers or bodies.
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BASIC
        return interceptor
    }

    suspend fun getBannersTitle1(): Result<BannerTitles> {
        return safeApiCall(call = { apiService.getBannersTitle1Request() })
    }

    suspend fun getBannersTitle2(): Result<BannerTitles> {
        return safeApiCall(call = { apiService.getBannersTitle2Request() })
    }

    suspend fun getBannersTitle3(): Result<BannerTitles> {
        return safeApiCall(call = { apiService.getBannersTitle3Request() })
    }

    suspend fun getDirectDebitBanks(): Result<Banks> {
        return safeApiCall(call = { apiService.getDirectDebitBanksRequest() })
    }

    override suspend fun verifyInAppPurchase(inAppPurchaseTO : InAppPurchaseTO): Result<Ighe3Message?> {
        // Copies the five fields of inAppPurchaseTO into the body, each under its own property
        // name.
        val json = JsonObject()
        json.addProperty("store", inAppPurchaseTO.store)
        json.addProperty("packageName", inAppPurchaseTO.packageName)
        json.addProperty("skuId", inAppPurchaseTO.skuId)
        json.addProperty("token", inAppPurchaseTO.token)
        json.addProperty("type", inAppPurchaseTO.type)
        return safeApiCall(call = { apiService.verifyInAppPurchaseRequest(json) })
    }

    private suspend fun <T> safeApiCall(call: suspend () -> Response<T>): Result<T> {
        Log.i("fucking errrrr","runs")
        // A 2xx becomes Success with the body, which may be null. Network exceptions become Error
        // with code 0, and any other exception propagates to the caller.
        return try {
            val response = call()
            if (response.isSuccessful) {
                Result.Success(response.body())
            } else {
                val error: Ighe3Error?
                if (response.code() == 401 && refresh_token != null) {
                    // Trace with every response 401: at count 0 it refreshes and retries with
                    // count 1, and the retry's 401 refreshes again up to 2. The next 401 sees 2
                    // and lands in the logout branch. A failed refresh adds 2 at once, so the next
                    // 401 goes straight to logout.
                    if (numberOfRefreshToken < 2) {
                        callRefreshToken(
                            refresh_token!!,
                            call,
                            response.errorBody()?.string() ?: "Something goes wrong"
                        )
                    } else {
                        // The counter is reset along with the logout signal, so a new session
                        // starts with its full refresh allowance.
                        _needToLogOut.postValue(true)
                        numberOfRefreshToken = 0
                        Result.Error(
                            response.errorBody()?.string() ?: "Something goes wrong",
                            response.code()
                        )
                    }
                } else {
                    // 500 and 404 yield a null message, so the fixed fallback text below is used
                    // for them.
                    val message: String? = when (response.code()) {
                        500 -> {
                            Error("خطای سمت سرور")
                            null
                        }
                        404 -> {
                            Error("صفحه مورد نظر یافت نشد")
                            null
                        }
                        else -> {
                            try {
                                val type = object : TypeToken<Ighe3Error>() {}.type

                                // Other codes parse the error body as Ighe3Error and use its
                                // message, with a fixed text when the parsed error or its message
                                // is null. A body that is not valid JSON goes to the catch.
                                error =
                                    Gson().fromJson<Ighe3Error?>(response.errorBody()?.string(), type)

                                error?.message ?: "خظایی پیش آمده"
                            } catch (exception: JsonSyntaxException) {
                                response.errorBody()?.string()
                            }
                        }
                    }

                    // Every non-401 failure keeps the HTTP status as the result code, so callers
                    // can tell these apart from the code-0 network errors.
                    Result.Error(
                        message ?: "مشکل در دریافت پاسخ",
                        response.code()
                    )
                }
            }
        } catch (ex: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so it is caught first to get
            // its own timeout message; otherwise the IOException branch would take it.
            Result.Error(
                "عدم پاسخگویی سرور در زمان مناسب",
                0
            )
        } catch (ex: IOException) {
            // Any other IOException, such as a missing connection, gets the offline message, also
            // with code 0.
            Result.Error(
                "شما در حالت آفلاین هستید",
                0
            )
        }
    }

    // Refreshes the tokens and, on success, repeats the original call.
    internal suspend fun <T> callRefreshToken(
        token: String,
        call: suspend () -> Response<T>,
        errorMessage: String
    ): Result<T> {
        // Counted before the refresh, so every attempt counts toward the limit of 2 checked in
        // safeApiCall, whatever its outcome. refreshToken also goes through safeApiCall, so a 401
        // on the refresh request can itself enter this method and add to the count.
        numberOfRefreshToken++
        return when (val result = refreshToken(token)) {
            is Result.Success -> {
                val data = result.data
                if (data != null) {
                    // Same guard as forceRefreshToken: new tokens are applied only while a session
                    // is stored. Otherwise the original errorMessage is returned with code 0 and
                    // the call is not repeated.
                    if (!accessToken.isNullOrEmpty() && !refresh_token.isNullOrEmpty()) {
                        setToken(data.access_token, data.refresh_token)
                        accessToken = data.access_token
                        refresh_token = data.refresh_token
                        headerInterceptor.updateToken(data.access_token)
                        tokenRefreshed.postValue(data)
                        // The count is reset only once the repeated call gets through.
                        safeApiCall(call).also { if (it is Result.Success) numberOfRefreshToken = 0 }
                    } else {
                        Result.Error(errorMessage, 0)
                    }
                } else {
                    // A success with no Auth counts as a failed attempt. Together with the
                    // increment at the top, a count of 0 becomes 2, so the next 401 triggers
                    // logout.
                    numberOfRefreshToken++
                    Result.Error(errorMessage, 0)
                }
            }
            is Result.Error -> {
                // A failed refresh also adds a second increment, using up the remaining attempts.
                // The caller gets the original call's error text, not the refresh error.
                numberOfRefreshToken++
                Log.i("refreshRuns", "err2")
                Result.Error(errorMessage, 0)
            }
        }
    }

    fun getStoryDetailCache(storyId: String, context: Context) {
        // Uses enqueue, so the request runs asynchronously and the method returns at once. The
        // reply goes to a StoryDetailCacheCallback built with the context, not to a Result.
        val call = apiService.getStoryDetailAsJson(storyId)
        call.enqueue(StoryDetailCacheCallback(context))
    }

    internal fun createStoriesDir(context: Context) {
        // mkdir creates only the last folder and returns false when it already exists, so the
        // printed message does not mean an error. Nothing is reported back to callers.
        val directory = File(context.cacheDir.toString() + "/storiesJson")
        try {
            if (directory.mkdir()) {
                println("Directory created")
            } else {
                println("Directory is not created")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun createAudioDir(context: Context) {
        // Same as createStoriesDir, but for the audio folder where readAllFile and
        // cacheAudioFileExisted expect the mp3 files.
        val directory = File(context.cacheDir.toString() + "/audio")
        try {
            if (directory.mkdir()) {
                println("Directory created")
            } else {
                println("Directory is not created")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    internal fun writeToFile(filename: String, data: String, context: Context) {
        // Writes the text as filename.txt inside storiesJson through cacheFile. When cacheFile
        // returns null, nothing is written and no error is reported. writeText replaces an
        // existing file and throws if the folder is missing.
        cacheFile(context, "storiesJson", "$filename.txt")?.writeText(data)
    }

    private fun cacheFile(context: Context, folder: String, name: String): File? {
        // Resolves both paths canonically before comparing, so a name like ../x that would step
        // out of the folder yields null. Requiring the separator after base.path keeps a sibling
        // folder named storiesJson2 from passing the prefix test.
        val base = File(context.cacheDir, folder).canonicalFile
        val file = File(base, name).canonicalFile
        return if (file.path.startsWith(base.path + File.separator)) file else null
    }

    fun readFromFile(filename: String, context: Context): Story {
        val gson = Gson()
        // Reads filename.txt from storiesJson and parses it as a Story; a missing file throws
        // FileNotFoundException. Unlike readAllFile, this leaves the media path as stored.
        val jsonString = File("${context.cacheDir}/storiesJson/$filename.txt").readText()
        val story = gson.fromJson(jsonString, Story::class.java)
        return story
    }

    fun readAllFile(context: Context): List<Story>? {
        // mkdirs makes sure the folder exists before listing. listFiles can still return null,
        // which orEmpty turns into no iterations.
        File("${context.cacheDir}/storiesJson/").mkdirs()
        val storiesList: MutableList<Story> = mutableListOf()
        val fileJson = File("${context.cacheDir}/storiesJson/").listFiles()
        // Each file is parsed as a Story whether or not its audio file is present.
        for (file in fileJson.orEmpty()) {
            val gson = Gson()
            val jsonString = file.readText()
            val story = gson.fromJson(jsonString, Story::class.java)
            val media = story.media?.firstOrNull()
            // Only the first media entry, if any, is redirected. For story id 42 and cache
            // directory /data/c, the path becomes /data/c/audio/42.mp3, the same name deleteCache
            // and cacheAudioFileExisted use when filename is the story id.
            media?.path = "${context.cacheDir}/audio/${story.id}.mp3"
            storiesList.add(story)
        }
        // Returns null rather than an empty list when no story was read.
        return if (storiesList.size > 0) storiesList else null
    }

    fun deleteCache(context: Context, filename: String) {
        // Removes both the JSON and the mp3 for one name through cacheFile, so a name that
        // resolves outside either folder is skipped. Delete results are ignored, so a missing file
        // is not an error.
        val fileJson = cacheFile(context, "storiesJson", "$filename.txt")
        val fileAudio = cacheFile(context, "audio", "$filename.mp3")
        fileJson?.delete()
        fileAudio?.delete()

    }

    fun cacheJsonFileExisted(filename: String, context: Context): Boolean {
        // Checks the same storiesJson/filename.txt path that writeToFile writes, but builds it
        // directly rather than through cacheFile.
        val file = File("${context.cacheDir}/storiesJson/$filename.txt")
        if (file.exists()) {
            return true
        } else {
            return false
        }
    }

    fun cacheAudioFileExisted(filename: String, context: Context): Boolean {
        // Looks for filename.mp3 in the audio folder made by createAudioDir. exists is also true
        // if a directory has that name.
        val file = File("${context.cacheDir}/audio/$filename.mp3")
        if (file.exists()) {
            return true
        } else {
            return false
        }
    }


}
