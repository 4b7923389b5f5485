/*
 * Opens a reply dialog, pre-filled for editing, for one review row shown by a MultiViewAdapter. It
 * wraps the row position and the existing reply text as the payload, and the adapter's listener
 * fragment both fills in and saves the dialog.
 */
package com.jallarel.app.view.group

import android.view.View
import app.bridge.MultiViewAdapter
import com.jallarel.app.model.source.local.entity.GroupRating
import com.jallarel.app.model.source.local.entity.SingleIntWMessage
import com.jallarel.app.view.ViewUtils
import app.res.LayoutIds

class ReplyEditClickListener(
    val owner: MultiViewAdapter,
    val position: Int,
    val group: GroupRating
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Throws NullPointerException if this rating has no reply text.
        val replyText = group.replyText!!
        // owner.listener must be a GroupInfoFragment, or the cast throws.
        val t = owner.listener as GroupInfoFragment
        // Position and text travel together so the dialog can show the current reply and report
        // which row was edited.
        val message = SingleIntWMessage(position, replyText)
        // The positive callback gets (data, dialog) and passes them to saveEditedReply in the
        // reverse order, dialog first.
        ViewUtils.showDialog(
            message,
            LayoutIds.dialog_reply_to_review,
            "SUBMIT",
            "Cancel",
            "Update Your Reply",
            "",
            t.requireContext(),
            { data, dialog -> t.saveEditedReply(dialog, data) },
            t::showeditReply,
            false
        )
    }
}
