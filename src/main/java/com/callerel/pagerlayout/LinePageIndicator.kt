/*
 * Draws each indicator as a filled rectangle, or with fully rounded ends when the round attribute
 * is set, using one colour for normal cells and another for the selected cell. The constructor
 * reads the size and colours from the PageIndicator styleable and the round flag from the
 * LinePageIndicator styleable. The base class supplies the paint and the centre of each cell, and
 * computeBounds turns that centre into a padded rectangle.
 */
package com.callerel.pagerlayout

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.util.AttributeSet

@SuppressLint("CustomViewStyleable")
class LinePageIndicator : PageIndicator {
    private var normalColor: Int = Color.rgb(172, 172, 172)
    private var selectColor: Int = Color.rgb(127, 127, 127)
    private var indicatorWidth: Float = 20f
    private var indicatorHeight: Float = 20f
    /**
     * When true, the corners use a radius of half the shorter side, which turns a wide bar into a
     * pill shape.
     */
    private var round = false

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.PageIndicator)
        indicatorWidth = ta.getDimension(R.styleable.PageIndicator_indicatorWidth, indicatorWidth)
        indicatorHeight = ta.getDimension(R.styleable.PageIndicator_indicatorHeight, indicatorHeight)
        normalColor = ta.getColor(R.styleable.PageIndicator_normalColor, normalColor)
        selectColor = ta.getColor(R.styleable.PageIndicator_selectColor, selectColor)
        ta.recycle()

        val ta2 = context.obtainStyledAttributes(attrs, R.styleable.LinePageIndicator)
        // The default of false keeps square corners when the attribute is absent.
        round = ta2.getBoolean(R.styleable.LinePageIndicator_round, round)
        ta2.recycle()
    }

    override fun getIndicatorWidth(): Float = indicatorWidth

    override fun getIndicatorHeight(): Float = indicatorHeight

    override fun drawNormal(canvas: Canvas, cx: Float, cy: Float) {
        paint.color = normalColor
        if (round) {
            val rect = computeBounds(cx, cy)
            // The radius is half the shorter side: a 40x8 rectangle gets radius 4, so both short
            // ends become semicircles.
            val r = Math.min(rect.width(), rect.height()) / 2
            canvas.drawRoundRect(computeBounds(cx, cy), r, r, paint)
        } else {
            canvas.drawRect(computeBounds(cx, cy), paint)
        }
    }

    override fun drawSelected(canvas: Canvas, cx: Float, cy: Float) {
        // The colour is set on the shared paint just before drawing, because the normal and
        // selected calls both change it.
        paint.color = selectColor
        if (round) {
            val rect = computeBounds(cx, cy)
            val r = Math.min(rect.width(), rect.height()) / 2
            canvas.drawRoundRect(computeBounds(cx, cy), r, r, paint)
        } else {
            canvas.drawRect(computeBounds(cx, cy), paint)
        }
    }

    private fun computeBounds(cx: Float, cy: Float): RectF {
        // Unlike the drawable variant, these bounds stay as floats, so fractional centres from the
        // scroll position are not truncated.
        val left = cx - indicatorWidth / 2 + paddingLeft
        val top = cy - indicatorHeight / 2 + paddingTop
        val right = cx + indicatorWidth / 2 - paddingRight
        val bottom = cy + indicatorHeight / 2 - paddingBottom
        return RectF(left, top, right, bottom)
    }
}
