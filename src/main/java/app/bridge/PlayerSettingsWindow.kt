package app.bridge

import android.widget.PopupWindow
import com.google.android.exoplayer2.ui.StyledPlayerControlView

/**
 * The control view's settings popup (its speed list), which the library keeps in a private field.
 * Named settingsWindow, as View's own y (its position) would hide an extension named y.
 */
val StyledPlayerControlView.settingsWindow: PopupWindow
    get() = StyledPlayerControlView::class.java.getDeclaredField("settingsWindow")
        .apply { isAccessible = true }.get(this) as PopupWindow
