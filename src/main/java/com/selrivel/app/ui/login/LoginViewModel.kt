/*
 * Holds the login screen's SMS events: a trigger that asks the activity to start SMS retrieval,
 * and the one-time code pulled from a received message.
 */
package com.selrivel.app.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selrivel.app.ui.base.BaseViewModel
import com.selrivel.app.ui.base.SingleLiveEvent
import java.util.regex.Pattern

class LoginViewModel : BaseViewModel<LoginNavigator>() {

    private val _smsRetrieverEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent() }

    val smsRetrieveEvent: LiveData<Any> get() = _smsRetrieverEvent

    fun invokeSmsRetrieval(){

        _smsRetrieverEvent.call()
    }


    private val _messageReceiveEvent: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    val messageReceiveEvent: LiveData<String> get() = _messageReceiveEvent

    fun invokeMessageReceived(message: String?){
        // A missing message or one without digits is published as an empty string, so observers
        // never receive null.
        _messageReceiveEvent.value = (parseMessage(message) ?: "")
    }

    /**
     * Returns the first run of digits, for example "Code 4821, valid 5 min" gives "4821". It
     * returns null when the message is null or holds no digit.
     */
    fun parseMessage(message: String?): String?{
        message?.also {

            val p = Pattern.compile("[0-9]+")

            val m = p.matcher(it)
            while (m.find()) {
                return  m.group()
            }
        }
       return null
    }

}
