/*
 * When a rating dialog is confirmed, reads the star rating and review text, applies Java string
 * escaping to the text, and submits both for the upline order's group through
 * groupActionViewModel. A null dialog or null groupId submits nothing, while a null upline order
 * throws.
 */
package com.jallarel.app.view.order

import android.view.View
import android.widget.RatingBar
import com.google.android.material.textfield.TextInputEditText
import com.jallarel.app.R
import androidx.appcompat.app.AlertDialog
import org.apache.commons.text.StringEscapeUtils

class RateGroupConfirmCallback(
    private val fragment: OrderDetailsFragment
) : Function2<AlertDialog?, Any?, Unit> {
    override fun invoke(p0: AlertDialog?, p1: Any?): Unit {
        val sheet = p0
        if (sheet != null) {
            val rate = (sheet.findViewById<View>(R.id.ratingbar) as RatingBar).rating
            // escapeJava turns quotes, backslashes and control characters into escape sequences,
            // e.g. a line break becomes the two characters \n.
            val review = StringEscapeUtils.escapeJava((sheet.findViewById<View>(R.id.review_text_input) as TextInputEditText).getText().toString())
            val public_groups_id = this.fragment.getArgs().orderArgs.uplineOrder!!.groupId
            if (public_groups_id != null) {
                this.fragment.groupActionViewModel.submitRating(rate, review, public_groups_id.toInt())
            }
        }
        return Unit
    }
}
