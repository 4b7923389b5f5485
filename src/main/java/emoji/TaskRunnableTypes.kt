package emoji

import callbacks.NumberUtils
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

/*
 * Library-internal types that TaskRunnable names from this package (FontProvider, FontRequestCallback); see TaskRunnableGlue.kt.
 */

abstract class FontProvider {
    abstract val lock: Any
    abstract var executor: Executor?
    abstract fun load(callback: NumberUtils)
}

/** Hands the load's outcome on to [callback], then shuts [executor] down. */
class FontRequestCallback(val callback: NumberUtils, val executor: ThreadPoolExecutor) : NumberUtils() {
    override fun onLoaded(repo: Any?) {
        try {
            callback.onLoaded(repo)
        } finally {
            executor.shutdown()
        }
    }

    override fun onFailed(error: Throwable?) {
        try {
            callback.onFailed(error)
        } finally {
            executor.shutdown()
        }
    }
}
