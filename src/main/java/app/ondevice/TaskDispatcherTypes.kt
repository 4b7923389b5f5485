package app.ondevice

import com.facebook.appevents.AppEvent
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper

/*
 * Library-internal types that TaskDispatcher names from this package (AppEventSenderTask, OnDeviceEventProcessor); see TaskDispatcherGlue.kt.
 */

/** The key under which CrashGuard keeps the app event sender's crashes. */
class AppEventSenderTask

/** Sends the custom app events of an application to the on-device event service. */
object OnDeviceEventProcessor {
    fun send(type: RemoteServiceWrapper.EventType, applicationId: String, events: List<AppEvent>) {
        if (type == RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS) {
            RemoteServiceWrapper.sendCustomEvents(applicationId, events)
        }
    }
}
