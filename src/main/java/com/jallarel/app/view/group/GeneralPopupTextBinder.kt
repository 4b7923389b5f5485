/*
 * Binds a text popup dialog from a UserPopup. It sets the title, shows the button only when it has
 * text, and attaches close and button listeners with code 0.
 */
package com.jallarel.app.view.group

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.group.ui.PopupButtonClickListener
import app.group.ui.PopupClickListener
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.UserPopup

private class GeneralPopupTextBinder(private val fragment: HomeFragment) : (AlertDialog, Any?) -> Unit {
    override fun invoke(dialog: AlertDialog, item: Any?) {
        val userPopup = item as UserPopup
        val title = dialog.findViewById<TextView>(ViewIds.text_title)
        val popupButton = dialog.findViewById<TextView>(ViewIds.popup_button)
        // Null or empty button text hides the button, but the button still gets its click listener
        // below.
        if (userPopup.buttonText.isNullOrEmpty()) {
            popupButton?.visibility = View.GONE
        } else {
            popupButton?.text = userPopup.buttonText
            popupButton?.visibility = View.VISIBLE
        }

        val closeIcon = dialog.findViewById<ImageView>(ViewIds.close_icon)
        // A null urlTitle leaves the title empty rather than showing the word null.
        title?.text = userPopup.urlTitle ?: ""

        // The close icon and the button are required. A layout missing either one throws here,
        // while a missing title is tolerated.
        closeIcon!!.setOnClickListener(PopupClickListener(fragment, userPopup, dialog, 0))
        popupButton!!.setOnClickListener(PopupButtonClickListener(fragment, userPopup, dialog, userPopup, 0))
    }
}
