/*
 * Wires up an add-review bottom sheet when invoked with the dialog: it finds the text field, error
 * label, submit button and five star images, then attaches star click handling and a text watcher
 * that both drive one shared ReviewSheetUpdater. The selected star count lives in a shared IntRef,
 * so the click listener and the updater read and write the same value. Focus clearing on dismiss
 * and soft input on show are registered before the dialog is shown, and focus on the text field is
 * requested half a second after showing.
 */
package com.jallarel.app.view.order

import android.os.Handler
import android.os.Looper
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.jallarel.app.R
import kotlin.jvm.internal.Ref
import app.group.ui.DismissFocusClearer
import app.group.ui.FocusRequester
import app.group.ui.SoftInputListener
import app.group.ui.StarRatingClickListener
import app.group.ui.TextChangeListener
import com.google.android.material.bottomsheet.BottomSheetDialog

class AddReviewBottomSheetCallback(
    private val fragment: OrderDetailsFragment
) : Function2<BottomSheetDialog, Any?, Unit> {
    override fun invoke(p0: BottomSheetDialog, p1: Any?): Unit {
        val dialog = p0
        // Mutable int box handed by reference to the updater and click listener; it holds -1 until
        // a star click changes it.
        val selectedStars = Ref.IntRef()
        selectedStars.element = -1

        val editText = dialog.findViewById<EditText>(R.id.editText)
        val errorText = dialog.findViewById<TextView>(R.id.error)
        val submitButton = dialog.findViewById<TextView>(R.id.button)

        // Collect all stars
        val starViews = arrayOf(
            dialog.findViewById<ImageView>(R.id.starOne),
            dialog.findViewById<ImageView>(R.id.starTwo),
            dialog.findViewById<ImageView>(R.id.starThree),
            dialog.findViewById<ImageView>(R.id.starFour),
            dialog.findViewById<ImageView>(R.id.starFive)
        )

        // Shared by the star click listener and the text watcher to keep the sheet state in sync
        val updateUI = ReviewSheetUpdater(editText, selectedStars, errorText, submitButton, fragment, dialog)

        val clickListener = StarRatingClickListener(starViews, editText, errorText, selectedStars, updateUI, 4)

        editText?.addTextChangedListener(TextChangeListener(updateUI, 4))

        dialog.setOnDismissListener(DismissFocusClearer(editText, 7))
        dialog.setOnShowListener(SoftInputListener(7))

        // The safe call skips any star view the layout does not contain.
        starViews.forEach { it?.setOnClickListener(clickListener) }

        dialog.show()

        // Posted to the main looper 500 ms after show(), so the focus request runs after the
        // dialog has been displayed.
        Handler(Looper.getMainLooper()).postDelayed(FocusRequester(editText, 7), 500L)
        return Unit
    }
}
