/*
 * Rating-bar listener that, once the rating is above zero, finds the review_text input in the
 * dialog and makes it visible. A zero rating leaves the field as it is, and nothing here hides it
 * again.
 */
package app.catalog.adapter

import android.view.View
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputLayout
import com.jallarel.app.R

class ReviewRatingListener(
    private val alertDialog: AlertDialog,
    private val index: Int
) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        if (rating > 0) {
            val editTextBox = alertDialog.findViewById(R.id.review_text) as TextInputLayout?
            editTextBox?.visibility = View.VISIBLE
        }
    }
}
