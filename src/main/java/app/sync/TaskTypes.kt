package app.sync

/*
 * Library-internal types that CatalogActionHandler and GroupBindRunnable names from this package (GuardedTask); see TaskGlue.kt.
 */

/** Work run while the guard is held. */
interface GuardedTask {
    fun execute(): Any?
}
