package callbacks

/*
 * Library-internal types that TaskRunnable names from this package (NumberUtils); see TaskRunnableGlue.kt.
 */

/** Told when the emoji font has loaded, or why it did not. */
abstract class NumberUtils {
    open fun onLoaded(repo: Any?) {}
    abstract fun onFailed(error: Throwable?)
}
