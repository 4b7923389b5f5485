package app.store

/*
 * Library-internal types that CatalogActionHandler and GroupBindRunnable names from this package (LockedStore); see TaskGlue.kt.
 */

/** Runs work while holding its lock. */
interface LockedStore {
    fun runGuarded(task: Any): Any?
}
