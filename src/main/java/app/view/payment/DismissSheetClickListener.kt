package app.view.payment

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissSheetClickListener(
    val bottomSheetDialog: BottomSheetDialog
): View.OnClickListener {
    /** The callers' form with a kind, which changes nothing: every kind dismisses the sheet. */
    constructor(bottomSheetDialog: BottomSheetDialog, kind: Int) : this(bottomSheetDialog)

    /**
     * The clicked view is ignored, and any click dismisses the sheet.
     */
    override fun onClick(view: View?) {
        bottomSheetDialog.dismiss()
    }
}
