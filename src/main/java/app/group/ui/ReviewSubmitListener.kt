/*
 * Handles the submit click on a rating bottom sheet in HomeFragment. Which constructor is called
 * fixes mode: mode 0 sends a rating for an order notification and mode 1 a rating for a group.
 * Both submit through fragment.catalogViewModel. Afterwards onClick shows the comments sheet's
 * progress bar, detaches itself from the button, hides the keyboard and dismisses the dialog. In
 * group mode, text matching a ViewUtils block check shows a warning instead and skips all of these
 * steps.
 */
package app.group.ui

import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import app.res.AppResources
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.group.OrderNotificationList
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.group.HomeFragment
import kotlin.jvm.internal.Ref

class ReviewSubmitListener : View.OnClickListener {
    // 0: rating for an order notification, 1: rating for a group
    val mode: Int
    val fragment: HomeFragment
    /**
     * Cast at click time: to OrderNotificationList in mode 0 and to NewGroup in mode 1.
     */
    val target: Any?
    val ratingInput: EditText
    /**
     * A shared Ref.IntRef, so onClick reads the rating the caller has set by the time of the
     * click, not the value at construction.
     */
    val rating: Ref.IntRef
    val submitButton: TextView
    val bottomSheetDialog: BottomSheetDialog

    /**
     * The overload is picked by argument order; a HomeFragment first selects mode 0.
     */
    constructor(
        fragment: HomeFragment,
        target: Any?,
        ratingInput: EditText,
        rating: Ref.IntRef,
        submitButton: TextView,
        bottomSheetDialog: BottomSheetDialog
    ) {
        this.mode = 0
        this.fragment = fragment
        this.target = target
        this.ratingInput = ratingInput
        this.rating = rating
        this.submitButton = submitButton
        this.bottomSheetDialog = bottomSheetDialog
    }

    /**
     * An EditText first selects mode 1.
     */
    constructor(
        ratingInput: EditText,
        fragment: HomeFragment,
        target: Any?,
        rating: Ref.IntRef,
        submitButton: TextView,
        bottomSheetDialog: BottomSheetDialog
    ) {
        this.mode = 1
        this.ratingInput = ratingInput
        this.fragment = fragment
        this.target = target
        this.rating = rating
        this.submitButton = submitButton
        this.bottomSheetDialog = bottomSheetDialog
    }

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val catalogViewModel = fragment.catalogViewModel
                val orderNotification = target as OrderNotificationList
                val groupId = orderNotification.groupId!!
                // Only the first catalog entry's id is sent with the order rating.
                val catalog = orderNotification.catalogDetails?.get(0)
                catalogViewModel.submitOrderRating(groupId, catalog!!.catalogId, rating.element, ratingInput.text.toString())
            }

            else -> {
                // If any of the three checks matches the typed text, the warning sheet is shown
                // and the method returns. Nothing is submitted and the dialog stays open with its
                // listener still attached.
                if (ViewUtils.hasBlockedContent(ratingInput.text!!.toString()) || ViewUtils.hasBlockedPattern(ratingInput.text!!.toString())
                    || ViewUtils.hasBlockedWords(ratingInput.text!!.toString())
                ) {
                    fragment.showWarningSheet(target as NewGroup)
                    return
                }
                val catalogViewModel = fragment.catalogViewModel
                // The group rating is sent with the fixed label "Rating" next to the text and the
                // star value.
                catalogViewModel.submitGroupRating(target as NewGroup, ratingInput.text.toString(), "Rating", rating.element)
            }
        }

        // The progress bar is shown only when the fragment currently has a comments sheet.
        fragment.commentsSheet?.let {
            it.findViewById<ProgressBar>(AppResources.ViewIds.progress_bar)!!.visibility = View.VISIBLE
        }

        fragment.isFirstLoad = false
        // Removing the listener stops a second tap from submitting the same rating again.
        submitButton.setOnClickListener(null)
        ratingInput.clearFocus()
        // Focus is cleared first, and then the keyboard tied to ratingInput is hidden before the
        // dialog closes.
        ViewUtils.hideKeyboard(ratingInput)
        bottomSheetDialog.dismiss()
    }

}
