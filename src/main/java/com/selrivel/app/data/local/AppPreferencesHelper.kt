/*
 * Persists local app state. Tokens, profile, provinces, gallery and a pending payment are stored
 * as JSON strings in one private SharedPreferences file, while stories go to one file each through
 * AppApiHelper. The SharedPreferences handle lives in the companion, so all instances share it,
 * and the init block creates it when the first instance is constructed. Reads parse with Gson and
 * return null when the key is absent or the JSON is malformed; preference writes use apply, so
 * they land asynchronously.
 */
package com.selrivel.app.data.local

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.selrivel.app.data.model.Home
import com.selrivel.app.data.model.InitPayment
import com.selrivel.app.data.model.Profile
import com.selrivel.app.data.model.Province
import com.selrivel.app.data.model.Story
import com.selrivel.app.data.remote.AppApiHelper

/**
 * context is held for the story file calls to AppApiHelper, and init uses it once to build the
 * shared preferences.
 */
class AppPreferencesHelper(val context: Context) : PreferencesHelper {

    private val PREF_ACCESS_TOKEN="PREF_ACCESS_TOKEN"
    private val PREF_REFRESH_TOKEN:String="PREF_REFRESH_TOKEN"
    private val PREF_PROFILE:String="PREF_PROFILE"
    private val PREF_PROVINCES:String="PREF_PROVINCES"
    private val PREF_STORIES:String="PREF_STORIES"
    private val PREF_GALLERY:String="PREF_GALLERY"
    private val PREF_USER_PENDING_LAST_CAFE_BAZAAR_PAYMENT:String="PREF_USER_PENDING_LAST_CAFE_BAZAAR_PAYMENT"

    override fun updateProvinces(provinces: List<Province>) {
        prefs?.edit()?.putString(PREF_PROVINCES, Gson().toJson(provinces))?.apply();
    }
    override fun updateGallery(gallery: Home){
        prefs?.edit()?.putString(PREF_GALLERY, Gson().toJson(gallery))?.apply();
    }

    override fun getCachedGallery(): Home? {
        return prefs?.getString(PREF_GALLERY, null)?.let {
            try {
                val itemType = object : TypeToken<Home>() {}.type
                Gson().fromJson<Home>(it, itemType)
            }catch (exception: JsonSyntaxException){
                null
            }
        }
    }

    override fun userPendingLastCafeBazzarPayment(initPayment: InitPayment) {
        prefs?.edit()?.putString(PREF_USER_PENDING_LAST_CAFE_BAZAAR_PAYMENT, Gson().toJson(initPayment))?.apply();
    }

    override fun deleteUserPendingLastCafeBazzarPayment() {
        // Passing null to putString removes the key, so a later
        // getUserPendingLastCafeBazaarPayment returns null.
        prefs?.edit()?.putString(PREF_USER_PENDING_LAST_CAFE_BAZAAR_PAYMENT, null)?.apply();
    }

    override fun getUserPendingLastCafeBazaarPayment(): InitPayment? {
        return prefs?.getString(PREF_USER_PENDING_LAST_CAFE_BAZAAR_PAYMENT, null)?.let {
            try {
                val itemType = object : TypeToken<InitPayment>() {}.type
                Gson().fromJson<InitPayment>(it, itemType)
            }catch (exception: JsonSyntaxException){
                null
            }
        }
    }

    override fun getProvinces(): List<Province>? {
        return prefs?.getString(PREF_PROVINCES, null)?.let {
            try {
                val itemType = object : TypeToken<List<Province>>() {}.type
                Gson().fromJson<List<Province>>(it, itemType)
            }catch (exception: JsonSyntaxException){
                null
            }
        }
    }

    override fun cacheStory(story: Story) {
        // Stories are read from files, not prefs. contains relies on Story equality, and a
        // duplicate leaves everything untouched.
        val cachedStories = getCachedStories() ?: arrayListOf<Story>()
        if(!cachedStories.contains(story)) {
            cachedStories.toMutableList().apply {
                add(story)
            }.also {
                // Rewrites every cached story, not just the new one: with two stories already
                // cached, adding a third writes three files.
                cacheStories(it)
            }
        }
    }

    override fun deleteCacheStory(story: Story){
        // The file for story.id is deleted first, then the remaining list is rewritten; if the
        // read returns null, nothing is rewritten.
        AppApiHelper.deleteCache(context, story.id)
        getCachedStories()?.toMutableList()?.apply {
            remove(story)
        }?.also {
            cacheStories(it)
        }
    }

    override fun cacheStories(stories: List<Story>) {
        // Writes one file per story, keyed by its id; files for stories absent from the list are
        // not removed here.
        stories.forEach { AppApiHelper.writeToFile(it.id, Gson().toJson(it), context) }
    }

    override fun getCachedStories():List<Story>? {
        return AppApiHelper.readAllFile(context)
    }


    override fun updateProfile(profile: Profile) {
        prefs?.edit()?.putString(PREF_PROFILE, Gson().toJson(profile))?.apply();
    }

    override fun getProfile():Profile? {
        return prefs?.getString(PREF_PROFILE, null)?.let {
            try {
                val itemType = object : TypeToken<Profile>() {}.type
                Gson().fromJson<Profile>(it, itemType)
            }catch (exception: JsonSyntaxException){
                null
            }
        }
    }
    override fun getRefreshToken(): String? {
        return prefs?.getString(PREF_REFRESH_TOKEN, null)
    }

    override fun logOut() {
        if(prefs==null)
            Log.i("fukingLogout","yesNULL")
        else
            Log.i("fukingLogout","notNul")
          // Runs after either branch and clears every key in the shared file, including tokens,
          // profile, provinces, gallery and pending payment; story files are left in place.
          prefs?.edit()?.clear()?.apply()
    }

    override fun getToken():String? {
        return prefs?.getString(PREF_ACCESS_TOKEN, null)
    }

    override fun userIsLogedIn(): Boolean {
        // Only the access token counts; a stored refresh token alone does not make the user logged
        // in.
        return prefs?.getString(PREF_ACCESS_TOKEN, null) != null
    }

    override fun setToken(accessToken: String?, refresh_token: String?) {
        // Each non-null token is written by its own apply; a null argument keeps the value already
        // stored.
        accessToken?.let { prefs?.edit()?.putString(PREF_ACCESS_TOKEN, it)?.apply() }
        refresh_token?.let { prefs?.edit()?.putString(PREF_REFRESH_TOKEN, it)?.apply() }
    }
    companion object{
        var initPayment: InitPayment?=null
        @Volatile private var prefs: SharedPreferences? = null
        fun getInstance(context: Context): SharedPreferences = prefs ?: synchronized(this) {
            prefs ?: buildSharedPref(context).also { prefs = it }
        }

        /**
         * Create sharePreference object
         */
        private fun buildSharedPref(context: Context) =
            context.getSharedPreferences("selriVel_shared_pref", Context.MODE_PRIVATE)
    }
    init {
        getInstance(context)
    }
}
