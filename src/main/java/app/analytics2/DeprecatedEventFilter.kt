/*
 * Drops app events whose names are marked deprecated, using rules parsed from the app's codeless
 * settings JSON. loadDeprecatedEvents fills the shared collections from that JSON, and
 * filterDeprecatedEvents later removes matching events from the caller's list in place. Both
 * return at once when CrashGuard.isCrashed reports true, and both hand any Throwable they catch to
 * CrashGuard. Filtering does nothing while enabled is false, its initial value.
 */
package app.analytics2

import app.safety.CrashGuard
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEvent
import org.json.JSONObject
import sdksettings.CodelessSettingsLoader
import sdksettings.JsonListUtils

object DeprecatedEventFilter {
    /**
     * Names of events deprecated as a whole; filterDeprecatedEvents removes any event whose r is
     * in this set.
     */
    @JvmField
    val deprecatedEventNames = HashSet<String>()

    /**
     * One entry for each event that is kept but has deprecated parameters; it is cleared and
     * refilled on each load.
     */
    @JvmField
    val deprecatedEvents = ArrayList<PagerController>()

    @JvmField
    var enabled: Boolean = false

    @JvmStatic
    fun filterDeprecatedEvents(events: MutableList<AppEvent>) {
        if (CrashGuard.isCrashed(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            if (!enabled) {
                return
            }
            // Removal goes through the iterator so the list can shrink while it is walked without
            // a ConcurrentModificationException.
            val iter = events.iterator()
            while (iter.hasNext()) {
                val event = iter.next()
                if (deprecatedEventNames.contains(event.r)) {
                    iter.remove()
                }
            }
        } catch (t: Throwable) {
            CrashGuard.reportCrash(DeprecatedEventFilter::class.java, t)
        }
    }

    /**
     * Synchronized on the object so that two loads cannot clear and refill deprecatedEvents at the
     * same time.
     */
    @Synchronized
    fun loadDeprecatedEvents() {
        if (CrashGuard.isCrashed(this)) {
            return
        }
        try {
            val settings = CodelessSettingsLoader.getSettings(
                FacebookSdk.getApplicationId(),
                false
            ) ?: return
            val rawJson = settings.rawJson
            if (rawJson != null && rawJson.length > 0) {
                JSONObject(rawJson).also {
                    deprecatedEvents.clear()

                    // Each top-level key is an event name mapped to its rule object, e.g.
                    // {"purchase":{"is_deprecated_event":true}} adds purchase to
                    // deprecatedEventNames.
                    val eventNames = it.keys()

                    while (eventNames.hasNext()) {
                        val eventName = eventNames.next()
                        val eventObject = it.getJSONObject(eventName)
                        if (eventObject != null) {
                            if (eventObject.optBoolean("is_deprecated_event")) {
                                deprecatedEventNames.add(eventName)
                            } else {
                                val deprecatedParamsArray =
                                    eventObject.optJSONArray("deprecated_param")
                                // An event without a deprecated_param array still gets an entry,
                                // holding this empty list.
                                val deprecatedParams = ArrayList<String>()
                                val deprecatedEvent = PagerController()
                                deprecatedEvent.eventName = eventName
                                deprecatedEvent.deprecatedParams = deprecatedParams
                                if (deprecatedParamsArray != null) {
                                    deprecatedEvent.deprecatedParams =
                                        JsonListUtils.jsonArrayToList(deprecatedParamsArray)
                                }
                                deprecatedEvents.add(deprecatedEvent)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
        } catch (t: Throwable) {
            CrashGuard.reportCrash(this, t)
        }
    }
}
