/*
 * Defines the local persistence contract that AppPreferencesHelper implements. It pairs setters
 * and getters for provinces, gallery, profile, tokens and a pending payment, and adds story
 * caching and a logOut. Getters return nullable values, so callers must handle data that was never
 * stored or could not be read back.
 */
package com.selrivel.app.data.local

import com.selrivel.app.data.model.Home
import com.selrivel.app.data.model.InitPayment
import com.selrivel.app.data.model.Profile
import com.selrivel.app.data.model.Province
import com.selrivel.app.data.model.Story

interface PreferencesHelper {
    fun updateProvinces(provinces:List<Province>)
    fun getProvinces():List<Province>?
    fun updateGallery(gallery: Home)
    fun getCachedGallery(): Home?
    fun getProfile():Profile?
    fun updateProfile(profile:Profile)
    fun cacheStory(story: Story)
    fun getCachedStories():List<Story>?
    fun cacheStories(stories:List<Story>)
    fun deleteCacheStory(story: Story)
    fun setToken(accessToken: String?, refresh_token: String?)
    fun getToken():String?
    fun getRefreshToken():String?
    fun logOut()
    fun userIsLogedIn():Boolean
    fun userPendingLastCafeBazzarPayment(initPayment: InitPayment)
    fun deleteUserPendingLastCafeBazzarPayment()
    fun getUserPendingLastCafeBazaarPayment():InitPayment?
}
