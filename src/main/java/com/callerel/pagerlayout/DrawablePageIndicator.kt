/*
 * Draws indicators from two drawables, one for unselected pages and one for the selected page,
 * each fitted into a cell of the configured width and height less the view's padding. The
 * constructor reads the cell size from the PageIndicator styleable and the drawable resource ids
 * from the DrawablePageIndicator styleable. It loads each drawable through a_2.a only when a
 * positive id is present. When a drawable was not set, its draw call does nothing.
 */
package com.callerel.pagerlayout

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import f.a_2

@SuppressLint("CustomViewStyleable")
class DrawablePageIndicator : PageIndicator {
    /**
     * These stay null when the matching attribute is absent, and drawing that state is then
     * skipped.
     */
    private var normalDrawable: Drawable? = null
    private var selectDrawable: Drawable? = null
    private var indicatorWidth: Float = 20f
    private var indicatorHeight: Float = 20f

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.PageIndicator)
        indicatorWidth = ta.getDimension(R.styleable.PageIndicator_indicatorWidth, indicatorWidth)
        indicatorHeight = ta.getDimension(R.styleable.PageIndicator_indicatorHeight, indicatorHeight)
        ta.recycle()

        val ta2 = context.obtainStyledAttributes(attrs, R.styleable.DrawablePageIndicator)
        // The default of -1 makes the check below treat a missing attribute as no drawable; only
        // positive ids are loaded.
        val nor = ta2.getResourceId(R.styleable.DrawablePageIndicator_normal, -1)
        if (nor > 0) {
            normalDrawable = a_2.a(context, nor)
        }
        val sel = ta2.getResourceId(R.styleable.DrawablePageIndicator_select, -1)
        if (sel > 0) {
            selectDrawable = a_2.a(context, sel)
        }
        ta2.recycle()
    }

    override fun getIndicatorWidth(): Float = indicatorWidth

    override fun getIndicatorHeight(): Float = indicatorHeight

    override fun drawNormal(canvas: Canvas, cx: Float, cy: Float) {
        // The bounds are reset on every call because one drawable instance is drawn at many
        // positions.
        normalDrawable?.bounds = computeBounds(cx, cy)
        normalDrawable?.draw(canvas)
    }

    override fun drawSelected(canvas: Canvas, cx: Float, cy: Float) {
        selectDrawable?.bounds = computeBounds(cx, cy)
        selectDrawable?.draw(canvas)
    }

    private fun computeBounds(cx: Float, cy: Float): Rect {
        // This centres a width-by-height cell on (cx, cy), insets it by the padding and truncates
        // to ints: cx 50, cy 10, size 20 and padding 2 give left 42, top 2, right 58, bottom 18.
        val left = (cx - indicatorWidth / 2 + paddingLeft).toInt()
        val top = (cy - indicatorHeight / 2 + paddingTop).toInt()
        val right = (cx + indicatorWidth / 2 - paddingRight).toInt()
        val bottom = (cy + indicatorHeight / 2 - paddingBottom).toInt()
        return Rect(left, top, right, bottom)
    }
}
