/*
 * Draws each page indicator as a filled circle, using a lighter grey for unselected pages and a
 * darker grey for the selected one unless layout attributes override them. The constructor reads
 * the cell size and both colours from the PageIndicator styleable. The base class supplies the
 * shared paint and calls drawNormal and drawSelected with each cell's centre point.
 */
package com.callerel.pagerlayout

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet

@SuppressLint("CustomViewStyleable")
class DotPageIndicator : PageIndicator {
    /**
     * These defaults apply when the layout sets no normalColor or selectColor attribute.
     */
    private var normalColor: Int = Color.rgb(172, 172, 172)
    private var selectColor: Int = Color.rgb(127, 127, 127)
    /**
     * This is the size of one indicator cell in pixels; the base view steps between cells by the
     * width and sizes its height from the height.
     */
    private var indicatorWidth: Float = 20f
    private var indicatorHeight: Float = 20f

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.PageIndicator)
        indicatorWidth = ta.getDimension(R.styleable.PageIndicator_indicatorWidth, indicatorWidth)
        indicatorHeight = ta.getDimension(R.styleable.PageIndicator_indicatorHeight, indicatorHeight)
        normalColor = ta.getColor(R.styleable.PageIndicator_normalColor, normalColor)
        selectColor = ta.getColor(R.styleable.PageIndicator_selectColor, selectColor)
        // The typed array is recycled once every attribute has been read from it.
        ta.recycle()
    }

    override fun getIndicatorWidth(): Float {
        return indicatorWidth
    }

    override fun getIndicatorHeight(): Float {
        return indicatorHeight
    }

    override fun drawNormal(canvas: Canvas, cx: Float, cy: Float) {
        // The radius is half the smaller cell side minus the larger of the half vertical and half
        // horizontal padding, using integer halves: a 20x20 cell with padding 4 top and bottom and
        // 2 at the sides gives 10 - max(4, 2) = 6.
        val radius = Math.min(indicatorWidth, indicatorHeight) / 2 - ((paddingTop + paddingBottom) / 2).coerceAtLeast((paddingRight + paddingLeft) / 2)
        paint.color = normalColor
        canvas.drawCircle(cx, cy, radius, paint)
    }

    override fun drawSelected(canvas: Canvas, cx: Float, cy: Float) {
        // This uses the same radius as drawNormal, so the selected dot exactly covers a normal one
        // at the same centre.
        val radius = Math.min(indicatorWidth, indicatorHeight) / 2 - ((paddingTop + paddingBottom) / 2).coerceAtLeast((paddingRight + paddingLeft) / 2)
        paint.color = selectColor
        canvas.drawCircle(cx, cy, radius, paint)
    }
}
