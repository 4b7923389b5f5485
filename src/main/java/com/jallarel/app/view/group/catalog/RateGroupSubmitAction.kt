/*
 * Sends the rating bar value and the typed review to the fragment's groupActionViewModel for the
 * group in groupArgs, escaping the review with escapeJava, the inverse of the unescapeJava used
 * where group names are shown. A null dialog does nothing; a missing rating bar or text field
 * throws.
 */
package com.jallarel.app.view.group.catalog

import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputEditText
import com.jallarel.app.R
import org.apache.commons.text.StringEscapeUtils

internal class RateGroupSubmitAction(private val receiver: GroupFragment) : Function2<AlertDialog?, Any?, Unit> {
    override fun invoke(p1: AlertDialog?, data: Any?) {
        p1?.let {
            val ratingBar = it.findViewById<RatingBar>(R.id.ratingbar)!!
            val userRating = ratingBar.rating

            val editText = it.findViewById<TextInputEditText>(R.id.review_text_input)!!
            val userReview = StringEscapeUtils.escapeJava(editText.text.toString())

            receiver.groupActionViewModel.submitRating(
                userRating, userReview!!, receiver.groupArgs.group.groupId
            )
        }
    }
}
