package app.tooltip

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView

/** The arrows of a TooltipPopup: one above its content and one below. */
class ArrowOverlayLayout(context: Context) : FrameLayout(context) {
    val aboveArrow = ImageView(context)
    val belowArrow = ImageView(context)

    init {
        addView(aboveArrow)
        addView(belowArrow)
    }
}
