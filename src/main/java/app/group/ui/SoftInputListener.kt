package app.group.ui

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Every mode value, including ones outside 0 to 13, takes the same path, so mode currently changes
 * nothing.
 */
class SoftInputListener(val mode: Int) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException if this listener is set on a dialog that is
                // not a BottomSheetDialog.
                val d = di as BottomSheetDialog
                // 16 is WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE, so the window resizes
                // when the keyboard shows. A null window skips the call.
                d.window?.setSoftInputMode(16)
            }
            1 -> {
                val d = di as BottomSheetDialog
                d.window?.setSoftInputMode(16)
            }
            2 -> {
                val d = di as BottomSheetDialog
                d.window?.setSoftInputMode(16)
            }
            3 -> {
                val d = di as BottomSheetDialog
                d.window?.setSoftInputMode(16)
            }
            4 -> {
                val d = di as BottomSheetDialog
                d.window?.setSoftInputMode(16)
            }
            5 -> {
                val d = di as BottomSheetDialog
                d.window?.setSoftInputMode(16)
            }
            6 -> {
                val d = di as BottomSheetDialog
                d.window?.setSoftInputMode(16)
            }
            7 -> {
                val d = di as BottomSheetDialog
                d.window?.setSoftInputMode(16)
            }
            8 -> {
                val d = di as BottomSheetDialog
                d.window?.setSoftInputMode(16)
            }
            9 -> {
                val d = di as BottomSheetDialog
                d.window?.setSoftInputMode(16)
            }
            10 -> {
                val d = di as BottomSheetDialog
                d.window?.setSoftInputMode(16)
            }
            11 -> {
                val d = di as BottomSheetDialog
                d.window?.setSoftInputMode(16)
            }
            12 -> {
                val d = di as BottomSheetDialog
                d.window?.setSoftInputMode(16)
            }
            13 -> {
                val d = di as BottomSheetDialog
                d.window?.setSoftInputMode(16)
            }
            else -> {
                val d = di as BottomSheetDialog
                d.window?.setSoftInputMode(16)
            }
        }
    }

}
