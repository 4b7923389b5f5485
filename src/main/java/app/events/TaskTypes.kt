package app.events

/*
 * Library-internal types that CatalogActionHandler and GroupBindRunnable names from this package (ListenerEvent); see TaskGlue.kt.
 */

/** An event handed to each listener. */
interface ListenerEvent {
    fun invoke(o: Any?)
}
