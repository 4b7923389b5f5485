/*
 * Fills in and shows the comment bottom sheet for a group. It receives a BottomSheetDialog and a
 * group typed as Any?, which it casts to NewGroup. It loads the image from the fragment's
 * loginRepository.dpUrl into the avatar. It then attaches a text watcher to the input and a submit
 * listener to the send icon, wires the dismiss and show listeners, shows the dialog, and asks for
 * input focus half a second later.
 */
package com.jallarel.app.view.social

import com.google.android.material.bottomsheet.BottomSheetDialog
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
import com.jallarel.app.model.source.local.entity.NewGroup

class AddCommentSheetFunction(
    arity: Int, private val receiver: Any?,
    owner: Class<BannerOffersFragment>, name: String,
    signature: String, flags: Int
) : (BottomSheetDialog, Any?) -> Unit {

    override fun invoke(dialog: BottomSheetDialog, group: Any?) {
        // The receiver must be a BannerOffersFragment and the group a NewGroup; any other type
        // makes these casts throw ClassCastException.
        val fragment = this.receiver as BannerOffersFragment
        val group = group as NewGroup
        val editText = dialog.findViewById<EditText>(ViewIds.editText)
        val sendButton = dialog.findViewById<ImageView>(ViewIds.sendButton)
        val userImage = dialog.findViewById<ImageView>(ViewIds.userImage)
        // A view missing from the layout comes back null and is simply skipped, here and in every
        // ?. call below.
        userImage?.let {
            Glide.with(fragment.requireContext())
                .load(fragment.loginRepository.dpUrl)
                .circleCrop()
                .into(it)
        }
        val textWatcher = SendIconTextWatcher(editText ,sendButton, 3)
        val onClickListener = CommentSubmitClickListener(editText, fragment, group, sendButton, dialog, 3)
        editText?.addTextChangedListener(textWatcher)
        sendButton?.setOnClickListener(onClickListener)

        dialog.setOnDismissListener( DismissFocusClearer(editText, 8))
        dialog.setOnShowListener( SoftInputListener(8))
        dialog.show()
        // Posted to the main looper 500 ms after show(), so the focus request runs after the
        // dialog has been asked to appear rather than during this call.
        Handler(Looper.getMainLooper()).postDelayed(
            FocusRequester(
                editText, 8
            ), 500L)
    }
}
