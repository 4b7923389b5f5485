package app.product

import com.facebook.appevents.AppEvent

/*
 * Library-internal types that TaskDispatcher names from this package (ProductUtils); see TaskDispatcherGlue.kt.
 */

object ProductUtils {
    fun buildEventList(event: AppEvent): List<AppEvent> = listOf(event)
}
