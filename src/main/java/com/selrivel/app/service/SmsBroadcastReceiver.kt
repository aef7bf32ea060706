/*
 * Relays SMS User Consent results from Play services to a listener. onReceive acts only on
 * SMS_RETRIEVED_ACTION broadcasts: on SUCCESS it passes the consent intent from the extras, on
 * TIMEOUT it calls onSmsBroadcastFailure, and other status codes produce no callback. A listener
 * must be set before the broadcast arrives, or the result is dropped.
 */
package com.selrivel.app.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsBroadcastReceiver : BroadcastReceiver() {

    /**
     * JvmName gives the Java setter a name that does not clash with
     * setSmsBroadcastReceiverListener below, which writes the same field.
     */
    @set:JvmName("setListener") var smsBroadcastReceiverListener: SmsBroadcastReceiverListener? = null
    fun setSmsBroadcastReceiverListener(listener: SmsBroadcastReceiverListener?) { smsBroadcastReceiverListener = listener }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
            val extras = intent.extras
            val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

            // Status codes other than SUCCESS and TIMEOUT match no branch and are ignored.
            when (smsRetrieverStatus.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Get consent intent
                    val consentIntent =
                        extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                    smsBroadcastReceiverListener?.onSmsBroadcastSuccess(consentIntent)
                }
                CommonStatusCodes.TIMEOUT -> {
                    // Time out occurred
                    smsBroadcastReceiverListener?.onSmsBroadcastFailure()

                }
            }
        }
    }

    interface SmsBroadcastReceiverListener {
        fun onSmsBroadcastSuccess(intent: Intent?)
        fun onSmsBroadcastFailure()
    }
}
