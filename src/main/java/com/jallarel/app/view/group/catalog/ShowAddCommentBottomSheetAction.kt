/*
 * Sets up and shows the add-comment bottom sheet for a NewGroup, with the current user's picture
 * loaded into a circular image. The EditText and send icon are shared by a SendIconTextWatcher and
 * a CommentSubmitClickListener, which also holds the fragment, the group and the sheet. The
 * dismiss and show listeners are set before show(), and focus is requested 500 ms later on the
 * main thread.
 */
package com.jallarel.app.view.group.catalog

import com.google.android.material.bottomsheet.BottomSheetDialog
import android.os.Handler
import android.os.Looper
import android.widget.EditText
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.jallarel.app.model.source.local.entity.NewGroup
import kotlin.jvm.internal.FunctionReferenceImpl
import app.group.ui.CommentSubmitClickListener
import app.group.ui.DismissFocusClearer
import app.group.ui.FocusRequester
import app.group.ui.SendIconTextWatcher
import app.group.ui.SoftInputListener
import app.res.ViewIds

internal class ShowAddCommentBottomSheetAction(
  arity: Int,
  receiver: Any?,
  ownerClass: Class<*>?,
  name: String,
  descriptor: String,
  flags: Int,
) : FunctionReferenceImpl(arity, receiver, ownerClass, name, descriptor, flags), Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    // A second argument that is not a NewGroup throws ClassCastException, and so does a null
    // second argument.
    return showCommentSheet(p1 as BottomSheetDialog, p2 as NewGroup)
  }

  fun showCommentSheet(bottomSheetDialog: BottomSheetDialog, group: NewGroup) {
    val fragment = receiver as CatalogDetailsFragment
    val editText = bottomSheetDialog.findViewById<EditText>(ViewIds.editText)
    val sendButton = bottomSheetDialog.findViewById<ImageView>(ViewIds.sendButton)
    bottomSheetDialog.findViewById<ImageView>(ViewIds.userImage)?.let {
      Glide.with(fragment.requireContext())
        .load(fragment.userInfo().dpUrl)
        .circleCrop()
        .into(it)
    }

    val textWatcher = SendIconTextWatcher(editText, sendButton, 2)

    val clickListener = CommentSubmitClickListener(
      editText,
      fragment,
      group,
      bottomSheetDialog,
      sendButton
    )

    // editText and sendButton can be null when the layout lacks them. In that case the listeners
    // are still built but never attached.
    editText?.addTextChangedListener(textWatcher)
    sendButton?.setOnClickListener(clickListener)

    bottomSheetDialog.setOnDismissListener(DismissFocusClearer(editText, 5))

    bottomSheetDialog.setOnShowListener(
      SoftInputListener(5)
    )

    bottomSheetDialog.show()

    // The focus request is posted rather than run at once, so it runs after show() has returned
    // and the sheet has started appearing.
    Handler(Looper.getMainLooper()).postDelayed(FocusRequester(editText, 5), 500)
    return
  }
}
