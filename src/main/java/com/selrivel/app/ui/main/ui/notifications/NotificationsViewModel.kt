/*
 * Exposes read-only text LiveData backed by a private mutable copy that starts with a fixed
 * placeholder string.
 */
package com.selrivel.app.ui.main.ui.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class NotificationsViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is notifications Fragment"
    }
    val text: LiveData<String> = _text
}
