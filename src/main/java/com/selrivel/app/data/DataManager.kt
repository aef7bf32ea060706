/*
 * Declares the app's data contract. It inherits all ApiHelper members and adds Context-taking
 * operations for the login session and tokens, and for stored provinces, profile, stories and a
 * pending Cafe Bazaar payment. It also adds a suspending book-list fetch and builders that return
 * SimpleItem lists for the main, profile, author, story-detail and settings options.
 */
package com.selrivel.app.data

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

import com.selrivel.app.data.model.AudioBook
import com.selrivel.app.data.model.Auth
import com.selrivel.app.data.model.InitPayment
import com.selrivel.app.data.model.Profile
import com.selrivel.app.data.model.Province
import com.selrivel.app.data.model.SimpleItem
import com.selrivel.app.data.model.Story
import com.selrivel.app.data.remote.ApiHelper
import com.selrivel.app.data.remote.Result

interface DataManager :ApiHelper{
    fun observeRefreshToken(lifecycleOwner: LifecycleOwner, context: Context)
    /**
     * Suspends until the refresh completes and reports the outcome as a Result whose Auth may be
     * null.
     */
    suspend fun forceRefreshToken(context: Context):Result<Auth?>

    fun observeNeedToLogout(): LiveData<Boolean>
    fun updateProvinces(context: Context,provinces:List<Province>)
    fun getProvinces(context: Context): List<Province>?
    fun getProfile(context: Context): Profile?
    fun updateProfile(context: Context,profile:Profile)
    fun cacheStory(context: Context,story: Story)
    fun getCachedStories(context: Context): List<Story>?
    fun deleteCacheStory(context: Context,story: Story)
    fun getToken(context: Context): String?
    fun setToken(access_token:String?,refresh_token: String?,context: Context)
    fun userIsLogedIn(context: Context): Boolean
    fun setUserLogedIn(auth: Auth?,context: Context)
    fun logOut(context: Context)

    /**
     * The list inside the Result is itself nullable, so callers must check both layers.
     */
    suspend fun getBooksList(): Result<List<AudioBook>?>

    fun userPendingLastCafeBazzarPayment(context: Context, initPayment: InitPayment)
    fun getUserPendingLastCafeBazaarPayment(context: Context): InitPayment?
    fun deleteUserPendingLastCafeBazzarPayment(context: Context)

    fun getData()
    fun getMainList(context: Context): ArrayList<SimpleItem>
    fun getProfileOptionsList(context: Context):ArrayList<SimpleItem>
    /**
     * type defaults to null, so callers may pass only the context and author name.
     */
    fun getAuthorProfileOptionsList(context: Context, authorName: String?,type:String?=null):ArrayList<SimpleItem>
    fun getStoryDetailOptionsList(context: Context):ArrayList<SimpleItem>
    fun getSettingList(context: Context):ArrayList<SimpleItem>
}
