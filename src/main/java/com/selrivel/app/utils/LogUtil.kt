/*
 * Sends Firebase Analytics events, keeping one FirebaseAnalytics instance in the companion object
 * and creating it on first use.
 */
package com.selrivel.app.utils

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

public class LogUtil {


    companion object {
        private var firebaseAnalytics: FirebaseAnalytics? = null

        public fun logFirebaseEvent(context: Context) {

            // Every event here carries the same bundle, with "testValue" set to "click".
            val bundle = Bundle().apply {
                this.putString("testValue", "click")

            }
            getFirebaseInstance().logEvent("page", bundle)
            getFirebaseInstance().logEvent("WalletPage", bundle)
            // This call goes through getInstance with the given context, the only place the
            // context is used.
            FirebaseAnalytics.getInstance(context).logEvent(
                "page",
                bundle
            )
        }

        private fun getFirebaseInstance(): FirebaseAnalytics {
            // Lazily fills the cached instance, so later calls reuse it.
            if (firebaseAnalytics == null) {
                firebaseAnalytics = Firebase.analytics

            }
            return firebaseAnalytics!!
        }
    }

}
