package util

import android.graphics.Color
import android.graphics.Paint

/**
 * Paints of ProductCodeView: the label and the outline drawn around it.
 */
object FragmentInjector {
    private const val CODE_TEXT_SIZE = 28f

    @JvmStatic
    fun createTextPaint(): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = CODE_TEXT_SIZE
    }

    @JvmStatic
    fun createOutlinePaint(): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textSize = CODE_TEXT_SIZE
    }
}
