package com.selrivel.app.ui.main.ui.AudioBookPlayer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selrivel.app.data.AppDataManager
import com.selrivel.app.data.model.BookNotPaid
import com.selrivel.app.data.model.CompleteAudioBook
import com.selrivel.app.data.remote.Result
import com.selrivel.app.ui.base.BaseViewModel
import kotlinx.coroutines.launch

/**
 * Loads a book for AudioBookFragment: the owned book with its chapters, or the book's store page.
 * Ownership is decided by the server, which refuses the chapters to anyone who does not own the
 * book; its refusal and then the store page are shown.
 */
class AudioBookViewModel : BaseViewModel<AudioPlayerBookFragmentNavigation>() {

    val completeAudioBook: MutableLiveData<CompleteAudioBook> by lazy { MutableLiveData<CompleteAudioBook>() }
    val bookNotPaid: MutableLiveData<BookNotPaid> by lazy { MutableLiveData<BookNotPaid>() }

    /**
     * Read when bookNotPaid arrives; set just before it.
     */
    var isBookBought = false

    fun getCompleteAudioBook(accountId: String, bookId: String) {
        viewModelScope.launch {
            when (val result = AppDataManager.getCompleteAudioBook(accountId, bookId)) {
                is Result.Success -> result.data?.let { completeAudioBook.value = it }
                is Result.Error -> {
                    errorMessage.postValue(result.exception)
                    getBookNotPaid(bookId)
                }
            }
        }
    }

    fun getBookNotPaid(bookId: String) {
        viewModelScope.launch {
            val bought = AppDataManager.isBookBought(bookId)
            isBookBought = (bought as? Result.Success)?.data?.bookBought == true
            when (val result = AppDataManager.getBookById(bookId)) {
                is Result.Success -> result.data?.let { bookNotPaid.value = it }
                is Result.Error -> errorMessage.postValue(result.exception)
            }
        }
    }
}
