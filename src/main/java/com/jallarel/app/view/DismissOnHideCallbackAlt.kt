/*
 * Dismisses the given dialog when its bottom sheet reports the hidden state, ignoring slide
 * progress entirely.
 */
package com.jallarel.app.view

import android.app.Activity
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissOnHideCallbackAlt(
    private val activity: Activity,
    private val dialog: BottomSheetDialog
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Only hidden triggers dismissal, and only while the owning activity is not yet destroyed.
        if (BottomSheetBehavior.STATE_HIDDEN == newState && !activity.isDestroyed) {
            dialog.dismiss()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
}
