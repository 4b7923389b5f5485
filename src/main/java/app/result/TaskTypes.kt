package app.result

/*
 * Library-internal types that CatalogActionHandler and GroupBindRunnable names from this package (ResultCallback); see TaskGlue.kt.
 */

/** Told of an activity result. */
interface ResultCallback {
    fun onResult(o: Any?)
}
