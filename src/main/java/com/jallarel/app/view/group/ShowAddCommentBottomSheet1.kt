/*
 * Sets up an add-comment bottom sheet for a NewGroup. It loads the user's picture from
 * loginRepository into a circle, links the text field and send icon through a text watcher and a
 * submit listener, and shows the sheet. Focus and soft input are handled by listeners on show and
 * dismiss, plus a focus request posted to the main looper 500 ms after show.
 */
package com.jallarel.app.view.group

import app.group.ui.CommentSubmitClickListener
import app.group.ui.DismissFocusClearer
import app.group.ui.FocusRequester
import app.group.ui.SendIconTextWatcher
import app.group.ui.SoftInputListener
import android.os.Handler
import android.os.Looper
import android.widget.EditText
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.NewGroup

class ShowAddCommentBottomSheet1(
    private val fragment: HomeFragment
) : (BottomSheetDialog, Any?) -> Unit {
    override fun invoke(dialog: BottomSheetDialog, value: Any?) {
        // A value that is not a NewGroup makes this cast throw before any view is touched.
        val data = value as NewGroup
        val editText = dialog.findViewById<EditText>(R.id.editText)
        val sendButton = dialog.findViewById<ImageView>(R.id.sendButton)
        val userImage = dialog.findViewById<ImageView>(R.id.userImage)
        userImage?.let {
            Glide.with(fragment.requireContext())
                .load(fragment.loginRepository.getDpUrl())
                .circleCrop()
                .into(userImage)
        }

        // The watcher and the submit listener share the same editText and sendButton references.
        // Either view may be null, since each findViewById result is nullable.
        val watcher = SendIconTextWatcher(editText,sendButton,1)

        val clickListener = CommentSubmitClickListener(editText,fragment,data,sendButton,dialog,1)

        editText?.addTextChangedListener(watcher)
        sendButton?.setOnClickListener(clickListener)
        dialog.setOnDismissListener(DismissFocusClearer(editText,4))
        dialog.setOnShowListener(SoftInputListener(4))
        dialog.show()

        // The posted request is not cancelled, so it still runs if the sheet is dismissed within
        // the 500 ms.
        Handler(Looper.getMainLooper()).postDelayed(FocusRequester(editText,4), 500)
    }
}
