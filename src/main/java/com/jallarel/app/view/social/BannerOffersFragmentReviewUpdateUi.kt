/*
 * Decides whether the review sheet may be submitted. It is called after every text change or star
 * tap. It reads the current text length and the shared rating. It then either hides the error and
 * installs a RatingSubmitListener on the button, or shows an error message and removes the
 * button's click listener.
 */
package com.jallarel.app.view.social

import com.google.android.material.bottomsheet.BottomSheetDialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.group.ui.RatingSubmitListener
import app.res.DrawableResources
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ReviewUpdateUi(
    private val editText: EditText?,
    private val rating: Ref.IntRef,
    private val errorView: TextView?,
    private val button: TextView?,
    private val fragment: BannerOffersFragment,
    private val group: Any?,
    private val bottomSheetDialog: BottomSheetDialog
) : Lambda<Unit?>(0), () -> Unit? {


    override fun invoke(): Unit? {
        // The !! throws NullPointerException if the edit text is missing from the layout.
        val textLength = editText?.text!!.length
        // Text is checked before rating: "good" (4 characters) goes on to the rating check, while
        // "ok!" (3) shows the write-a-review error whatever the rating is.
        return if (textLength > 3) {
            // The rating stays -1 until a star is tapped, so only a value of 1 or more counts as
            // rated.
            if (rating.element >= 1) {
                errorView?.visibility = View.GONE
                button?.setBackgroundResource(DrawableResources.new_button_background)
                // Each passing call installs a new listener in place of the previous one; it is
                // handed the rating ref, not a copied number.
                button?.setOnClickListener(
                    RatingSubmitListener(
                        editText,
                        fragment,
                        group,
                        rating,
                        button,
                        bottomSheetDialog,
                        2
                    )
                )
            } else {
                errorView?.visibility = View.VISIBLE
                errorView?.text = "Please give a star rating to submit"
                button?.setBackgroundResource(DrawableResources.button_background_non_click)
                // Removing the listener is what actually blocks submitting; the background change
                // only alters the button's look.
                button?.setOnClickListener(null)
            }
        } else {
            errorView?.visibility = View.VISIBLE
            errorView?.text = "Please write a review to submit"
            button?.setBackgroundResource(DrawableResources.button_background_non_click)
            // Disable button click when text length is less than or equal to 3
            button?.setOnClickListener(null)
        }
    }
}
