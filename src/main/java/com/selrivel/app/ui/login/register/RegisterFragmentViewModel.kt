/*
 * Loads provinces and avatars for the register form and sends the edited profile to the server.
 * Each result is exposed as LiveData that the screen observes. Provinces are read from the local
 * store first and are cached after a network fetch. The updated profile is likewise saved locally
 * before profileIsUpdated fires. Failures go to the base class errorMessage, never to the result
 * LiveData, so the screen needs a separate observer for them.
 */
package com.selrivel.app.ui.login.register

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selrivel.app.data.AppDataManager
import com.selrivel.app.data.model.Avatar
import com.selrivel.app.data.model.Profile
import com.selrivel.app.data.model.ProfilePicture
import com.selrivel.app.data.model.Province
import com.selrivel.app.data.remote.Result
import com.selrivel.app.ui.base.BaseViewModel
import kotlinx.coroutines.launch

class RegisterFragmentViewModel : BaseViewModel<RegisterFragmentNavigator>() {

    /**
     * Lazily created, so each LiveData exists only once something reads it. Values are set with
     * value inside viewModelScope, which runs on the main dispatcher.
     */
    val provinces: MutableLiveData<List<Province>> by lazy { MutableLiveData<List<Province>>() }
    val avatars: MutableLiveData<List<Avatar>> by lazy { MutableLiveData<List<Avatar>>() }
    val profileIsUpdated: MutableLiveData<Pair<Boolean, Profile>> by lazy {
        MutableLiveData<Pair<Boolean, Profile>>()
    }

    /**
     * The stored list is used when there is one; otherwise it is fetched and stored.
     */
    fun getProvinces(context: Context) {
        val stored = AppDataManager.getProvinces(context)
        // An empty stored list counts as missing, so a network fetch follows rather than showing
        // an empty picker.
        if (!stored.isNullOrEmpty()) {
            provinces.value = stored
            return
        }
        viewModelScope.launch {
            when (val result = AppDataManager.getProvinces()) {
                is Result.Success -> result.data?.items?.let {
                    // Stored before publishing, so the next call returns early with the local copy
                    // and makes no request.
                    AppDataManager.updateProvinces(context, it)
                    provinces.value = it
                }
                is Result.Error -> errorMessage.postValue(result.exception)
            }
        }
    }

    /**
     * Avatars are fetched on every call, unlike provinces. A success whose data is null posts null
     * to observers.
     */
    fun getAvatars() {
        viewModelScope.launch {
            when (val result = AppDataManager.getAvatars()) {
                is Result.Success -> avatars.value = result.data?.items
                is Result.Error -> errorMessage.postValue(result.exception)
            }
        }
    }

    /**
     * A province or birthday not picked in this session keeps the profile's own value.
     */
    fun requestUpdateProfile(
        context: Context,
        name: String,
        familyName: String,
        username: String,
        email: String,
        provinceId: String?,
        summary: String,
        birthDate: String?,
        profile: Profile?,
        avatarId: String?,
        avatar: ProfilePicture
    ) {
        viewModelScope.launch {
            // A null provinceId or birthDate falls back to the passed profile's value. If profile
            // is also null, null is sent for that field.
            when (val result = AppDataManager.updateProfile(
                name = name,
                username = username,
                family_name = familyName,
                email = email,
                provinceId = provinceId ?: profile?.provinceId,
                summary = summary,
                birthDate = birthDate ?: profile?.birth_date,
                avatarId = avatarId,
                profilePicture = avatar
            )) {
                is Result.Success -> result.data?.let {
                    AppDataManager.updateProfile(context, it)
                    // The Boolean is always true here, because failures never set this LiveData.
                    // The returned profile is stored locally first.
                    profileIsUpdated.value = Pair(true, it)
                }
                is Result.Error -> errorMessage.postValue(result.exception)
            }
        }
    }
}
