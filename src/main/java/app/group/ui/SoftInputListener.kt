/*
 * When a bottom sheet dialog is shown, sets its window to resize around the soft keyboard. Every
 * mode, 0 through 13 and any other value, takes the same steps, so the mode passed in does not
 * change behavior. Each branch casts the shown dialog to BottomSheetDialog, so the listener is
 * only usable on that dialog type.
 */
package app.group.ui

import android.content.DialogInterface
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * mode is read only by the when in onShow and chooses among branches that all do the same thing.
 */
class SoftInputListener(val mode: Int) : DialogInterface.OnShowListener {
    /**
     * This runs after the dialog is shown, so the window change applies from then on, while the
     * sheet is on screen.
     */
    override fun onShow(di: DialogInterface) {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException if this listener is attached to any dialog
                // that is not a BottomSheetDialog.
                val d = di as BottomSheetDialog
                // The window resizes when the keyboard shows. A null window skips the call.
                d.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
            1 -> {
                val d = di as BottomSheetDialog
                d.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
            2 -> {
                val d = di as BottomSheetDialog
                d.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
            3 -> {
                val d = di as BottomSheetDialog
                d.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
            4 -> {
                val d = di as BottomSheetDialog
                d.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
            5 -> {
                val d = di as BottomSheetDialog
                d.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
            6 -> {
                val d = di as BottomSheetDialog
                d.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
            7 -> {
                val d = di as BottomSheetDialog
                d.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
            8 -> {
                val d = di as BottomSheetDialog
                d.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
            9 -> {
                val d = di as BottomSheetDialog
                d.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
            10 -> {
                val d = di as BottomSheetDialog
                d.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
            11 -> {
                val d = di as BottomSheetDialog
                d.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
            12 -> {
                val d = di as BottomSheetDialog
                d.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
            13 -> {
                val d = di as BottomSheetDialog
                d.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
            else -> {
                // This branch takes negative values and anything above 13, and it gives the same
                // resize behavior as the numbered cases.
                val d = di as BottomSheetDialog
                d.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }
    }

}
