/*
 * Base view for a row of page indicators: subclasses choose the cell size and how normal and
 * selected cells are painted, while this class places the cells and tracks a RecyclerView's page
 * value and horizontal scroll. attachToRecyclerView must be called to feed it. A
 * PagerLayoutManager page listener sets currentPage and drops the cached bitmap, and a scroll
 * listener adds up dx. onDraw paints the normal cells into a cached bitmap, then draws the
 * selected cell shifted by the scrolled fraction of layoutWidth.
 */
package com.callerel.pagerlayout

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class PageIndicator : View {
    /**
     * This paint is shared by all subclasses, which set its colour before each draw.
     */
    val paint = Paint()
    /**
     * This is the first cell's centre x, recomputed on every draw.
     */
    internal var startX = 0
    private var layoutWidth = 0
    private var currentPage = 0
    /**
     * This is the running sum of dx from the scroll listener, in pixels; nothing here resets it.
     */
    private var scrolledOffset = 0
    /**
     * This bitmap holds the normal cells; it is set to null whenever the page value changes, so
     * the next draw rebuilds it.
     */
    var cachedBitmap: Bitmap? = null

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        paint.isAntiAlias = true
        paint.isDither = true
        paint.isFilterBitmap = true
        paint.style = Paint.Style.FILL
    }

    abstract fun getIndicatorWidth(): Float

    abstract fun getIndicatorHeight(): Float

    abstract fun drawNormal(canvas: Canvas, cx: Float, cy: Float)

    abstract fun drawSelected(canvas: Canvas, cx: Float, cy: Float)

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        // This is posted, so it runs later on the UI thread; until then layoutWidth stays 0 and
        // onDraw does not shift the selected cell.
        recyclerView.post {
            layoutWidth = recyclerView.layoutManager.x
        }

        (recyclerView.layoutManager as? PagerLayoutManager)?.pageListeners?.add(
            PagerLayoutManager.PageListener {
                // it is the page index the manager reports, which for PagerLayoutManager is the
                // page of its last item.
                currentPage = it
                cachedBitmap = null
                postInvalidate()
            }
        )

        recyclerView.i(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrolledOffset += dx
                postInvalidate()
            }
        })
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // This centres the row: a measured width of 200, currentPage 3 and cell width 20 give
        // startX = (200 - 60) / 2 = 70.
        startX = (measuredWidth - currentPage * getIndicatorWidth().toInt()) / 2

        var saved = canvas.saveLayer(
            0f,
            0f,
            measuredWidth.toFloat(),
            measuredHeight.toFloat(),
            paint,
            Canvas.ALL_SAVE_FLAG
        )

        // The normal indicators are drawn once into a cached bitmap
        if (cachedBitmap == null) {
            cachedBitmap =
                Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
            cachedBitmap?.let {
                val bitmapCanvas = Canvas(it)
                // This draws currentPage + 1 cells, one cell width apart and vertically centred in
                // the cell height.
                repeat(currentPage + 1) {
                    drawNormal(
                        bitmapCanvas,
                        startX + it * getIndicatorWidth(),
                        getIndicatorHeight() / 2
                    )
                }
            }
        }
        cachedBitmap?.let {
            canvas.drawBitmap(it, 0f, 0f, paint)
        }

        // Closing the first layer lets the selected cell below be composited in its own layer over
        // the bitmap.
        canvas.restoreToCount(saved)

        saved = canvas.saveLayer(
            0f,
            0f,
            measuredWidth.toFloat(),
            measuredHeight.toFloat(),
            paint,
            Canvas.ALL_SAVE_FLAG
        )

        // The scroll offset, as a fraction of layoutWidth, moves the selected cell: an offset of
        // 540 with layoutWidth 1080 and cell width 20 places it 10 px right of startX.
        drawSelected(
            canvas,
            startX + if (layoutWidth == 0) 0f else getIndicatorWidth() * scrolledOffset / layoutWidth,
            measuredHeight.toFloat() / 2
        )

        canvas.restoreToCount(saved)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.makeMeasureSpec(
            currentPage * getIndicatorWidth().toInt(),
            MeasureSpec.EXACTLY
        )
        val height = MeasureSpec.makeMeasureSpec(
            getIndicatorHeight().toInt(),
            MeasureSpec.EXACTLY
        )
        // The height is fixed to the indicator height, while the parent's width spec is passed
        // through unchanged.
        setMeasuredDimension(widthMeasureSpec, height)
        super.onMeasure(widthMeasureSpec, height)

        Log.i("PageIndicator", "onMeasure(${MeasureSpec.getSize(width)}, ${MeasureSpec.getSize(height)})")
    }
}
