/*
 * Attaches a ReviewRatingListener, built from the same dialog, to the rating dialog's rating bar;
 * the second argument is unused, and a missing bar leaves the dialog without a listener.
 */
package com.jallarel.app.view.nonloggedin

import app.catalog.adapter.ReviewRatingListener

import android.widget.RatingBar

import androidx.appcompat.app.AlertDialog

import com.jallarel.app.R

internal class GroupFragmentNonLoggedInOpenRateGroupPopup2(private val fragment: GroupFragmentNonLoggedIn) :
    Function2<Any, Any?, Unit> {
    override fun invoke(d: Any, t: Any?) {
        (d as AlertDialog).findViewById<RatingBar>(R.id.ratingbar)
            ?.setOnRatingBarChangeListener(ReviewRatingListener(d, 1))
    }
}
