/*
 * Configures a bottom sheet dialog on its first global layout pass. The sheet peeks at half the
 * screen height, starts expanded, gets a show listener that makes its frame wrap content, and gets
 * a hide callback built from the activity and the dialog. The two branches differ only in that
 * kind 0 also turns off dragging and registers the show listener with kind 1 instead of 0, and
 * DialogShowListener handles those two kinds the same way.
 */
package app.nav

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.view.DismissOnHideCallback
import android.app.Activity
import android.content.res.Resources
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SheetSetupListener(
    val kind: Int,
    val dialog: BottomSheetDialog,
    activity: FragmentActivity
) : ViewTreeObserver.OnGlobalLayoutListener {
    val activity: Activity = activity

    /**
     * This runs on the first global layout pass only, then unregisters itself.
     */
    override fun onGlobalLayout() {
        // The listener is removed from the dialog window's decor view, and the safe calls skip the
        // removal when the dialog has no window yet.
        dialog.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)

        if(kind==0) {
            val bottomSheet =
                dialog.findViewById<View>(R.id.design_bottom_sheet)

            val behavior =
                BottomSheetBehavior.from(bottomSheet as View)



            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            // Integer division: a 1921 px display gives a peek height of 960.
            behavior.setPeekHeight( (screenHeight / 2) )
            behavior.isDraggable = false


            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)

            dialog.setOnShowListener(

                DialogShowListener(
                    dialog,
                    1
                )
            )


            behavior.addBottomSheetCallback(DismissOnHideCallback(activity, dialog))
        }else{
            val bottomSheet =
                dialog.findViewById<View>(R.id.design_bottom_sheet)

            val behavior =
                BottomSheetBehavior.from(bottomSheet as View)



            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            behavior.setPeekHeight( (screenHeight / 2) )


            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)

            dialog.setOnShowListener(

                DialogShowListener(
                    dialog,
                    0
                )
            )


            behavior.addBottomSheetCallback(DismissOnHideCallback(activity, dialog))
        }
    }
}
