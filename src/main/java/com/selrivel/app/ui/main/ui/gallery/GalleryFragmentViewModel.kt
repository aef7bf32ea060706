/*
 * Fetches the gallery screen's data through AppDataManager in viewModelScope coroutines and
 * publishes each part to its own LiveData for the fragment to observe. Each fetch awaits a Result.
 * On Success it posts the data, and several methods also set apiStatus to true. On Error it posts
 * the exception text to errorMessage, which comes from BaseViewModel. requestGetGallery is the
 * main loader: one gallery response fans out to authors, categories, daily and special stories,
 * and seven banner streams. The fetches are independent, so no call order is required.
 */
package com.selrivel.app.ui.main.ui.gallery

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selrivel.app.data.AppDataManager
import com.selrivel.app.data.model.AudioBook
import com.selrivel.app.data.model.Author
import com.selrivel.app.data.model.Banner
import com.selrivel.app.data.model.BannerDetail
import com.selrivel.app.data.model.BannerTitles
import com.selrivel.app.data.model.Category
import com.selrivel.app.data.model.Ighe3Result
import com.selrivel.app.data.model.Profile
import com.selrivel.app.data.model.Story
import com.selrivel.app.data.remote.Result
import com.selrivel.app.ui.base.BaseViewModel
import kotlinx.coroutines.launch

class GalleryFragmentViewModel : BaseViewModel<GalleryFragmentNavigator>() {


    /**
     * Each stream is created lazily on first access, so the fragment and the fetch methods share
     * the same instance whichever touches it first.
     */
    val specialStories: MutableLiveData<List<Story>> by lazy { MutableLiveData<List<Story>>() }
    val booksListLiveData: MutableLiveData<List<AudioBook>> by lazy { MutableLiveData<List<AudioBook>>() }
    val randomAuthors: MutableLiveData<List<Author>> by lazy { MutableLiveData<List<Author>>() }
    val specialCategories: MutableLiveData<List<Category>> by lazy { MutableLiveData<List<Category>>() }
    val suggestBanners: MutableLiveData<List<BannerDetail>> by lazy { MutableLiveData<List<BannerDetail>>() }
    val dailyStories: MutableLiveData<List<Story>> by lazy { MutableLiveData<List<Story>>() }
    /**
     * Holds the one highlighted story apart from the specialStories list, and only
     * requestGetGallery sets it.
     */
    val specialStory: MutableLiveData<Story> by lazy { MutableLiveData<Story>() }
    val topStories: MutableLiveData<ArrayList<Story>> by lazy { MutableLiveData<ArrayList<Story>>() }
    val categories: MutableLiveData<List<Category>> by lazy { MutableLiveData<List<Category>>() }


    val banners: MutableLiveData<List<Banner>> by lazy { MutableLiveData<List<Banner>>() }

    val banners1: MutableLiveData<List<BannerDetail>> by lazy { MutableLiveData<List<BannerDetail>>() }
    val banner1: MutableLiveData<List<BannerDetail>> by lazy { MutableLiveData<List<BannerDetail>>() }

    val banners2: MutableLiveData<List<BannerDetail>> by lazy { MutableLiveData<List<BannerDetail>>() }
    val banner2: MutableLiveData<List<BannerDetail>> by lazy { MutableLiveData<List<BannerDetail>>() }

    val banners3: MutableLiveData<List<BannerDetail>> by lazy { MutableLiveData<List<BannerDetail>>() }
    val banner3: MutableLiveData<List<BannerDetail>> by lazy { MutableLiveData<List<BannerDetail>>() }


    val bannersTitle1: MutableLiveData<BannerTitles> by lazy { MutableLiveData<BannerTitles>() }
    val bannersTitle2: MutableLiveData<BannerTitles> by lazy { MutableLiveData<BannerTitles>() }
    val bannersTitle3: MutableLiveData<BannerTitles> by lazy { MutableLiveData<BannerTitles>() }


    /**
     * Several fetch methods share this flag, so it reflects whichever request finished last, not
     * the state of any single request.
     */
    val apiStatus: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    // Creating private mutableLiveData
    // which can be only accessed from
    // this(ViewModel) class
    private val _characters = MutableLiveData<List<Author>>()

    // Creating characters which is immutableLiveData
    // and can be accessed from other classes
    // but can't modify it's data
    val characters: LiveData<List<Author>>
        get() = _characters

    /**
     * Posts the full book list on success. A failure posts false to apiStatus and leaves
     * booksListLiveData at its previous value.
     */
    fun getBooksList() {
        viewModelScope.launch {
            val result = AppDataManager.getBooksList()

            when (result) {
                is Result.Success -> {
                    apiStatus.postValue(true)
                    booksListLiveData.postValue(result.data)
                }
                is Result.Error -> {
                    apiStatus.postValue(false)
                    Log.i("requestSearch", "failed")
                    errorMessage.postValue(result.exception)
                }
            }
        }
    }


    /**
     * The three title loaders differ only in the AppDataManager call they await and the LiveData
     * they fill, so a change to one usually belongs in all three.
     */
    fun getBannersTitle1() {
        viewModelScope.launch {

            val result = AppDataManager.getBannerTitle1()

            when (result) {
                is Result.Success -> {
                    apiStatus.postValue(true)
                    bannersTitle1.postValue(result.data)
                }
                is Result.Error -> {
                    apiStatus.postValue(false)
                    Log.i("requestSearch", "failed")
                    errorMessage.postValue(result.exception)
                }
            }
        }
    }


    fun getBannersTitle2() {
        viewModelScope.launch {

            val result = AppDataManager.getBannerTitle2()

            when (result) {
                is Result.Success -> {
                    apiStatus.postValue(true)
                    bannersTitle2.postValue(result.data)
                }
                is Result.Error -> {
                    apiStatus.postValue(false)
                    Log.i("requestSearch", "failed")
                    errorMessage.postValue(result.exception)
                }
            }
        }
    }


    fun getBannersTitle3() {
        viewModelScope.launch {

            val result = AppDataManager.getBannerTitle3()

            when (result) {
                is Result.Success -> {
                    apiStatus.postValue(true)
                    bannersTitle3.postValue(result.data)
                }
                is Result.Error -> {
                    apiStatus.postValue(false)
                    Log.i("requestSearch", "failed")
                    errorMessage.postValue(result.exception)
                }
            }
        }
    }

    /**
     * A successful result with null data still posts true to apiStatus but updates no stream, so
     * observers keep their previous values.
     */
    fun requestGetGallery() {
        viewModelScope.launch {

            val result = AppDataManager.getGallery()

            when (result) {
                is Result.Success -> {
                    apiStatus.postValue(true)
                    val response = result.data
                    if (response != null) {
                        randomAuthors.postValue(response.randomProfiles)
                        specialCategories.postValue(response.specialCategories)
                        dailyStories.postValue(response.dailyStories)

                        // Without a dedicated special story, the first special story is shown as such
                        // and left out of the list
                        specialStories.postValue(
                            if (response.specialStory == null) {

                                // For example, with no dedicated special story and specialStories
                                // [A, B, C], specialStory gets A and the list gets [B, C]. The
                                // removal happens on a toMutableList copy, so
                                // response.specialStories is not modified. For a null or empty
                                // list, the list is posted as is and specialStory keeps its old
                                // value.
                                if (response.specialStories != null && response.specialStories!!.isNotEmpty()) {
                                    specialStory.postValue(response.specialStories!![0])
                                    response.specialStories?.toMutableList()?.apply {
                                        removeAt(0)
                                    }
                                } else {
                                    response.specialStories
                                }
                            } else {
                                specialStory.postValue(response.specialStory)
                                response.specialStories
                            }
                        )

                        // Banner streams are posted exactly as received, so a null field in the
                        // response clears the matching stream.
                        banners.postValue(response.banners)
                        banners1.postValue(response.banners1)
                        banner1.postValue(response.banner1)
                        banners2.postValue(response.banners2)
                        banner2.postValue(response.banner2)
                        banners3.postValue(response.banners3)
                        banner3.postValue(response.banner3)
                        suggestBanners.postValue(response.suggestBanners)
                    }

                    Log.i("requestSearch", "success")
                }
                is Result.Error -> {
                    apiStatus.postValue(false)
                    Log.i("requestSearch", "failed")
                    errorMessage.postValue(result.exception)
                }
            }
        }
    }

    /**
     * Unlike the other loaders, it assigns value directly. This works because the coroutine
     * resumes on viewModelScope's main dispatcher after the suspend call. Null data leaves
     * characters unchanged, and apiStatus is never touched here.
     */
    fun getCharacters(context: Context) {
        viewModelScope.launch {
            val result = AppDataManager.getCharacters()

            when (result) {
                is Result.Success -> {
                    result.data?.let { response ->
                        _characters.value = response.items
                    }
                }
                is Result.Error -> {
                    errorMessage.postValue(result.exception)
                }
            }
        }
    }

    /**
     * Fetches the same gallery data as requestGetGallery, but on success it publishes nothing.
     * Only a failure reaches errorMessage, and apiStatus is left as it was.
     */
    fun requestGallery() {
        viewModelScope.launch {

            val result = AppDataManager.getGallery()


            when (result) {
                is Result.Success -> {

                }
                is Result.Error -> {
                    errorMessage.postValue(result.exception)
                }
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread, outside any coroutine, and returns whatever
     * AppDataManager holds for this context, which may be null.
     */
    fun getProfile(context: Context): Profile? {
        return AppDataManager.getProfile(context)
    }

    /**
     * Both filters default to null and are passed through unchanged, so calling it with no
     * arguments requests categories without a search or filter.
     */
    fun getCategories(searchQuery: String? = null, filters: String? = null) {
        viewModelScope.launch {
            val result = AppDataManager.getCategories(searchQuery, filters)
            when (result) {
                is Result.Success -> {
                    Log.i("getStories", "success")
                    val response = result.data
                    // If the success carries null data, null is posted, which clears the
                    // categories list for observers.
                    categories.postValue(response?.items)
                }
                is Result.Error -> {
                    errorMessage.postValue(result.exception)
                    // The exception is a String here, so it can be appended to the log text and
                    // posted to errorMessage without conversion.
                    Log.i("getStories", result.exception + " by failed request")
                }
            }
        }
    }
}
