/*
 * Fills a shown general_popup_view dialog with one image. It hides the action button and loads the
 * URL given as choice into the popup image with a download placeholder. It also makes the close
 * icon dismiss the dialog.
 */
package com.jallarel.app.view.group

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import app.bridge.DialogDismissClickListener
import app.res.DrawableResources
import app.res.ViewIds

internal class PopupDialogFunction(private val fragment: BannerFragment) :
    Function2<AlertDialog, Any?, Unit> {
    override fun invoke(builder: AlertDialog, choice: Any?) {
        // The choice must be a String URL; any other type throws ClassCastException, and null
        // throws as well.
        val view = choice as String
        val popupImageView = builder.findViewById<ImageView>(ViewIds.popup_image)
        val actionButton = builder.findViewById<TextView>(ViewIds.popup_button)

        // The action button is optional in the layout, so a missing one is skipped, while the
        // image and close icon are required by the !! below.
        if (actionButton != null) {
            actionButton.visibility = View.GONE
        }

        val closeIcon = builder.findViewById<ImageView>(ViewIds.close_icon)

        // Glide shows the placeholder drawable until the URL's image arrives.
        Glide.with(fragment.requireContext()).load(view)
            .placeholder(DrawableResources.file_download_w_padding).into(popupImageView!!)

        closeIcon!!.setOnClickListener(DialogDismissClickListener(builder, 1))
        popupImageView.setOnClickListener {
        }
    }
}

/** The banner's image popup, shown with the image's URL: see [PopupDialogFunction]. */
fun BannerFragment.inflateGeneralPopupView(dialog: AlertDialog, data: Any?) = PopupDialogFunction(this)(dialog, data)
