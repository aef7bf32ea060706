/*
 * Backs the story detail screen. Each public method starts a coroutine in viewModelScope, calls
 * AppDataManager, writes a successful result into one LiveData and passes any error to
 * dispatchMessage. The methods do not depend on each other's order, except that sendComment
 * reloads the comments after a successful send. download is the only method that also runs work on
 * the IO dispatcher: it saves the detail cache, streams the audio to a file and reports progress
 * through downloadProgress.
 */
package com.selrivel.app.ui.main.ui.storyDetail

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selrivel.app.data.AppDataManager
import com.selrivel.app.data.model.Comment
import com.selrivel.app.data.model.Profile
import com.selrivel.app.data.model.Story
import com.selrivel.app.data.model.StoryContent
import com.selrivel.app.data.remote.AppApiHelper
import com.selrivel.app.data.remote.Result
import com.selrivel.app.ui.base.BaseViewModel2
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StoryDetailNewFragmentViewModel : BaseViewModel2() {

    val story: MutableLiveData<Story> by lazy { MutableLiveData<Story>() }
    /**
     * liked and favorite change only after the server call succeeds, so a failed toggle leaves the
     * previous value in place for observers.
     */
    val liked: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val favorite: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val comments: MutableLiveData<List<Comment>> by lazy { MutableLiveData<List<Comment>>() }
    val commentSent: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val storyContent: MutableLiveData<StoryContent> by lazy { MutableLiveData<StoryContent>() }

    /**
     * Download progress in percent; -1 when the download failed.
     */
    val downloadProgress: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    /**
     * Reads the stored profile synchronously on the caller's thread; nothing here is launched or
     * cached.
     */
    fun getProfile(context: Context): Profile? {
        return AppDataManager.getProfile(context)
    }

    fun getStoryDetail(storyId: String) {
        viewModelScope.launch {
            when (val result = AppDataManager.getStoryDetail(storyId)) {
                is Result.Success -> result.data?.let { story.value = it }
                is Result.Error -> dispatchMessage(result.exception)
            }
        }
    }

    /**
     * Counts a play of the story.
     */
    fun viewStory(storyId: String) {
        viewModelScope.launch {
            val result = AppDataManager.viewStory(storyId)
            if (result is Result.Error) dispatchMessage(result.exception)
        }
    }

    /**
     * liked is set to the requested value rather than to anything read from the response, so true
     * after like and false after unlike.
     */
    fun like(storyId: String, like: Boolean) {
        viewModelScope.launch {
            val result = if (like) AppDataManager.likeStory(storyId) else AppDataManager.unlikeStory(storyId)
            when (result) {
                is Result.Success -> liked.value = like
                is Result.Error -> dispatchMessage(result.exception)
            }
        }
    }

    fun favorite(storyId: String, add: Boolean) {
        viewModelScope.launch {
            val result = if (add) AppDataManager.addStoryToFavorites(storyId)
            else AppDataManager.deleteStoryFromFavorites(storyId)
            when (result) {
                is Result.Success -> favorite.value = add
                is Result.Error -> dispatchMessage(result.exception)
            }
        }
    }

    fun getComments(storyId: String) {
        viewModelScope.launch {
            when (val result = AppDataManager.getComments(storyId)) {
                is Result.Success -> comments.value = result.data?.items?.filterNotNull() ?: listOf()
                is Result.Error -> dispatchMessage(result.exception)
            }
        }
    }

    fun sendComment(storyId: String, content: String) {
        viewModelScope.launch {
            when (val result = AppDataManager.sendComment(storyId, content)) {
                is Result.Success -> {
                    // commentSent is set before the refresh finishes, because getComments launches
                    // its own coroutine and is not awaited here.
                    commentSent.value = true
                    getComments(storyId)
                }
                is Result.Error -> dispatchMessage(result.exception)
            }
        }
    }

    fun getStoryContent(storyId: String) {
        viewModelScope.launch {
            when (val result = AppDataManager.getStoryContent(storyId)) {
                is Result.Success -> result.data?.let { storyContent.value = it }
                is Result.Error -> dispatchMessage(result.exception)
            }
        }
    }

    /**
     * Saves the story for offline use: its detail JSON, then its audio as cacheDir/audio/<id>.mp3.
     */
    fun download(story: Story, context: Context) {
        // With no media or no path, the method returns before anything is cached, and
        // downloadProgress is never updated.
        val path = story.media?.firstOrNull()?.path ?: return
        viewModelScope.launch {
            // The detail cache is written before the audio download, so it stays saved even when
            // the audio later fails.
            AppDataManager.saveStoryDetailCache(story.id, context)
            val file = File(File(context.cacheDir, "audio"), "${story.id}.mp3")
            // The blocking execute call and the file writes run on the IO dispatcher; the result
            // comes back to the main-thread coroutine as true or false.
            val saved = withContext(Dispatchers.IO) {
                try {
                    AppApiHelper.createAudioDir(context)
                    val response = AppDataManager.apiHelper.apiService
                        .downloadFileByUrl("v1/media/download/$path").execute()
                    // A response without a body returns false, which later becomes progress -1.
                    val body = response.body() ?: return@withContext false
                    val total = body.contentLength()
                    var done = 0L
                    body.byteStream().use { input ->
                        file.outputStream().use { output ->
                            val buffer = ByteArray(8 * 1024)
                            var count = input.read(buffer)
                            while (count != -1) {
                                output.write(buffer, 0, count)
                                done += count
                                // postValue is required because this runs off the main thread. For
                                // example, 4096 of 8192 bytes posts 50. When contentLength is
                                // unknown (non-positive), no intermediate progress is posted.
                                if (total > 0) downloadProgress.postValue((done * 100 / total).toInt())
                                count = input.read(buffer)
                            }
                        }
                    }
                    true
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Removes the partly written file, so a failed download leaves no truncated
                    // mp3 in the audio cache.
                    file.delete()
                    false
                }
            }
            // Back on the main thread, so value can be set directly.
            if (saved) {
                // The story is cached only after its audio file is fully written. 100 is set here
                // even when no intermediate progress was posted.
                AppDataManager.cacheStory(context, story)
                downloadProgress.value = 100
            } else {
                downloadProgress.value = -1
            }
        }
    }
}
