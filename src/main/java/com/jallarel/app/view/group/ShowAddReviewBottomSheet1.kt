/*
 * Sets up a write-review bottom sheet for a NewGroup and shows it. A shared IntRef holds the
 * chosen rating, which starts at -1. That ref, the five star views, the text field, the error
 * label and the button go to ShowAddReviewSheetUpdateUI1 and StarRatingClickListener. Typing runs
 * the same update object through TextChangeListener, so both star taps and text changes can update
 * the sheet. Focus is requested on the main looper 500 ms after show.
 */
package com.jallarel.app.view.group

import app.group.ui.DismissFocusClearer
import app.group.ui.FocusRequester
import app.group.ui.SoftInputListener
import app.group.ui.StarRatingClickListener
import app.group.ui.TextChangeListener
import android.os.Handler
import android.os.Looper
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.NewGroup
import kotlin.jvm.internal.Ref

class ShowAddReviewBottomSheet1(
    private val fragment: HomeFragment
) : (BottomSheetDialog, Any?) -> Unit {
    override fun invoke(dialog: BottomSheetDialog, value: Any?) {
        val data = value as NewGroup
        // An IntRef lets the listeners and the update object read and change one rating value. -1
        // stands for no star chosen yet.
        val rating = Ref.IntRef()
        rating.element = -1

        val editText = dialog.findViewById<EditText>(R.id.editText)
        val error = dialog.findViewById<TextView>(R.id.error)

        // Get button & stars
        val button = dialog.findViewById<TextView>(R.id.button)
        // The stars run from starOne to starFive in order. A missing view leaves a null entry,
        // which the ?. call below skips.
        val stars = arrayOf(
            dialog.findViewById<ImageView>(R.id.starOne),
            dialog.findViewById<ImageView>(R.id.starTwo),
            dialog.findViewById<ImageView>(R.id.starThree),
            dialog.findViewById<ImageView>(R.id.starFour),
            dialog.findViewById<ImageView>(R.id.starFive)
        )
        val updateUI = ShowAddReviewSheetUpdateUI1(
            editText = editText,
            ref = rating,
            errorText = error,
            submitButton = button,
            fragment = fragment,
            target = data,
            dialog = dialog
        )

        // One listener instance serves all five stars.
        val starClick = StarRatingClickListener(stars, editText, error, rating,updateUI,1)
        editText?.addTextChangedListener(TextChangeListener(updateUI,2))


        dialog.setOnDismissListener(DismissFocusClearer(editText,2))


        dialog.setOnShowListener(SoftInputListener(2))


        // Assign star click
        stars.forEach {
            it?.setOnClickListener(starClick)
        }
        dialog.show()

        // As with the comment sheet, this delayed focus request is not cancelled if the sheet
        // closes first.
        Handler(Looper.getMainLooper()).postDelayed(FocusRequester(editText,2), 500)
    }
}
