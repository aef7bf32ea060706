/*
 * Declares the HTTP contract the app uses to reach its backend, from which Retrofit generates a
 * client: each method ties one verb and path, plus its query, path or body values, to a typed
 * response. Most methods are suspend functions returning Response, so a coroutine caller reads the
 * status code and a body parsed by whatever converter the Retrofit instance was built with. Two
 * methods instead return a Call that the caller must execute or enqueue itself. Request bodies
 * arrive as prebuilt RequestBody objects, so callers own the JSON encoding and media type. Paths
 * that begin with a slash resolve against the host root, while the two order paths, which have
 * none, resolve under the base URL's own path.
 */
package com.selrivel.app.data.remote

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
import com.selrivel.app.data.model.InitPayment
import com.selrivel.app.data.model.MyBook
import com.selrivel.app.data.model.Plan
import com.selrivel.app.data.model.Profile
import com.selrivel.app.data.model.Province
import com.selrivel.app.data.model.SearchDto
import com.selrivel.app.data.model.StatusLocation
import com.selrivel.app.data.model.Story
import com.selrivel.app.data.model.StoryContent
import com.selrivel.app.data.model.Version
import com.selrivel.app.data.model.WalletHistory
import com.selrivel.app.data.model.isBookBought
import com.selrivel.app.data.model.responseRequestPaypal

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiService {



    // refresh token
    @POST("/v1/auth/refresh")
    suspend fun refreshToken(@Body request: RequestBody): Response<Auth>

    // check for update
    @POST("/v1/update/check")
    suspend fun checkUpdate(@Body request: RequestBody): Response<Version>

    // location status
    @GET("/v5/ip/location")
    suspend fun getStatusLocation(): Response<StatusLocation>

    // home
    @GET("/v1/home")
    suspend fun getHome(): Response<Home>

    // login
    @POST("/v1/auth/otp")
    suspend fun login(@Body request: RequestBody): Response<Void>

    // verify otp
    @POST("/v1/auth/otp/verify")
    suspend fun verifyOTP(@Body request: RequestBody): Response<Auth>



    // plans
    @GET("/v1/plans?page=1&per_page=10000000")
    suspend fun getPlans(): Response<Ighe3Result<List<Plan>>>


    // Direct Debit
    @GET("/v5/payment/payman/banks")
    @Headers("Accept: application/json","Content-type:application/json")
    suspend fun getDirectDebitBanks(): Response<Banks>


    /**
     * Unlike its neighbours this call declares no static headers, so the Content-Type sent is
     * whatever media type the caller gave the RequestBody.
     */
    @POST("/v5/payment/payman/enable")
    suspend fun directDebitEnable(@Body request: RequestBody): Response<DirectDebitEnable>


    /**
     * Takes no body, so Retrofit sends the POST with an empty request body while still adding both
     * static headers; the caller passes nothing at all.
     */
    @Headers("Accept: application/json","Content-type:application/json")
    @POST("/v5/payment/payman/disable")
    suspend fun directDebitDisable(): Response<DirectDebitDisable>

    /**
     * A plain GET that only asks for JSON; the body is parsed into DirectDebitStatus, and on a
     * failed status it is null, so callers check isSuccessful before reading it.
     */
    @GET("/v5/payment/payman/status")
    @Headers("Accept: application/json","Content-type:application/json")
    suspend fun directDebitStatus(): Response<DirectDebitStatus>


    //My Books
    @GET("/v5/app/book/{accountId}")
    suspend fun getAllPaidBooks(@Path("accountId") accountId: String): Response<List<MyBook>>


    // get stories
    @GET("/v1/stories")
    suspend fun getStories(
        @Query("q") searchQuery: String? = null,
        @Query("filters") filters: String? = null,
        @Query("sort") sort: String? = "-created_at",
        @Query("per_page") perPage: Int? = 40,
        @Query("page") page: Int = 1,

        ): Response<Ighe3Result<List<Story>>>

    /**
     * The story id is URL-encoded into its path segment, so a slash inside it cannot change the
     * route; with filters left null only the path is sent. For example storyId "42" with no
     * filters requests /v1/stories/42/similar_stories.
     */
    @GET("/v1/stories/{story_id}/similar_stories")
    suspend fun getSimilarStories(
        @Path("story_id") storyId: String,
        @Query("filters") filters: String? = null,
    ): Response<Ighe3Result<List<Story>>>

    // get story
    @GET("/v1/stories/{storyId}")
    suspend fun getStoryDetail(@Path("storyId") storyId: String): Response<Story>

    // get story
    @GET("/v1/stories/{storyId}")
    fun getStoryDetailAsJson(@Path("storyId") storyId: String): Call<ResponseBody>

    // view Story
    @POST("/v1/stories/{id}/view")
    suspend fun viewStory(@Path("id") id: String): Response<Story>

    // like story
    @POST("/v1/stories/{storyId}/like")
    suspend fun likeStory(@Path("storyId") storyId: String): Response<Story>

    // dislike story
    @DELETE("/v1/stories/{storyId}/like")
    suspend fun unlikeStory(@Path("storyId") storyId: String): Response<Void>


    // add to favorites story
    @POST("/v1/stories/{storyId}/favorite")
    suspend fun addStoryToFavorites(@Path("storyId") storyId: String): Response<Story>

    // delete from favorites
    @DELETE("/v1/stories/{storyId}/favorite")
    suspend fun deleteStoryFromFavorite(@Path("storyId") storyId: String): Response<Void>

    // get comments
    @GET("/v1/stories/{id}/comments?page=1&sort=-created_at&per_page=500")
    suspend fun getComments(
        @Path("id") id: String
    ): Response<Ighe3Result<List<Comment>>>

    // send comment
    @POST("/v1/stories/{id}/comments")
    suspend fun sendComment(
        @Path("id") id: String,
        @Body body: RequestBody
    ): Response<Comment>

    // get story content
    @GET("/v1/stories/{story_id}/content")
    suspend fun getStoryContent(@Path("story_id") storyId: String): Response<StoryContent>


    // get categories
    @GET("/v1/categories?page=1&per_page=1000")
    suspend fun getCategories(
        @Query("q") query: String?,
        @Query("filters") filters: String? = null,
        @Query("sort") sort: String? = null
    ): Response<Ighe3Result<List<Category>>>

    // get favorites
    @GET("/v1/favorite_stories?page=1&per_page=1000")
    suspend fun getFavorites(
        @Query("filters") filters: String? = null,
    ): Response<Ighe3Result<List<Story>>>

    // get favorites for specific user
    @GET("/v1/accounts/{account_id}/favorite_stories?page=1&per_page=1000")
    suspend fun getFavorites(
        @Path("account_id") accountId: String,
        @Query("filters") filters: String? = null,
        @Query("per_page") perPage: Int? = 40
    ): Response<Ighe3Result<List<Story>>>

    // get viewed
    @GET("/v1/viewed_stories")
    suspend fun getViewedStories(
        @Query("per_page") perPage: Int? = 40,
    ): Response<Ighe3Result<List<Story>>>

    // search stories
    @GET("/v1/search?filters={\"ref_type\":\"STORY\"}")
    suspend fun storySearch(
        @Query("q") text: String,
        @Query("page") page: String,
        @Query("per_page") perPage: String,
    ): Response<Ighe3Result<List<Story>>>



    // search
    @GET("/v1/accounts")
    suspend fun search(@Query("q") text: String): Response<Ighe3Result<List<Author>>>

    // get friends
    @GET("/v1/accounts")
    suspend fun getFriends(
        @Query("q") text: String?,
        @Query("filters") filters: String? = null,
    ): Response<Ighe3Result<List<Author>>>

    // get all people in selrivel
    @GET("/v1/accounts")
    suspend fun searchInIghe3Members( @Query("q") query: String,@Query("filters") filters: String? = null): Response<SearchDto>

    // get illustrators
    @GET("/v1/accounts")
    suspend fun getIllustrators( @Query("q") query: String?,@Query("filters") filters: String? = null): Response<SearchDto>

    // follow Author
    @POST("/v1/accounts/{authorId}/follow")
    suspend fun followAuthor(@Path("authorId") authorId: String): Response<Void>

    // unFollow Author
    @DELETE("/v1/accounts/{authorId}/follow")
    suspend fun unfollowAuthor(@Path("authorId") authorId: String): Response<Void>

    // get followers
    @GET("/v1/accounts/{authorId}/followers")
    suspend fun getFollowers(
        @Path("authorId") authorId: String,
        @Query("filters") filters: String? = null,
        @Query("per_page") perPage: Int? = 40,
        @Query("page") page: Int? = 1
    ): Response<Ighe3Result<List<Author>>>

    // get following
    @GET("/v1/accounts/{authorId}/followings")
    suspend fun getFollowing(
        @Path("authorId") authorId: String,
        @Query("filters") filters: String? = null,
        @Query("per_page") perPage: Int? = 40,
        @Query("page") page: Int = 1
    ): Response<Ighe3Result<List<Author>>>

    /**
     * Both the sort value and the page size must be passed here, whereas getProvinces below
     * defaults its page size to 33; for example perPage 300 appends per_page=300 beside the given
     * sort value.
     */
    @GET("/v1/countries")
    suspend fun getCountries(@Query("sort") sort: String, @Query("per_page") perPage: Int): Response<Ighe3Result<List<Country>>>

    // get provinces
    @GET("/v1/provinces")
    suspend fun getProvinces(@Query("sort") sort: String, @Query("per_page") perPage: Int = 33): Response<Ighe3Result<List<Province>>>

    //create Order
    @POST("v1/orders")
    suspend fun createOrder(@Body request: RequestBody): Response<CreateOrder>

    // get Order
    @GET("v1/orders/{orderId}")
    suspend fun getOrder(@Path("orderId") orderId: String): Response<CreateOrder>

    //voucher
    @POST("/v1/voucher/{orderId}")
    suspend fun redeemVoucher(@Path("orderId") orderId: String,@Body request: RequestBody): Response<Ighe3Message>

    //delete voucher
    @DELETE("/v1/voucher/{orderId}")
    suspend fun deleteVoucher(@Path("orderId") orderId: String): Response<Ighe3Message>

    //initPayment
    @POST("/v1/payment/init")
    suspend fun initPayment(@Body request: RequestBody): Response<InitPayment>

    //verifyPayment
    @POST("/v1/payment/verify")
    suspend fun verifyPayment(@Body request: RequestBody): Response<InitPayment>

    //initPaymentTally
    @POST("/v1/payment/tally/init")
    suspend fun initPaymentTally(@Body request: RequestBody): Response<InitPayment>

    //paypal payment request
    @POST("/v5/paypal/payment/request")
    suspend fun sendPaypalRequestSub(@Body request: RequestBody): Response<responseRequestPaypal>

    //wallet history
    @GET("/v1/my_orders?page=1&sort=-updated_at&per_page=10000000")
    suspend fun getWalletHistory(): Response<Ighe3Result<List<WalletHistory>>>

    //profile
    @GET("/v1/profile")
    suspend fun getProfile(): Response<Profile>

    //profile
    @GET("/v1/accounts/{id}")
    suspend fun getProfile(@Path("id") id: String): Response<Profile>

    //profile
    @PUT("/v1/profile")
    suspend fun updateProfile(@Body request:RequestBody): Response<Profile>

    //profile followers
    @GET("/v1/profile/followers")
    suspend fun getProfileFollowers(@Query("page") page: Int = 1): Response<Ighe3Result<List<Author>>>

    //profile following
    @GET("/v1/profile/followings")
    suspend fun getProfileFollowing(@Query("page") page: Int = 1): Response<Ighe3Result<List<Author>>>

    //avatar
    @GET("/v1/avatars")
    suspend fun getAvatars(): Response<Ighe3Result<List<Avatar>>>

    //characters
    @GET("/v1/accounts")
    suspend fun getCharacters( @Query("filters") filters: String): Response<Ighe3Result<List<Author>>>

    //device token
    @POST("/v1/device-token")
    suspend fun addDeviceToken(@Body deviceToken: RequestBody): Response<ResponseBody>

    @GET
    @Streaming
    fun downloadFileByUrl(@Url fileUrl: String): Call<ResponseBody>


    //Audio Book
    @GET("/v5/book/{id}")
    suspend fun getBookById(
        @Path("id") id:String
    ): Response<BookNotPaid>

    // check if book is bought
    @GET("/v5/premium/book/{bookId}")
    suspend fun isBookBought(@Path("bookId") bookId: String): Response<isBookBought>

    /**
     * Because a Content-type header is declared, Retrofit sends that type in place of the
     * RequestBody's own media type, so the bytes must be JSON whatever type the body was built
     * with.
     */
    @POST("/v5/payment/verify/inApp")
    @Headers("Content-type:application/json")
    suspend fun verifyInAppPurchase(@Body deviceToken: RequestBody): Response<Ighe3Message>

    /**
     * Unlike the paged endpoints, the list comes back bare rather than inside Ighe3Result, so no
     * page metadata is available and the whole list arrives in one response.
     */
    @GET("/v5/book")
    suspend fun getBooks(): Response<List<AudioBook>>

    /**
     * Each id is URL-encoded into its own path segment and the order is fixed: account first, then
     * book, as in /v5/app/book/{accountId}/{bookId}; swapping the arguments requests a different
     * path without any error from the client.
     */
    @GET("/v5/app/book/{accountId}/{bookId}")
    suspend fun getBookByAccountIdAndBookId(@Path("accountId") accountId: String,@Path("bookId") bookId:String): Response<CompleteAudioBook>

    /**
     * The three banner methods differ only in the fixed last path segment, 1, 2 or 3, and share
     * the BannerTitles shape; since the number is not a parameter, another banner needs another
     * method.
     */
    @GET("/v5/banner/title/1")
    suspend fun getBannerTitle1(): Response<BannerTitles>

    @GET("/v5/banner/title/2")
    suspend fun getBannerTitle2(): Response<BannerTitles>
    @GET("/v5/banner/title/3")
    suspend fun getBannerTitle3(): Response<BannerTitles>

    }
