/*
 * Decorates a RecyclerView with a page indicator. Every item gets extra bottom space, and after
 * the items are drawn one background mark per adapter item is painted, centered horizontally in
 * that space. The highlight follows the first visible position reported by the
 * LinearLayoutManager. While that item moves left, the highlight is split between its mark and the
 * next one in proportion to the eased scroll fraction. All sizes are fixed multiples of the system
 * display density.
 */
package app.catalog.adapter

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import app.res.AppResources

/**
 * Draws a row of line-shaped page indicators below the items, highlighting the
 * first visible position and animating toward the next one while scrolling.
 */
class DotsIndicatorDecoration(val context: Context) : RecyclerView.ItemDecoration() {
    /**
     * These are color resource ids; ContextCompat resolves them against the context on each
     * draw.
     */
    private val colorPrimary: Int = AppResources.ColorRes.color_primary
    private val colorPrimaryLight: Int = AppResources.ColorRes.colorPrimaryLight
    /**
     * Space reserved under every item; the indicator is drawn at the vertical middle of this band.
     */
    private val bottomOffset: Int = (24 * DENSITY).toInt()
    private val dotLength: Float = 16 * DENSITY
    private val dotGap: Float = 1 * DENSITY
    private val interpolator: AccelerateDecelerateInterpolator = AccelerateDecelerateInterpolator()
    private val paint: Paint = Paint()

    init {
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = 8 * DENSITY
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = bottomOffset
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Forwards to the two-argument overload first, then draws the indicator on top.
        onDrawOver(canvas, parent)
        
        val adapter = parent.adapter
        // Throws if no adapter is attached.
        val itemCount = adapter!!.itemCount
        // One indicator per item. At density 2 with 3 items, that gives 3 lines
        // of 32px plus 2 gaps of 2px, so 100px wide.
        val indicatorDotCount = itemCount
        val indicatorWidth = (dotLength * indicatorDotCount) + (dotGap * maxOf(0, itemCount - 1))
        val startX = (parent.width - indicatorWidth) / 2f
        val indicatorY = parent.height - bottomOffset / 2f

        paint.color = ContextCompat.getColor(context, colorPrimaryLight)
        var posX = startX
        var i = 0
        while (i < indicatorDotCount) {
            // The end point lies dotLength / 6 - 10 from posX. At density 2 that is about -4.7px,
            // so with the 16px round cap each background mark shows as a short rounded mark.
            canvas.drawLine(posX, indicatorY, dotLength / 6 + (posX - 10), indicatorY, paint)
            posX += dotLength + dotGap
            i++
        }

        // The cast throws if the layout manager is not a LinearLayoutManager.
        val layoutManager = parent.layoutManager as LinearLayoutManager
        val activePosition = layoutManager.findFirstVisibleItemPosition()

        // With nothing visible, only the background marks are drawn.
        if (activePosition == RecyclerView.NO_POSITION) return

        // Assumes a view exists for the position the layout manager just reported as visible.
        val activeChild = layoutManager.findViewByPosition(activePosition)!!
        val itemWidth = activeChild.width
        val left = activeChild.left * -1
        // left grows as the item scrolls out to the left. With width 1000 and left 250 the
        // fraction is 0.25, and the accelerate-decelerate curve turns that into about 0.146.
        val progress = interpolator.getInterpolation(left / itemWidth.toFloat())
        paint.color = ContextCompat.getColor(context, colorPrimary)
        if (progress == 0f) {
            val x = startX + activePosition * (dotLength + dotGap)
            canvas.drawLine(x, indicatorY, x + dotLength, indicatorY, paint)
        } else {
            val x = startX + activePosition * (dotLength + dotGap)
            val partialLength = dotLength * progress
            // The active mark is trimmed from its left by partialLength, and the next mark grows
            // from its left by the same length, so the highlight slides across.
            canvas.drawLine(x + partialLength, indicatorY, x + dotLength, indicatorY, paint)
            // The last item has no following mark to grow into.
            if (activePosition < indicatorDotCount - 1) {
                val nextX = x + dotLength + dotGap
                canvas.drawLine(nextX, indicatorY, nextX + partialLength, indicatorY, paint)
            }
        }
    }

    companion object {
        /**
         * Read from system resources, not from the decoration's context.
         */
        private val DENSITY: Float = Resources.getSystem().displayMetrics.density
    }
}
