/*
 * Routes RecyclerView scroll events to one of several screens. The integer kind picks the branch,
 * and the untyped target is cast to the class that branch expects, so a mismatched target throws
 * ClassCastException. In onScrollStateChanged most kinds call the screen's paging method once the
 * list can no longer scroll down; kind 4 ties a drawer's lock mode to dragging, and kind 7 marks
 * the toolbar. In onScrolled, kind 5 reveals a fast scroller handle, kind 6 recomputes scrollbar
 * thumbs, and kind 7 fetches older chat messages.
 */
package app.chat.ui

import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.FastScrollerState
import app.chat.listeners.PagedListScreen
import com.jallarel.app.view.chat.ChatThreadFragment
import com.jallarel.app.view.chat.screen.BeldeTroForwardMessageScreenActivity
import com.jallarel.app.view.chat.screen.ConversationListFragment
import gun0912.tedimagepicker.R
import gun0912.tedimagepicker.base.FastScroller

/**
 * Scroll callbacks shared by several list screens; [kind] selects the screen. The chat kit's media,
 * banned, user and blocked lists are not in the app: each of their kinds pages a [PagedListScreen].
 */
class ScrollActionListener(
    val target: Any,
    val kind: Int,
) : RecyclerView.OnScrollListener() {

    /**
     * canScrollVertically(1) is false at the bottom edge. The check runs on every state change, so
     * a screen can be asked for its next page again on a later state change, for example settling
     * and then idle.
     */
    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
        when (kind) {
            0 -> { if (!rv.canScrollVertically(1)) (target as GroupMembersActivity).loadMoreMembers() }
            1 -> { if (!rv.canScrollVertically(1)) (target as PagedListScreen).loadNextPage() }
            2 -> { if (!rv.canScrollVertically(1)) (target as PagedListScreen).loadNextPage() }
            3 -> { if (!rv.canScrollVertically(1)) (target as PagedListScreen).loadNextPage() }
            4 -> {
                // Every state but dragging unlocks the drawer again.
                // The picker's activity class is internal to the library: its drawer by id.
                val drawer = (target as Activity).findViewById<DrawerLayout>(R.id.drawer_layout)
                // lock the drawer closed while the list is being dragged
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED) else drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            }
            7 -> {
                val binding = (target as ChatThreadFragment)._binding
                // isSelected is true while content lies above the visible rows, and false at the
                // very top.
                binding.appBar.toolbar.isSelected =
                    binding.recyclerView.canScrollVertically(-1)
            }
            8 -> { if (!rv.canScrollVertically(1)) (target as ConversationListFragment).fetchConversations() }
            9 -> { if (!rv.canScrollVertically(1)) (target as BeldeTroForwardMessageScreenActivity).loadMoreConversations() }
            10 -> { if (!rv.canScrollVertically(1)) (target as PagedListScreen).loadNextPage() }
            11 -> { if (!rv.canScrollVertically(1)) (target as PagedListScreen).loadNextPage() }
            12 -> { if (!rv.canScrollVertically(1)) (target as PagedListScreen).loadNextPage() }
            13 -> { if (!rv.canScrollVertically(1)) (target as PagedListScreen).loadNextPage() }
        }
    }

    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            5 -> {
                // Events with no vertical movement, or from a list without a LinearLayoutManager,
                // change nothing.
                if (dy == 0 || rv.layoutManager !is LinearLayoutManager) return
                val s = target as FastScroller
                // The scroller's views are private to the library: its handle by id. Its handle
                // position and auto-hide follow the scroll on their own.
                val handleView = s.findViewById<View>(R.id.view_scroller)
                // Only a handle that is currently invisible is revealed.
                if (handleView.getVisibility() == View.INVISIBLE &&
                    handleView.getVisibility() != View.VISIBLE) {
                    handleView.setVisibility(View.VISIBLE)
                    // The handle slides in from one handle width to the right back to 0 over 400
                    // ms.
                    ObjectAnimator.ofFloat(
                        handleView, "translationX",
                        handleView.getWidth().toFloat(), 0.0f,
                    ).apply { duration = 400 }.start()
                }
            }
            6 -> {
                // recompute which scrollbars are needed and where their thumbs sit
                val s = target as FastScrollerState
                val hOffset = rv.computeHorizontalScrollOffset()
                val vOffset = rv.computeVerticalScrollOffset()
                val extentY = s.s.computeVerticalScrollRange()
                val vTrackH = s.r
                // The vertical bar is needed when the content is taller than the track and the
                // track is at least s.a; e.g. range 2000, track 800 and s.a 100 give true.
                s.t = extentY - vTrackH > 0 && vTrackH >= s.a
                val extentX = s.s.computeHorizontalScrollRange()
                val hTrackW = s.q
                s.u = extentX - hTrackW > 0 && hTrackW >= s.a
                // When neither bar is needed, s.f(0) is called only if s.v is not already 0.
                if (!s.t && !s.u) {
                    if (s.v != 0) s.f(0)
                } else {
                    if (s.t) {
                        // Thumb centre is (track/2 + offset) * track / range; e.g. track 800,
                        // offset 400, range 2000 gives 800 * 800 / 2000 = 320.
                        s.l = ((vTrackH.toFloat() / 2.0f + vOffset) *
                            vTrackH.toFloat() / extentY).toInt()
                        // Thumb length is track² / range in integer division, capped at the track;
                        // e.g. 800 * 800 / 2000 = 320, and content shorter than the track would
                        // give the full track.
                        s.k = Math.min(vTrackH,
                            vTrackH * vTrackH / extentY)
                    }
                    if (s.u) {
                        s.o = ((hTrackW.toFloat() / 2.0f + hOffset) *
                            hTrackW.toFloat() / extentX).toInt()
                        s.n = Math.min(hTrackW,
                            hTrackW * hTrackW / extentX)
                    }
                    // s.f(1) is called only when s.v is 0 or 1; other values of s.v are left
                    // alone.
                    if (s.v == 0 || s.v == 1) s.f(1)
                }
            }
            7 -> {
                val s = target as ChatThreadFragment
                // No fetch starts while one is in progress or after the end of the history has
                // been reached.
                if (!s.hasNoMoreMessages && !s.isLoading) {
                    val lm = s.linearLayoutManager!!
                    // Fetches when the first visible item is exactly position 10, or otherwise
                    // only when the list cannot scroll further up; e.g. position 3 away from the
                    // top returns.
                    if (lm.findFirstVisibleItemPosition() != 10) {
                        val binding = s._binding
                        if (binding.recyclerView.canScrollVertically(-1)) return
                    }
                    // isLoading is set before the fetch so that the following scroll events do not
                    // start a second one.
                    s.isLoading = true
                    s.fetchMoreMessages()
                }
            }
            else -> super.onScrolled(rv, dx, dy)
        }
    }
}
