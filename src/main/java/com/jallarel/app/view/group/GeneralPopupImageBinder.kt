/*
 * Binds an image-only popup dialog from a UserPopup. It loads the popup's image into the dialog,
 * then wires the close icon and the image itself to popup listeners, passing code 1 to both.
 */
package com.jallarel.app.view.group

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.group.ui.PopupButtonClickListener
import app.group.ui.PopupClickListener
import app.res.DrawableResources
import app.res.ViewIds
import com.bumptech.glide.Glide
import com.jallarel.app.model.source.local.entity.UserPopup

private class GeneralPopupImageBinder(private val fragment: HomeFragment) : (AlertDialog, Any?) -> Unit {
    override fun invoke(dialog: AlertDialog, item: Any?) {
        // Any item that is not a UserPopup throws ClassCastException here, so callers must pass a
        // UserPopup.
        val userPopup = item as UserPopup
        val popupImage = dialog.findViewById<ImageView>(ViewIds.popup_image)
        val popupButton = dialog.findViewById<TextView>(ViewIds.popup_button)
        // The image variant hides the text button, and the image itself takes the button's click
        // listener.
        popupButton?.visibility = View.GONE

        val closeIcon = dialog.findViewById<ImageView>(ViewIds.close_icon)
        // The placeholder shows until Glide finishes loading. popupImage!! throws if the layout
        // has no popup_image view.
        Glide.with(fragment.requireContext())
            .load(userPopup.imageUrl)
            .placeholder(DrawableResources.file_download_w_padding)
            .into(popupImage!!)

        closeIcon!!.setOnClickListener(PopupClickListener(fragment, userPopup, dialog, 1))
        popupImage.setOnClickListener(PopupButtonClickListener(fragment, userPopup, dialog, userPopup, 1))
    }
}
