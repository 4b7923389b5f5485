/*
 * Adjusts a dialog at the moment it is shown. For kinds 0 and 1, it finds the Material bottom
 * sheet frame inside the target BottomSheetDialog and sets its layout height to wrap content. For
 * any other kind, it hands the target and the shown dialog to BeldeTroActionSheet.E1.
 */
package app.nav

import com.google.android.material.bottomsheet.BottomSheetDialog
import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.FrameLayout
import com.beldetro.chatuikit.shared.views.beldetroActionSheet.BeldeTroActionSheet
import com.google.android.material.R

class DialogShowListener(
    val target:Any,
    val kind: Int
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {

        // Kinds 0 and 1 need target to be an BottomSheetDialog. Any other kind needs a BeldeTroActionSheet,
        // or the cast throws.
        when(kind){
            0->{
                val bottomSheet =
                    (target as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
                // The safe calls make this do nothing when the dialog has no sheet frame or the
                // frame has no layout params yet.
                bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT

            }
            1->{
                val bottomSheet1 =
                    (target as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
                bottomSheet1?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            else->{
                BeldeTroActionSheet.E1(target as BeldeTroActionSheet, dialog)
            }
        }
    }
}
