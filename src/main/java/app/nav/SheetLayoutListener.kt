/*
 * Sets up a bottom sheet dialog once its content view is first laid out. It removes itself from
 * the view's tree observer, gives the sheet's behavior a peek height, sizes one inner view to at
 * least half the screen height, and attaches a hide callback built from the activity and the
 * dialog.
 */
package app.nav

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.view.DismissOnHideCallback
import android.app.Activity
import android.content.res.Resources
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity
import app.res.AppResources
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SheetLayoutListener(
    val dialog: BottomSheetDialog,
    val view: View,
    activity: FragmentActivity
) : ViewTreeObserver.OnGlobalLayoutListener {
    val activity: Activity = activity

    /**
     * Runs once, at the sheet's first layout: setting the minimum height lays the sheet out again,
     * and each run would add another hide callback.
     */
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val bottomSheet =
            this.dialog.findViewById<View>(R.id.design_bottom_sheet)

        // The cast throws if the dialog has no design_bottom_sheet view.
        val behavior = BottomSheetBehavior.from(
            bottomSheet as View
        )

        behavior.setPeekHeight(
            -1
        )

        // Uses the whole display's height in pixels, not the window's: a 2400 px display gives a
        // minimum height of 1200.
        view.findViewById<View>(AppResources.ViewIds.view6).minimumHeight = Resources.getSystem().displayMetrics.heightPixels/2

        behavior.addBottomSheetCallback(DismissOnHideCallback(activity, dialog))
    }
}
