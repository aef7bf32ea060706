// Stand-in for the AdTrace ad-attribution SDK (io.adtrace.sdk, not served by the registry): it
// keeps what the app gives it and logs it; nothing is sent anywhere and no listener is called.
package io.adtrace.sdk

import android.content.Context
import android.util.Log

enum class LogLevel { VERBOSE }

class AdTraceEvent(val eventToken: String)

fun interface OnAttributionChangedListener { fun onAttributionChanged(attribution: Any?) }
fun interface OnEventTrackingSucceededListener { fun onFinishedEventTrackingSucceeded(eventSuccessResponseData: Any?) }
fun interface OnEventTrackingFailedListener { fun onFinishedEventTrackingFailed(eventFailureResponseData: Any?) }
fun interface OnSessionTrackingSucceededListener { fun onFinishedSessionTrackingSucceeded(sessionSuccessResponseData: Any?) }
fun interface OnSessionTrackingFailedListener { fun onFinishedSessionTrackingFailed(sessionFailureResponseData: Any?) }
fun interface OnDeeplinkResponseListener { fun launchReceivedDeeplink(deeplink: android.net.Uri?): Boolean }

class AdTraceConfig(val context: Context, val appToken: String, val environment: String) {
    private var logLevel: LogLevel? = null
    private var sendInBackground = false
    private val listeners = ArrayList<Any>()

    fun setLogLevel(level: LogLevel) { logLevel = level }
    fun setSendInBackground(send: Boolean) { sendInBackground = send }
    /**
     * Every listener setter appends to one shared list, so setting the same kind twice counts
     * twice in toString, where the SDK replaces the earlier listener.
     */
    fun setOnAttributionChangedListener(l: OnAttributionChangedListener) { listeners.add(l) }
    fun setOnEventTrackingSucceededListener(l: OnEventTrackingSucceededListener) { listeners.add(l) }
    fun setOnEventTrackingFailedListener(l: OnEventTrackingFailedListener) { listeners.add(l) }
    fun setOnSessionTrackingSucceededListener(l: OnSessionTrackingSucceededListener) { listeners.add(l) }
    fun setOnSessionTrackingFailedListener(l: OnSessionTrackingFailedListener) { listeners.add(l) }
    fun setOnDeeplinkResponseListener(l: OnDeeplinkResponseListener) { listeners.add(l) }

    override fun toString() = "token $appToken, environment $environment, log level $logLevel, " +
        "send in background $sendInBackground, ${listeners.size} listeners"
}

object AdTrace {
    private const val TAG = "AdTrace"
    var config: AdTraceConfig? = null
        private set
    val sessionCallbackParameters = LinkedHashMap<String, String>()
    val sessionPartnerParameters = LinkedHashMap<String, String>()
    val trackedEvents = ArrayList<String>()
    var resumed = false
        private set

    /**
     * A second call replaces the stored config, and the token and environment are not checked; the
     * SDK checks the config and ignores repeated onCreate calls.
     */
    @JvmStatic fun onCreate(adTraceConfig: AdTraceConfig) {
        config = adTraceConfig
        Log.d(TAG, "onCreate: $adTraceConfig")
    }

    @JvmStatic fun onResume() { resumed = true; Log.d(TAG, "onResume") }

    @JvmStatic fun onPause() { resumed = false; Log.d(TAG, "onPause") }

    /**
     * Events are recorded even before onCreate, which the SDK would refuse.
     */
    @JvmStatic fun trackEvent(event: AdTraceEvent) {
        trackedEvents.add(event.eventToken)
        Log.d(TAG, "trackEvent: ${event.eventToken}")
    }

    @JvmStatic fun addSessionCallbackParameter(key: String, value: String) { sessionCallbackParameters[key] = value; Log.d(TAG, "callback parameter $key=$value") }
    @JvmStatic fun addSessionPartnerParameter(key: String, value: String) { sessionPartnerParameters[key] = value; Log.d(TAG, "partner parameter $key=$value") }
    @JvmStatic fun removeSessionCallbackParameter(key: String) { sessionCallbackParameters.remove(key); Log.d(TAG, "callback parameter $key removed") }
    @JvmStatic fun removeSessionPartnerParameter(key: String) { sessionPartnerParameters.remove(key); Log.d(TAG, "partner parameter $key removed") }
    @JvmStatic fun resetSessionCallbackParameters() { sessionCallbackParameters.clear(); Log.d(TAG, "callback parameters reset") }
    @JvmStatic fun resetSessionPartnerParameters() { sessionPartnerParameters.clear(); Log.d(TAG, "partner parameters reset") }
}
