/*
 * Recomputes the submit state of a review bottom sheet from the review text and the star rating.
 * The submit button is enabled only when both are valid. The rating is read through a shared
 * IntRef, so each call sees its current value. A failed check shows the matching error and
 * disables submit by removing its listener.
 */
package com.jallarel.app.view.group

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.group.ui.ReviewSubmitListener
import app.res.DrawableResources
import kotlin.jvm.internal.Ref

/**
 * starRating is shared with whatever code sets the rating, and a value of 0 or less counts as no
 * rating.
 */
private class ReviewSheetUpdateUi(
    private val reviewInput:  EditText?,
    private val starRating:   Ref.IntRef,
    private val errorText:    TextView?,
    private val submitButton: TextView?,
    private val owner: HomeFragment,
    private val target: Any,
    private val bottomSheet: BottomSheetDialog
) : () -> Unit? {

    // Yields null when there is no submit button
    override fun invoke(): Unit? {

        return when {

            // The text check runs first, so three characters or fewer show the review error even
            // with stars set. For example, "ok" with 4 stars lands here, while "good" with 4 stars
            // is enabled. reviewInput!! throws if the view is absent.
            reviewInput!!.text.length <= 3 -> {
                errorText?.apply {
                    visibility = View.VISIBLE
                    text = "Please write a review to submit"
                }
                submitButton?.run {
                    setBackgroundResource(
                        DrawableResources.button_background_non_click
                    )
                    setOnClickListener(null)
                }
            }

            // This branch is reached only with more than three characters. A positive rating
            // clears the error and enables submit.
            starRating.element > 0 -> {
                errorText?.visibility = View.GONE
                submitButton?.run {
                    setBackgroundResource(
                        DrawableResources.new_button_background
                    )

                    // A new listener is attached on every enabling call. It gets the same IntRef
                    // and the button itself.
                    setOnClickListener(
                        ReviewSubmitListener(
                            reviewInput,
                            owner,
                            target,
                            starRating,
                            this,
                            bottomSheet
                        )
                    )
                }
            }

            else -> {

                // The text is long enough here, but the rating is still 0 or negative.
                errorText?.apply {
                    visibility = View.VISIBLE
                    text = "Please give a star rating to submit"
                }

                submitButton?.run {
                    setBackgroundResource(
                        DrawableResources.button_background_non_click
                    )
                    setOnClickListener(null)
                }
            }
        }
    }
}
