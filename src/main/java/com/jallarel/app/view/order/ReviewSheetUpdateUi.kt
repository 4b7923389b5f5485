/*
 * Re-checks a review sheet's input and switches its submit button between a disabled background
 * with no click listener and an enabled one wired to ReviewSubmitClickListener. The star rating
 * comes from a shared IntRef, so a rating set elsewhere through that ref is seen on the next call.
 * Each call returns the result of setOnClickListener, or null when the button is absent.
 */
package com.jallarel.app.view.order

import android.view.View
import android.widget.EditText
import android.widget.TextView
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import app.res.DrawableResources
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ReviewSheetUpdateUi(
    val reviewInput: EditText?,
    val starRating: Ref.IntRef,
    val errorText: TextView?,
    val submitButton: TextView?,
    val fragment: OrderDetailsFragment,
    val sheet: BottomSheetDialog,
) : Lambda<Unit?>(0), Function0<Unit?> {
    // The submit button is only active once the review is long enough and a star rating is set.
    override fun invoke(): Unit? {
        val text = reviewInput?.text
        // A null input view makes text null and the !! throws; the check needs at least four
        // characters, so "abc" is rejected and "abcd" passes.
        if (text!!.length > 3) {
            // A rating of zero or below counts as unset, even when the text is long enough.
            if (starRating.element < 1) {
                errorText?.visibility = View.VISIBLE
                errorText?.text = "Please give a star rating to submit"
                submitButton?.setBackgroundResource(DrawableResources.button_background_non_click)
                // Clearing the listener is what blocks taps; the background change alone would
                // leave the button submitting.
                return submitButton?.setOnClickListener(null as View.OnClickListener?)
            } else
            {
                errorText?.visibility = View.GONE
                submitButton?.setBackgroundResource(DrawableResources.new_button_background)
                // A fresh listener is built on each valid call and is given the shared IntRef
                // rather than a copy of its value.
                return submitButton?.setOnClickListener(ReviewSubmitClickListener(reviewInput!!,fragment,starRating, submitButton, sheet))
            }

        } else {
            errorText?.visibility = View.VISIBLE
            errorText?.text = "Please write a review to submit"
            submitButton?.setBackgroundResource(DrawableResources.button_background_non_click)
            return submitButton?.setOnClickListener(null as View.OnClickListener?)
        }
    }
}
