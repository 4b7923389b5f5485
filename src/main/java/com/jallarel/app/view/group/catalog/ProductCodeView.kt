/*
 * Custom View that draws its code string in upper case along the bottom edge. The code comes from
 * the product_code string-resource attribute in XML. It falls back to StringIds.blank when the
 * attribute is missing, and to an empty string without attributes. Each draw paints the text four
 * times with the outline paint, offset half a pixel diagonally, then once with the text paint on
 * top.
 */
package com.jallarel.app.view.group.catalog

import util.FragmentInjector
import app.res.StringIds
import app.res.StyleableIds
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

class ProductCodeView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(ctx, attrs, defStyleAttr) {

    /**
     * A plain property with no setter logic, so assigning it does not redraw the view; a caller
     * must invalidate() to see the change.
     */
    var code: String

    init
    {

        if (attrs != null) {
            // Load attributes
            val a = ctx.obtainStyledAttributes(attrs, StyleableIds.ProductCodeView, 0, 0)
            // getResourceId returns StringIds.blank when the attribute is absent, so a missing
            // product_code yields that resource's text.
            code = resources.getText(
                a.getResourceId(
                    StyleableIds.ProductCodeView_product_code,
                    StringIds.blank
                )
            ).toString()
            // The TypedArray must be recycled after reading, and code is already a copied String
            // by then.
            a.recycle()
        } else {
            code = ""
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // New paints are created on every draw.
        val textPaint = FragmentInjector.createTextPaint()
        val outlinePaint = FragmentInjector.createOutlinePaint()

        var code1 = ""
        val rect = Rect()
        if (code.isNotEmpty()) {
            // Upper-cased with the device locale, so the result can differ by locale for some
            // letters.
            code1 = code.uppercase(java.util.Locale.getDefault())
        }

        textPaint.getTextBounds(code1, 0, code1.length, rect)
        outlinePaint.getTextBounds(code1, 0, code1.length, rect)

        // Both x origins are 0, so the text starts at the view's left edge.
        val widthTextLabel = 0f
        val widthTextOutline = 0f

        // The four outline passes sit at the corners (±0.5, height ± 0.5); with a height of 40,
        // baselines fall at 39.5 and 40.5 and x at -0.5 and 0.5.
        canvas.drawText(
            code1,
            widthTextOutline - 0.5f,
            canvas.getHeight() - 0.5f,
            outlinePaint
        )
        canvas.drawText(
            code1,
            widthTextOutline - 0.5f,
            canvas.getHeight() + 0.5f,
            outlinePaint
        )
        canvas.drawText(
            code1,
            widthTextOutline + 0.5f,
            canvas.getHeight() - 0.5f,
            outlinePaint
        )
        canvas.drawText(
            code1,
            widthTextOutline + 0.5f,
            canvas.getHeight() + 0.5f,
            outlinePaint
        )

        // ======= LABEL =======
        // draw label text over the outline
        canvas.drawText(
            code1,
            widthTextLabel,
            canvas.getHeight() - 0f,
            textPaint
        )
    }
}
