/*
 * Custom view that draws a filled circle for a user's presence. It is green when status is 1 and
 * translucent black otherwise. Status comes from the XML user_status attribute, matched against
 * the localised "online" string, or from setUserStatus, matched against the literal "online".
 * onMeasure stores the measured bounds in rectF, and onDraw draws the circle from them.
 * readAttributes must run before initPaint so the first colour matches the attribute.
 */
package com.jallarel.app.view.chat

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.res.AppResources.StringIds
import app.res.AppResources.StyleableIds

class StatusIndicator : View {
    /**
     * 1 means online; any other input leaves 0.
     */
    var status = 0
    private var paint: Paint? = null
    var rectF: RectF? = null

    constructor(context: Context?) : super(context) { initPaint() }
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(attrs)
        initPaint()
    }
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(attrs)
        initPaint()
    }

    private fun setColor(color: Int) {
        paint!!.color = color
        invalidate()
    }

    fun readAttributes(attributeSet: AttributeSet?) {
        val array = context.theme.obtainStyledAttributes(attributeSet, StyleableIds.StatusIndicator, 0, 0)
        val type = array.getString(StyleableIds.StatusIndicator_user_status)
        // The match ignores case, and a missing attribute gives 0.
        status = if (type != null && context.getString(StringIds.online).equals(type, ignoreCase = true)) 1 else 0
        array.recycle()
    }

    // init Paint
    fun initPaint() {
        paint = Paint()
        rectF = RectF()
        // In "#6b000000" the alpha byte is 0x6b, which is 107 of 255, or about 42% opaque black.
        if (status == 1) paint!!.color = Color.parseColor("#4CAF50") else paint!!.color = Color.parseColor("#6b000000")
    }

    // draw Circular status
    override fun onDraw(canvas: Canvas) {
        val cx = rectF!!.centerX()
        val cy = rectF!!.centerY()
        // The radius comes from the height only. A 20x30 view gives radius 15 centred at (10,15),
        // so the left and right edges are cut off.
        val radius = rectF!!.height() / 2
        canvas.drawCircle(cx, cy, radius, paint!!)
    }

    // fit the circle's bounds to the measured size
    override fun onMeasure(widthMeasureSpecture: Int, heightMeasureSpecture: Int) {
        super.onMeasure(widthMeasureSpecture, heightMeasureSpecture)
        val width = MeasureSpec.getSize(widthMeasureSpecture)
        val height = MeasureSpec.getSize(heightMeasureSpecture)
        // This uses Kotlin's indexed set operator, equivalent to rectF.set(0, 0, width, height),
        // with the sizes taken from the measure specs.
        rectF!![0f, 0f, width.toFloat()] = height.toFloat()
    }

    fun setUserStatus(userStatus: String?) {
        // Unlike readAttributes, this compares with the literal "online" rather than the localised
        // string.
        this.status = if ("online".equals(userStatus, ignoreCase = true)) 1 else 0
        if (this.status == 1) {
            paint!!.color = Color.parseColor("#4CAF50")
        } else {
            paint!!.color = Color.parseColor("#6b000000")
        }
        // Requests a redraw so onDraw picks up the new paint colour.
        invalidate()
    }
}
