/*
 * Reports the adapter position of the view a SnapHelper would snap to, depending on Behavior. It
 * reports either on every scroll event or only when scrolling settles. notifySnapPosition
 * remembers the last reported position, so the callback fires only when the position changes.
 */
package app.nav

import app.catalog.adapter.SnapPositionCallback

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class SnapScrollListener(
    val snapHelper: SnapHelper,
    val behavior: Behavior,
    val callback: SnapPositionCallback?
) : RecyclerView.OnScrollListener() {
    var lastSnapPosition = RecyclerView.NO_POSITION

    fun notifySnapPosition(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager
        // The value stays NO_POSITION when there is no layout manager or no snap view. A change to
        // NO_POSITION is reported like any other change.
        var snapPosition = RecyclerView.NO_POSITION
        if (layoutManager != null) {
            val snapView = snapHelper.findSnapView(layoutManager)
            if (snapView != null) {
                snapPosition = layoutManager.getPosition(snapView)
            }
        }
        // For example, if lastSnapPosition is 2, a new value of 2 is ignored, while 3 is reported
        // and stored. The stored value is updated even when callback is null.
        if (lastSnapPosition != snapPosition) {
            callback?.onSnapPositionChanged(snapPosition)
            lastSnapPosition = snapPosition
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE &&
            newState == RecyclerView.SCROLL_STATE_IDLE
        ) {
            notifySnapPosition(recyclerView)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL) {
            notifySnapPosition(recyclerView)
        }
    }

    enum class Behavior {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }
}
