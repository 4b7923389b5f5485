/*
 * Lays RecyclerView items out in pages that scroll horizontally: each item's width is its span
 * share of x, rows fill from left to right, and a row that no longer fits vertically starts a new
 * page one x further right. onLayoutChildren computes one VisibleRect per item, rebuilding them
 * only when the item count differs, and caches measured heights by width in widthCache.
 * fillVisibleChildren then attaches the items whose rectangles meet the window at scrollOffset.
 * scrollHorizontallyBy clamps the scroll to contentWidth, shifts the children, fills newly exposed
 * items and removes those outside the window. After each layout pass, pageListeners receive the
 * page index of the last item.
 */
package com.callerel.pagerlayout

import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PagerLayoutManager(
    private val spanCount: Int,
    private val spanSizeLookup: (Int) -> Int
) : RecyclerView.LayoutManager(), RecyclerView.SmoothScroller.ScrollVectorProvider {

    /**
     * By default there are 12 spans and every item is 12 spans wide, so each item takes a full
     * row.
     */
    constructor(): this(12, { 12 })

    /**
     * This is the horizontal scroll in pixels, kept between 0 and contentWidth.
     */
    private var scrollOffset = 0
    private var contentWidth = x
    /**
     * This maps an item width to the measured height of the first item laid out at that width;
     * later items of the same width reuse it without being measured.
     */
    private val widthCache = SparseIntArray()
    /**
     * There is one rectangle per adapter position, in content coordinates; its attached flag
     * records whether that item is inside the window.
     */
    private var visibleRects = ArrayList<VisibleRect>()
    val pageListeners = ArrayList<PageListener>(0)

    fun interface PageListener {
        fun onPageChanged(page: Int)
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        Log.i("PagerLayoutManager", "onLayoutChildren with itemCount:" + itemCount)
        if (itemCount <= 0) return // Do nothing if there are no items.
        if (state.g) return

        // The rectangles are reused while the item count is unchanged, so a change in item sizes
        // with the same count moves nothing.
        if (visibleRects.size == itemCount) {
            fillVisibleChildren(recycler, state)
            return
        }

        // Items are placed row by row; a row that no longer fits starts a new page
        contentWidth = 0
        var cW = x
        var cH = y
        visibleRects.clear()
        var rowMaxHeight = 0
        var currentPage = 0
        repeat(itemCount) {
            // The item width is its span share: spanCount 12, span 6 and x 1080 give 540.
            val w = spanSizeLookup(it) * x / spanCount
            var h = 0
            if (widthCache.get(w, Int.MIN_VALUE) != Int.MIN_VALUE) {
                h = widthCache.get(w)
            } else {
                val child = recycler.e(it);
                measureChild(child, it)
                d0(child)
                widthCache.put(w, N(child))
                E0(child, recycler)

                h = widthCache.get(w)
            }
            // cW is the room left in the current row, and the item fits if it is no wider than
            // that.
            if (cW >= w) {
                visibleRects.add(
                    VisibleRect().apply {
                        // The left edge is the page start plus the width already used in this row;
                        // the top is the height already used on the page.
                        val lt = x * currentPage + x - cW
                        val tp = y - cH
                        left = lt.toFloat()
                        top = tp.toFloat()
                        right = (lt + w).toFloat()
                        bottom = (tp + h).toFloat()
                        pageIndex = currentPage
                    }
                )
                rowMaxHeight = Math.max(rowMaxHeight, h)
                cW -= w
            } else {
                // A new row begins here: the previous row's tallest item is taken from the
                // remaining height, and if the new item no longer fits, a new page begins and
                // contentWidth grows by x.
                cH -= rowMaxHeight
                if (cH < h) {
                    currentPage++
                    cH = y
                    contentWidth += x
                }
                cW = x
                visibleRects.add(
                    VisibleRect().apply {
                        val lt = x * currentPage + x - cW
                        val tp = y - cH
                        left = lt.toFloat()
                        top = tp.toFloat()
                        right = (lt + w).toFloat()
                        bottom = (tp + h).toFloat()
                        pageIndex = currentPage
                    }
                )
                // The new row's tallest item so far is just this one.
                rowMaxHeight = Math.max(0, h)
                cW -= w
            }
        }
        // This keeps the scroll within the new content, which can shrink when the item count
        // changes.
        scrollOffset = Math.min(scrollOffset, contentWidth)
        fillVisibleChildren(recycler, state)
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        pageListeners.forEach {
            it.onPageChanged(
                if (visibleRects.size > 0) {
                    visibleRects.last().pageIndex
                } else {
                    0
                }
            )
        }
    }

    private fun measureChild(child: View, position: Int) {
        // The width is written into the layout params as an exact MeasureSpec rather than a plain
        // size, and the height is left unchanged.
        val w = spanSizeLookup(position) * x / spanCount
        val lp = child.layoutParams
        // The width is stored as an exact measure spec
        lp.width = View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        var scrolled = dx
        // This clamps dx so scrollOffset stays within 0..contentWidth: at 100, a dx of -150
        // scrolls only -100, and at contentWidth any positive dx scrolls 0.
        if (scrollOffset > 0 || dx > 0) {
            if (scrollOffset < contentWidth || dx < 0) {
                val targetOffset = scrollOffset + dx
                if (targetOffset < 0) {
                    scrolled = -scrollOffset
                } else if (targetOffset > contentWidth) {
                    scrolled = contentWidth - scrollOffset
                }
            } else {
                scrolled = 0
            }
        } else {
            scrolled = 0
        }

        e0(-scrolled) // Offset children left or right.
        scrollOffset += scrolled

        // Children are attached for the window after it moves.
        fillVisibleChildren(recycler, state)

        // This is the window in content coordinates; children wholly outside it are removed below.
        val parentRect = Rect(scrollOffset, 0, scrollOffset + x, y)
        var count = J()
        var removedChildren = 0
        repeat(count) {
            // The index steps back by the number removed so far, because each removal moves the
            // later children down one slot.
            val child = I(it - removedChildren)
            if (child != null) {
                val childRect = Rect(
                    child.left - R(child) + scrollOffset,
                    child.top - Y(child),
                    child.right + W(child) + scrollOffset,
                    child.bottom + H(child)
                )

                if (!Rect.intersects(parentRect, childRect)) {
                    E0(child, recycler)
                    removedChildren++
                }
            }
        }
        return scrolled // Return how far left or right the list has scrolled.
    }

    private fun fillVisibleChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (itemCount <= 0 || state.g) return

        val parentRect = Rect(scrollOffset, 0, scrollOffset + x, y)
        repeat(itemCount) {
            // An item is attached only when it enters the window while not flagged, so an item
            // already flagged is not added again.
            if (!visibleRects[it].attached && Rect.intersects(parentRect, visibleRects[it].toIntRect())) {
                val child = recycler.e(it)
                measureChild(child, it)
                d0(child)
                l(child)
                visibleRects[it].attached = true

                val rect = visibleRects[it].toIntRect()
                // The content-space left and right edges become screen coordinates by subtracting
                // scrollOffset.
                c0(child, rect.left - scrollOffset, rect.top, rect.right - scrollOffset, rect.bottom)
            }

            // Leaving the window only clears the flag; the view itself is removed in
            // scrollHorizontallyBy.
            if (visibleRects[it].attached
                && !Rect.intersects(parentRect, visibleRects[it].toIntRect())
            ) {
                visibleRects[it].attached = false
            }
        }
    }

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        // For an attached item this returns no movement; otherwise it returns the horizontal
        // distance from the scroll to the item's left edge, so left 2160 with scrollOffset 1080
        // gives 1080.
        val rect = visibleRects[targetPosition]
        return if (rect.attached) {
            PointF(0f, 0f)
        } else {
            PointF(rect.left - scrollOffset.toFloat(), 0f)
        }
    }

    /**
     * This holds an item's rectangle in content coordinates, plus its page index and attached
     * flag.
     */
    class VisibleRect : RectF() {
        var attached = false
        var pageIndex = 0

        /**
         * Each float edge is truncated toward zero for the Rect intersection tests.
         */
        fun toIntRect(): Rect = Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
    }
}
