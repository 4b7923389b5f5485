package app.shake

import java.util.Timer

/*
 * Library-internal types that TaskDispatcher names from this package (ShakeEventLogger, ViewTreeTracker); see TaskDispatcherGlue.kt.
 */

/** The key under which CrashGuard keeps the shake event logger's crashes. */
class ShakeEventLogger

/** The view tree indexer: its repeating timer, the hash of the tree it sent last, and the sending. */
abstract class ViewTreeTracker {
    abstract var indexingTimer: Timer?
    abstract var lastHash: String?
    abstract fun sendTree(request: Any?, hash: String?)

    companion object {
        const val TAG = "ViewTreeTracker"
    }
}
