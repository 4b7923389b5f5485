/*
 * Re-checks the review sheet each time it is invoked. Until the review has at least four
 * characters and a star is chosen, it shows an error and removes the submit listener. After that
 * it hides the error and attaches a fresh RatingSubmitListener. The return value is
 * setOnClickListener's result through a safe call, so it is null when there is no submit button.
 */
package com.jallarel.app.view.group

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.group.ui.RatingSubmitListener
import app.res.DrawableResources
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

internal class ReviewUpdateUI(
    private val editText: EditText?,
    private val ratingRef: Ref.IntRef,
    private val errorView: TextView?,
    private val submitButton: TextView?,
    private val fragment: CommonSearchFragment,
    private val finalView: Any?,
    private val dialog: BottomSheetDialog
) : () -> Unit? {

    /**
     * editText must be non-null here, because a null view makes editText?.text null and !! then
     * throws. The text is checked before the rating, so an empty review with no star shows only
     * the review message, while "Good" (4 characters) with rating -1 shows the star message.
     */
    override fun invoke(): Unit? {
        // Get the text length from the EditText
        val textLength = editText?.text!!.length

        // Check if the text is less than 4 characters
        if (textLength < 4) {
            errorView?.visibility = View.VISIBLE
            errorView?.text = "Please write a review to submit"
            submitButton?.setBackgroundResource(DrawableResources.button_background_non_click)
            return submitButton?.setOnClickListener(null)
        } else {
            // Check if a rating is selected
            if (ratingRef.element < 1) {
                errorView?.visibility = View.VISIBLE
                errorView?.text = "Please give a star rating to submit"
                submitButton?.setBackgroundResource(DrawableResources.button_background_non_click)
                return submitButton?.setOnClickListener(null)
            } else {
                errorView?.visibility = View.GONE
                submitButton?.setBackgroundResource(DrawableResources.new_button_background)
                return submitButton?.setOnClickListener(
                    RatingSubmitListener(
                        editText,
                        fragment,
                        finalView,
                        ratingRef,
                        submitButton,
                        dialog,
                        0
                    )
                )
            }
        }
    }
}
