/*
 * Reports a brand broadcast message held in a value received as a nullable GroupMessage. A message
 * with text opens a Material dialog titled as a brand broadcast. The dialog shows the
 * Java-unescaped text and has a Close button. An empty message, or a null value, shows a short
 * toast saying there is no broadcast instead. It returns Unit to fit the (Any?) -> Any shape.
 */
package com.jallarel.app.view.nonloggedin

import app.catalog.adapter.DialogActionListener

import android.widget.Toast

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import com.jallarel.app.model.source.local.entity.GroupMessage

import org.apache.commons.text.StringEscapeUtils

class GroupFragmentNonLoggedInObserveViewModelChanges23(val fragment: GroupFragmentNonLoggedIn): (Any?) -> Any {
    override operator fun invoke(t: Any?): Any {


        val gs: GroupMessage? =
            t as GroupMessage?

        gs?.let { groupMessage ->


            if (groupMessage.message.length > 0) {
                val builder = MaterialAlertDialogBuilder(fragment.requireContext(), 0)
                    .setTitle("Broadcast Message from Brand")
                // unescapeJava turns escape sequences such as a stored backslash-n into real
                // characters before the text is shown.
                builder.setMessage(StringEscapeUtils.unescapeJava(groupMessage.message))
                builder.setPositiveButton("Close", DialogActionListener(1, fragment, groupMessage))
                builder.show()
            } else if (groupMessage.message.length == 0) {
                Toast.makeText(
                    fragment.context,
                    "No broadcast message from brand!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        if(gs == null){
            Toast.makeText(
                fragment.context,
                "No broadcast message from brand!",
                Toast.LENGTH_SHORT
            ).show()
        }

        return Unit
    }
}
