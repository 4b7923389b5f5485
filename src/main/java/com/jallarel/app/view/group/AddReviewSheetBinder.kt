/*
 * Builds the rate-and-review bottom sheet for a NewGroup, casting p1 to BottomSheetDialog and p2
 * to NewGroup. One IntRef holds the chosen star count and is read by the star listener, by
 * ReviewUpdateUI and, through it, by the submit listener. ReviewUpdateUI alone decides whether the
 * submit button is active, and both the star listener and the text listener are given it. Nothing
 * here attaches a click listener to the submit button. The sheet is shown first, and focus is
 * requested on the review field 500 ms later.
 */
package com.jallarel.app.view.group

import android.os.Handler
import android.os.Looper
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.group.ui.DismissFocusClearer
import app.group.ui.FocusRequester
import app.group.ui.SoftInputListener
import app.group.ui.StarRatingClickListener
import app.group.ui.TextChangeListener
import app.res.ViewIds
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.model.source.local.entity.NewGroup
import kotlin.jvm.internal.Ref

internal class AddReviewSheetBinder(private val receiver: CommonSearchFragment) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        val bottomSheetDialog = p1 as BottomSheetDialog
        // Shared between the star listener and the UI check; -1 means no star picked yet
        val rating = Ref.IntRef().apply { element = -1 }
        val editText = bottomSheetDialog.findViewById<EditText>(ViewIds.editText)

        val error = bottomSheetDialog.findViewById<TextView>(ViewIds.error)
        val button = bottomSheetDialog.findViewById<TextView>(ViewIds.button)
        val finalView = p2 as NewGroup
        // The array runs from star one to star five; a single listener instance gets the whole
        // array and is attached to every star.
        val stars = arrayOf<ImageView?>(
            bottomSheetDialog.findViewById(ViewIds.starOne),
            bottomSheetDialog.findViewById(ViewIds.starTwo),
            bottomSheetDialog.findViewById(ViewIds.starThree),
            bottomSheetDialog.findViewById(ViewIds.starFour),
            bottomSheetDialog.findViewById(ViewIds.starFive)
        )
        val reviewUpdateUI = ReviewUpdateUI(editText, rating, error, button, receiver, finalView, bottomSheetDialog)

        val starClickListener = StarRatingClickListener(stars, editText, error, rating, reviewUpdateUI, 0)
        editText?.addTextChangedListener(TextChangeListener(reviewUpdateUI, 0))
        bottomSheetDialog.setOnDismissListener(
            DismissFocusClearer(editText, 1)
        )
        bottomSheetDialog.setOnShowListener(SoftInputListener(1))
        for (starView in stars) {
            starView?.setOnClickListener(starClickListener)
        }
        bottomSheetDialog.show()

        Handler(Looper.getMainLooper()).postDelayed(FocusRequester(editText, 1), 500)
    }
}
