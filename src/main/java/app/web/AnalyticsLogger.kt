package app.web

import android.util.Log

/** Logs the redirect page's analytics events to the device log. */
object AnalyticsLogger {
    private const val TAG = "AnalyticsLogger"

    @JvmStatic
    fun getInstance(): AnalyticsLogger = this

    @JvmStatic
    fun logEvent(event: String, category: String, key: String, value: String) {
        Log.i(TAG, "$event [$category] $key=$value")
    }

    @JvmStatic
    fun log(category: String, message: String?) {
        Log.i(TAG, "[$category] $message")
    }
}
