/*
 * Loads the favorite stories into the stories LiveData inherited from StoriesFragmentViewModel. A
 * coroutine fetches favorites, with or without an account id, and marks every returned item as a
 * favorite. It then posts the list, or posts the exception to errorMessage on failure.
 */
package com.selrivel.app.ui.main.ui.favorites

import androidx.lifecycle.viewModelScope
import com.selrivel.app.data.AppDataManager
import com.selrivel.app.data.model.Ighe3Result
import com.selrivel.app.data.remote.Result
import com.selrivel.app.ui.main.ui.stories.StoriesFragmentViewModel
import kotlinx.coroutines.launch

class FavoritesFragmentViewModel : StoriesFragmentViewModel() {
    fun getFavorites(authorId: String?) {
        viewModelScope.launch {
            // Without an author the data manager's own default is used
            val result = if (authorId == null) {
                AppDataManager.getFavorites()
            } else {
                AppDataManager.getFavorites(accountId = authorId)
            }
            if (result is Result.Success) {
                val favorites = result.data
                // Each item is flagged before posting, so the shared stories list shows them as
                // favorites whatever the item flag held.
                favorites?.items?.forEach {
                    it.is_favorite = true
                }
                stories.postValue(favorites?.items)
            } else if (result is Result.Error) {
                errorMessage.postValue(result.exception)
            }
        }
    }
}
