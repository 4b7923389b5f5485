/*
 * Attaches a ReviewRatingListener built with the dialog to the dialog's rating bar; if the layout
 * has no ratingbar view, the safe call skips the binding.
 */
package com.jallarel.app.view.order

import android.view.View
import android.widget.RatingBar
import com.jallarel.app.R
import androidx.appcompat.app.AlertDialog
import app.catalog.adapter.ReviewRatingListener

class RatingBarChangeBinder() : Function2<AlertDialog, Any?, Unit> {
    override fun invoke(p0: AlertDialog, p1: Any?): Unit {
        val sheet = p0
        (sheet.findViewById<View>(R.id.ratingbar) as RatingBar?)?.setOnRatingBarChangeListener(ReviewRatingListener(sheet, 2))
        return Unit
    }
}
