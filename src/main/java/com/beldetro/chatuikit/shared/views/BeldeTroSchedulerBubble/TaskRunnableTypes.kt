package com.beldetro.chatuikit.shared.views.BeldeTroSchedulerBubble

import android.os.Handler

/*
 * Library-internal types that TaskRunnable names from this package (SchedulerUtils); see TaskRunnableGlue.kt.
 */

/** Runs [callback] with [tag] on [handler]'s thread, or at once without a handler. */
object SchedulerUtils {
    interface Callback {
        fun onScheduled(tag: String?)
    }

    @JvmStatic
    fun c(tag: String?, handler: Handler?, callback: Callback?) {
        if (handler == null) callback?.onScheduled(tag) else handler.post { callback?.onScheduled(tag) }
    }
}
