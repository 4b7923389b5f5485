/*
 * Submits a group rating from the dialog: the rating bar's value and the Java-escaped review text
 * go to the group action view model, together with the group id from the fragment's arguments.
 */
package com.jallarel.app.view.nonloggedin

import android.widget.RatingBar

import androidx.appcompat.app.AlertDialog

import com.google.android.material.textfield.TextInputEditText
import com.jallarel.app.R

import org.apache.commons.text.StringEscapeUtils

internal class GroupFragmentNonLoggedInOpenRateGroupPopup1(private val fragment: GroupFragmentNonLoggedIn) :
    Function2<Any?, Any?, Unit> {
    override fun invoke(d: Any?, t: Any?) {
        (d as AlertDialog?)?.let {
            // Both the rating bar and the review input are required in the dialog; a null dialog
            // skips the submit entirely.
            val rating = it.findViewById<RatingBar>(R.id.ratingbar)!!.rating
            val review =
                StringEscapeUtils.escapeJava(it.findViewById<TextInputEditText>(R.id.review_text_input)!!.text.toString())
            fragment.groupActionViewModel
                .submitRating(rating, review, fragment.args.group.groupId)
        }
    }
}
