/*
 * Fills in and shows a comment bottom sheet for one group. p1 must be the BottomSheetDialog and p2
 * the NewGroup, or the casts throw ClassCastException. It loads the logged-in user's picture into
 * the sheet and wires the text field and send button to helper listeners that share the same views
 * and dialog. It then shows the sheet and asks for focus on the field half a second later.
 */
package com.jallarel.app.view.group

import android.os.Handler
import android.os.Looper
import android.widget.EditText
import android.widget.ImageView
import app.group.ui.CommentSubmitClickListener
import app.group.ui.DismissFocusClearer
import app.group.ui.FocusRequester
import app.group.ui.SendIconTextWatcher
import app.group.ui.SoftInputListener
import app.res.ViewIds
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.model.source.local.entity.NewGroup

internal class AddCommentSheetBinder(private val receiver: CommonSearchFragment) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        val bottomSheetDialog = p1 as BottomSheetDialog
        val editText = bottomSheetDialog.findViewById<EditText>(ViewIds.editText)
        val sendButton: ImageView? = bottomSheetDialog.findViewById<ImageView>(ViewIds.sendButton)
        val finalView = p2 as NewGroup
        bottomSheetDialog.findViewById<ImageView>(ViewIds.userImage)?.let { view1 ->
            receiver.run {
                Glide.with(requireContext())
                    .load(loginRepository.dpUrl)
                    .circleCrop()
                    .into(view1)
            }
        }
        // The watcher and the click listener get the same editText and sendButton, so both act on
        // one pair of views; either view is null if the layout lacks its id, and the safe calls
        // below then skip it.
        val textWatcher = SendIconTextWatcher(editText, sendButton, 0)

        val sendOnClickListener = CommentSubmitClickListener(
            editText, receiver, finalView, sendButton, bottomSheetDialog, 0
        )
        editText?.addTextChangedListener(textWatcher)
        sendButton?.setOnClickListener(sendOnClickListener)
        bottomSheetDialog.setOnDismissListener(
            DismissFocusClearer(editText, 0)
        )
        bottomSheetDialog.setOnShowListener(SoftInputListener(0))
        bottomSheetDialog.show()

        // Posted on the main looper 500 ms after show() has returned, so the focus request runs
        // only after the sheet has had time to appear.
        Handler(Looper.getMainLooper()).postDelayed(FocusRequester(editText, 0), 500)

    }
}
