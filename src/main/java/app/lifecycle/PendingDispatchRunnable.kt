/*
 * Runs in one of two modes set by the constructor. Kind 0 checks a swipe-dismiss behavior on each
 * animation frame, and kind 1 delivers one lifecycle event to a registry. target and payload hold
 * the objects for the chosen mode. dispatched records that the event was sent in kind 1 and
 * carries the drag-canceled flag in kind 0.
 */
package app.lifecycle

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.google.android.material.behavior.SwipeDismissBehavior
import e0.f_2

class PendingDispatchRunnable : Runnable {
    val kind: Int
    val target: Any
    val payload: Any
    var dispatched: Boolean

    constructor(behavior: SwipeDismissBehavior<*>, contentView: View, wasDragCanceled: Boolean) {
        kind = 0
        payload = behavior
        target = contentView
        dispatched = wasDragCanceled
    }

    constructor(registry: LifecycleRegistry, event: Lifecycle.Event) {
        kind = 1
        target = registry
        payload = event
        dispatched = false
    }

    override fun run() {
        if (kind != 0) {
            // The flag lets kind 1 deliver its event once, so running the same instance again does
            // nothing.
            if (!dispatched) {
                val obj = target
                (obj as LifecycleRegistry).handleLifecycleEvent(payload as Lifecycle.Event)
                dispatched = true
                return
            }
            return
        }
        val behavior = payload as SwipeDismissBehavior<*>
        val dragHelper: f_2? = behavior.c
        val child = target as View
        // While c is non-null and its h() returns true, the runnable reposts itself for the next
        // frame. After that it calls p on behavior.p with the child, but only if the flag passed
        // in was true.
        if (dragHelper != null && dragHelper.h()) {
            child.postOnAnimation(this)
        } else if (dispatched) {
            behavior.p?.p(child)
        }
    }
}
