/*
 * Swaps in a given typeface for both measuring and drawing, so the width measured during layout
 * matches the drawn text; a null typeface is passed straight to the paint.
 */
package app.ui.helpers

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceSpan(val typeface: Typeface?) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint) {
        applyCustomTypeFace(paint, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, typeface)
    }

    private fun applyCustomTypeFace(
        paint: Paint,
        tf: Typeface?
    ) {
        paint.typeface=tf
    }
}
