/*
 * Builds the review bottom sheet: a text box, five star icons, an error line and a submit button.
 * A shared Ref.IntRef carries the chosen rating between the star click listener and
 * ReviewUpdateUi. Both a star tap and a text edit run the same ReviewUpdateUi check, which enables
 * or disables submitting. The dialog is shown, and focus is requested on the text box after 500
 * ms.
 */
package com.jallarel.app.view.social

import com.google.android.material.bottomsheet.BottomSheetDialog
import android.os.Handler
import android.os.Looper
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.group.ui.DismissFocusClearer
import app.group.ui.FocusRequester
import app.group.ui.StarRatingClickListener
import app.group.ui.TextChangeListener
import app.group.ui.SoftInputListener
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.NewGroup
import kotlin.jvm.internal.Ref

class AddReviewSheetFunction(
    arity: Int, private val receiver: Any?,
    owner: Class<BannerOffersFragment>, name: String,
    signature: String, flags: Int
) : (BottomSheetDialog, Any?) -> Unit {

    override fun invoke(dialog: BottomSheetDialog, group: Any?) {
        val fragment = this.receiver as BannerOffersFragment
        // Shared with the star listener and the UI updater, so both see the selected rating
        val rating = Ref.IntRef()
        // -1 stands for no star chosen yet; ReviewUpdateUi treats any value below 1 as missing.
        rating.element = -1
        val group = group as NewGroup
        val editText = dialog.findViewById<EditText>(ViewIds.editText)
        val error = dialog.findViewById<TextView>(ViewIds.error)
        val button = dialog.findViewById<TextView>(ViewIds.button)
        val stars = arrayOf<ImageView?>(
            dialog.findViewById<ImageView>(ViewIds.starOne),
            dialog.findViewById<ImageView>(ViewIds.starTwo),
            dialog.findViewById<ImageView>(ViewIds.starThree),
            dialog.findViewById<ImageView>(ViewIds.starFour),
            dialog.findViewById<ImageView>(ViewIds.starFive)
        )
        // One instance is passed to both the star listener and the text watcher, so either kind of
        // change re-runs the same text-and-rating check.
        val updateUi = ReviewUpdateUi(editText, rating, error, button, fragment, group, dialog)
        // The listener receives the whole stars array and the rating ref itself, not a copy of its
        // value, so it can change the value ReviewUpdateUi later reads.
        val starRatingListener = StarRatingClickListener(stars,editText, error, rating, { updateUi() }, 5)
        val editTextWatcher = TextChangeListener(updateUi, 5)
        editText?.addTextChangedListener(editTextWatcher)
        dialog.setOnDismissListener(DismissFocusClearer(editText, 9))
        dialog.setOnShowListener(SoftInputListener(9))
        // The range 0 until 5 matches the five entries of stars; a null entry, a star missing from
        // the layout, gets no listener.
        for (i in 0 until 5) {
            stars[i]?.setOnClickListener(starRatingListener)
        }
        dialog.show()
        Handler(Looper.getMainLooper()).postDelayed(
            FocusRequester(
                editText, 9
            ), 500L
        )
    }
}
