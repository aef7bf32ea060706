/*
 * Configures and starts the AdTrace SDK when the application process starts, then keeps it
 * informed of activity visibility. onCreate builds an AdTraceConfig for the sandbox environment
 * with verbose logging. It attaches listeners that only log attribution, event, session and
 * deferred deep link results, edits session parameters, and then calls AdTrace.onCreate. Only
 * after that does it register the lifecycle callbacks. The nested callbacks class passes each
 * activity resume and pause to AdTrace.onResume and AdTrace.onPause, which is how the SDK is told
 * the app's foreground state.
 */
package com.selrivel.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId

import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceConfig
import io.adtrace.sdk.LogLevel

class APP : BaseApplication() {
    /**
     * Nothing in this class assigns it, so reading it before some other code sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var environment:String



    override fun onCreate() {
        super.onCreate()

        val app_token = "YOUR_APP_TOKEN"
        // The token and the environment string "sandbox" are fixed here, so every build configured
        // by this code reports with the same token and environment.
        val adTraceConfig = AdTraceConfig(this,app_token,"sandbox")
        adTraceConfig.setLogLevel(LogLevel.VERBOSE)
        adTraceConfig.setOnAttributionChangedListener { attribution ->
            Log.d("example", "Attribution callback called!")
            Log.d("example", "Attribution: $attribution")
        }
        adTraceConfig.setOnEventTrackingSucceededListener {
                eventSuccessResponseData ->

            Log.d("example", "Event success callback called!")
            Log.d("example", "Event success data: $eventSuccessResponseData")
        }
        adTraceConfig.setOnEventTrackingFailedListener {
                eventFailureResponseData ->

            Log.d("example", "Event failure callback called!")
            Log.d("example", "Event failure data: $eventFailureResponseData")
        }
        adTraceConfig.setOnSessionTrackingSucceededListener {
                sessionSuccessResponseData ->

            Log.d("example", "Session success callback called!")
            Log.d("example", "Session success data: $sessionSuccessResponseData")
        }
        adTraceConfig.setOnSessionTrackingFailedListener {
                sessionFailureResponseData ->

            Log.d("example", "Session failure callback called!")
            Log.d("example", "Session failure data: $sessionFailureResponseData")
        }
        // The lambda's last expression, true, is the value handed back to the SDK for each
        // deferred deep link; the link itself is only logged here.
        adTraceConfig.setOnDeeplinkResponseListener { deeplink ->
            Log.d("example", "Deferred deep link callback called!")
            Log.d("example", "Deep link URL: $deeplink")
            true
        }

        adTraceConfig.setSendInBackground(true)
        // These session parameter edits run strictly in order before AdTrace.onCreate: each remove
        // acts on a key added just above, and the two reset calls come last of all.
        AdTrace.addSessionCallbackParameter("sc_foo", "sc_bar")
        AdTrace.addSessionCallbackParameter("sc_key", "sc_value")
        AdTrace.addSessionPartnerParameter("sp_foo", "sp_bar")
        AdTrace.addSessionPartnerParameter("sp_key", "sp_value")
        AdTrace.removeSessionCallbackParameter("sc_foo")
        AdTrace.removeSessionPartnerParameter("sp_key")
        AdTrace.resetSessionCallbackParameters()
        AdTrace.resetSessionPartnerParameters()
        // All listeners and setSendInBackground are set on the config before it is passed here,
        // and the lifecycle callbacks are registered only after this call, so no resume or pause
        // is forwarded before the SDK has been started.
        AdTrace.onCreate(adTraceConfig)
        registerActivityLifecycleCallbacks(AdTraceLifecycleCallbacks())
    }

    private fun getFirebaseId() {
        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    return@OnCompleteListener
                }

                // Get new Instance ID token
                val token = task.result?.token
            })
    }
    /**
     * Only the resume and pause hooks call AdTrace; the other five hooks just write a debug log
     * line with the activity's local class name.
     */
    private class AdTraceLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            Log.d("TAG", "onActivityPaused at " + activity.localClassName)
        }

        override fun onActivityStarted(activity: Activity) {
            Log.d("TAG", "onActivityPaused at " + activity.localClassName)
        }

        /**
         * The callbacks are registered on the Application, so this runs for every activity in the
         * process, not just one screen.
         */
        override fun onActivityResumed(activity: Activity) {
            AdTrace.onResume()
        }

        override fun onActivityPaused(activity: Activity) {
            AdTrace.onPause()
        }

        override fun onActivityStopped(activity: Activity) {
            Log.d("TAG", "onActivityPaused at " + activity.localClassName)
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            Log.d("TAG", "onActivityPaused at " + activity.localClassName)
        }

        override fun onActivityDestroyed(activity: Activity) {
            Log.d("TAG", "onActivityPaused at " + activity.localClassName)
        }

    }
}
