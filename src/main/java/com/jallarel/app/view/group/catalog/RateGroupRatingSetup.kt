/*
 * Attaches a ReviewRatingListener, built from the dialog and 0, to the dialog's rating bar;
 * nothing is attached if the dialog has no R.id.ratingbar view.
 */
package com.jallarel.app.view.group.catalog

import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import com.jallarel.app.R
import app.catalog.adapter.ReviewRatingListener

internal class RateGroupRatingSetup(private val receiver: GroupFragment) :
    Function2<AlertDialog, Any?, Unit> {
    override fun invoke(alertDialog: AlertDialog, data: Any?) {
        val ratingBar = alertDialog.findViewById<RatingBar>(R.id.ratingbar)
        ratingBar?.onRatingBarChangeListener =
            ReviewRatingListener(
                alertDialog, 0
            )
    }
}
