/*
 * Fills the rating and connection-count text views from a GroupRatings value and ignores null.
 */
package com.jallarel.app.view.nonloggedin

import com.jallarel.app.model.source.local.entity.GroupRatings
import com.jallarel.app.view.ViewUtils

class ObserveRatings(private val fragment: CatalogDetailsFragmentNonLoggedIn) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val ratings = value as GroupRatings?
        if (ratings == null) return
        // toInt truncates toward zero, so a rating of -1.5 also counts as -1 and shows "N/A".
        if (ratings != null && ratings.rating.toInt() == -1) {
            fragment._binding.ratingText.setText("N/A")
        } else {
            fragment._binding.ratingText.setText(ratings?.let { ViewUtils.roundRating(1, it.rating) }.toString())
        }
        // The connection count is shown in the hours text view.
        fragment._binding.hoursText.setText(ratings?.connections.toString())
    }
}
