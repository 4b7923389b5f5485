/*
 * Sets up and shows the add-review bottom sheet for a NewGroup. A mutable rating box and a
 * ReviewSheetUpdater are shared by the star click listener and the text watcher, so a change from
 * either one goes through the same updater. The updater holds the text field, the error and button
 * views, the fragment, the group and the sheet. The listeners are attached before show(), and
 * focus is requested 500 ms after it.
 */
package com.jallarel.app.view.group.catalog

import com.google.android.material.bottomsheet.BottomSheetDialog
import android.os.Handler
import android.os.Looper
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.jallarel.app.model.source.local.entity.NewGroup
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import app.group.ui.DismissFocusClearer
import app.group.ui.FocusRequester
import app.group.ui.SoftInputListener
import app.group.ui.StarRatingClickListener
import app.group.ui.TextChangeListener
import app.res.ViewIds

internal class ShowAddReviewBottomSheetAction(
  arity: Int,
  receiver: Any?,
  ownerClass: Class<*>?,
  name: String,
  descriptor: String,
  flags: Int,
) : FunctionReferenceImpl(arity, receiver, ownerClass, name, descriptor, flags), Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    return showReviewSheet(p1 as BottomSheetDialog, p2 as NewGroup)
  }

  fun showReviewSheet(bottomSheetDialog: BottomSheetDialog, group: NewGroup) {
    val fragment = receiver as CatalogDetailsFragment
    val editText = bottomSheetDialog.findViewById<EditText>(ViewIds.editText)
    val error = bottomSheetDialog.findViewById<TextView>(ViewIds.error)
    // The button gets no listener in this method; it is only handed to ReviewSheetUpdater.
    val button = bottomSheetDialog.findViewById<TextView>(ViewIds.button)
    val stars: Array<ImageView?> = arrayOf(
      bottomSheetDialog.findViewById<ImageView>(ViewIds.starOne),
      bottomSheetDialog.findViewById<ImageView>(ViewIds.starTwo),
      bottomSheetDialog.findViewById<ImageView>(ViewIds.starThree),
      bottomSheetDialog.findViewById<ImageView>(ViewIds.starFour),
      bottomSheetDialog.findViewById<ImageView>(ViewIds.starFive)
    )

    // The rating starts at -1, before any star tap has set it. An IntRef is used so the star
    // listener and the updater read and write the same value.
    val rate = Ref.IntRef().apply { element = -1 }

    val updateUi = ReviewSheetUpdater(editText, rate, error, button, fragment, group, bottomSheetDialog)

    val starClickListener = StarRatingClickListener(stars, editText, error, rate, updateUi, 3)
    val textWatcher = TextChangeListener(updateUi, 3)

    editText?.addTextChangedListener(textWatcher)

    bottomSheetDialog.setOnDismissListener(DismissFocusClearer(editText, 6))

    bottomSheetDialog.setOnShowListener(
      SoftInputListener(6)
    )

    // Attach click listeners to all 5 stars
    stars.forEach {
      // One listener instance serves every star and also receives the whole array. A star missing
      // from the layout is null and is skipped.
      it?.setOnClickListener(starClickListener)
    }

    bottomSheetDialog.show()

    // The focus request is delayed half a second on the main looper, just as in the comment sheet.
    Handler(Looper.getMainLooper()).postDelayed(FocusRequester(editText, 6), 500)
    return
  }
}
