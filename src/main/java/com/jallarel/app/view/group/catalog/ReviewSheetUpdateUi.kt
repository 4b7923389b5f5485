/*
 * Rechecks the review sheet's input and updates the error text and submit button to match. The
 * button gets the active background and a RatingSubmitListener only when the review has more than
 * three characters and the rating is at least one star. Otherwise the error view is shown, the
 * button gets the inactive background, and its listener is cleared.
 */
package com.jallarel.app.view.group.catalog

import com.google.android.material.bottomsheet.BottomSheetDialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import resources.R
import app.group.ui.RatingSubmitListener

internal class ReviewSheetUpdateUi(
    val reviewText: EditText?,
    val rating: Ref.IntRef,
    val errorView: TextView?,
    val submitButton: TextView?,
    val fragment: CatalogDetailsFragment,
    val group: Any,
    val sheet: BottomSheetDialog,
) : Lambda<Unit?>(0), () -> Unit? {
    // Yields null when there is no submit button to update
    override fun invoke(): Unit? {
        // The text is checked first, so empty text with zero stars shows only the review message;
        // good (4 characters) passes and ok! (3) fails. A null reviewText throws here because of
        // the !!.
        return if (reviewText?.text!!.length>3) {
            // rating is an IntRef passed in by the caller, so each call reads its current value.
            if(rating.element>=1){
                errorView?.visibility = View.GONE
                submitButton?.setBackgroundResource(R.drawable.new_button_background)
                submitButton?.setOnClickListener(
                    RatingSubmitListener(
                        reviewText,
                        fragment,
                        group,
                        rating,
                        submitButton,
                        sheet,
                        1
                    )
                )
            }else{
                errorView?.visibility= View.VISIBLE
                errorView?.text ="Please give a star rating to submit"
                submitButton?.setBackgroundResource(R.drawable.button_background_non_click)
                submitButton?.setOnClickListener(null)
            }
        }else{
            errorView?.visibility= View.VISIBLE
            errorView?.text ="Please write a review to submit"
            submitButton?.setBackgroundResource(R.drawable.button_background_non_click)
            submitButton?.setOnClickListener(null)
        }
    }

}
