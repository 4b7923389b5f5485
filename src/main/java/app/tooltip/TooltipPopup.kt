package app.tooltip

import android.view.View
import android.widget.PopupWindow
import java.lang.ref.WeakReference

/**
 * A tooltip shown in a popup window beside its anchor; its arrows point at the anchor from the
 * side the popup sits on (ScrollChangeListener keeps them right while the anchor scrolls).
 */
class TooltipPopup(anchor: View) {
    val anchorRef = WeakReference(anchor)
    var window: PopupWindow? = null
    var arrows: ArrowOverlayLayout? = null
}
