/*
 * Dismisses a bottom sheet dialog once its sheet becomes hidden; the behavior calls this on each
 * state change.
 */
package com.jallarel.app.view

import android.app.Activity
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissOnHideCallback(
        private val activity: Activity,
        private val dialog: BottomSheetDialog
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Dismissal is skipped when the activity is already destroyed, and every other state is
        // ignored.
        if (BottomSheetBehavior.STATE_HIDDEN == newState && !activity.isDestroyed) {
            dialog.dismiss()
        }
    }
}
