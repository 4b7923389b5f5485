package app.view.payment

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissSheetClickListener(
    val bottomSheetDialog: BottomSheetDialog
): View.OnClickListener {
    /**
     * The clicked view is ignored, and any click dismisses the sheet.
     */
    override fun onClick(view: View?) {
        bottomSheetDialog.dismiss()
    }
}
