package app.eventlog

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger

/*
 * Library-internal types that TaskDispatcher names from this package (EventLogger); see TaskDispatcherGlue.kt.
 */

/** Logs app events for [applicationId] through the Facebook event logger. */
class EventLogger(val context: Context, val applicationId: String?) {
    fun logEvent(bundle: Bundle?, eventName: String) {
        AppEventsLogger.newLogger(context, applicationId).logEvent(eventName, bundle)
    }
}
