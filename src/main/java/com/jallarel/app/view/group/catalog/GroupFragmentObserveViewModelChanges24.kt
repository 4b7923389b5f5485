package com.jallarel.app.view.group.catalog

import android.widget.Toast
import app.catalog.adapter.DialogActionListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jallarel.app.model.source.local.entity.GroupMessage
import com.jallarel.app.view.unescapeText

class GroupFragmentObserveViewModelChanges24(private val fragment: GroupFragment) : Function1<GroupMessage?, Unit> {
    override fun invoke(gMessage: GroupMessage?) {
        // The close button's listener receives this message, so it can act on this specific
        // broadcast.
        if (gMessage != null && gMessage.message.isNotEmpty()) {
            // Show the dialog if the message is not empty
            MaterialAlertDialogBuilder(fragment.requireContext())
                .setTitle("Broadcast Message from Brand")
                .setMessage(gMessage.message.unescapeText())
                .setPositiveButton("Close", DialogActionListener(0, fragment, gMessage))
                .show()
        } else if (gMessage != null && gMessage.message.isEmpty()) {
            // Don't show the dialog; just show a toast with a message indicating no broadcast message
            Toast.makeText(fragment.context, "No broadcast message from brand!", Toast.LENGTH_SHORT).show()
        } else if (gMessage == null) {
            // Don't show the dialog; just show a toast with a message indicating no broadcast message
            Toast.makeText(fragment.context, "No broadcast message from brand!", Toast.LENGTH_SHORT).show()
        }
    }
}
