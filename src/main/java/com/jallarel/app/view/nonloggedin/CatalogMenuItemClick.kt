/*
 * Wires up a bottom sheet of catalog actions when invoked with the dialog as the first argument;
 * the second argument is unused. It looks up each view by id, sets the title from the fragment's
 * catalog details, attaches a click listener to each action view, and shows the dialog last.
 */
package com.jallarel.app.view.nonloggedin

import com.google.android.material.bottomsheet.BottomSheetDialog
import app.facebook.share.DismissDialogClickListener
import app.navigation.CatalogDetailsActionListener
import app.res.ViewIds
import android.widget.ImageView
import android.widget.TextView
import org.apache.commons.text.StringEscapeUtils

internal class CatalogMenuItemClick(private val catalogDetailsFragment: CatalogDetailsFragmentNonLoggedIn) :
    (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {
        // The cast throws if the first argument is not a BottomSheetDialog.
        val bottomSheetDialog = p1 as BottomSheetDialog
        // Each lookup returns null when the layout lacks that id, and the ?. calls then skip that
        // view without error.
        val dismiss = bottomSheetDialog.findViewById<ImageView>(ViewIds.dismiss)
        dismiss?.setOnClickListener(DismissDialogClickListener(bottomSheetDialog, 12))
        // The title is unescaped from Java-style escapes, so a stored backslash-n sequence becomes
        // a real line break, then trimmed.
        val tittle = bottomSheetDialog.findViewById<TextView>(ViewIds.tittle)
        tittle?.let {
            it.text = StringEscapeUtils.unescapeJava(catalogDetailsFragment.catalogDetails.collectionTitle.toString()).trim()
        }
        val tipsSharing = bottomSheetDialog.findViewById<TextView>(ViewIds.tipsSharing)
        // All six action listeners get the same dialog and fragment; the integer is the only
        // argument that differs between them.
        tipsSharing?.setOnClickListener(
            CatalogDetailsActionListener(
                bottomSheetDialog,
                catalogDetailsFragment,
                10
            )
        )

        val downloadImages = bottomSheetDialog.findViewById<TextView>(ViewIds.downloadImages)

        downloadImages?.setOnClickListener(
            CatalogDetailsActionListener(
                bottomSheetDialog,
                catalogDetailsFragment,
                11
            )
        )

        val copyDesc = bottomSheetDialog.findViewById<TextView>(ViewIds.copyDesc)
        copyDesc?.setOnClickListener(
            CatalogDetailsActionListener(
                bottomSheetDialog,
                catalogDetailsFragment,
                12
            )
        )

        val call = bottomSheetDialog.findViewById<TextView>(ViewIds.call)
        call?.setOnClickListener(
            CatalogDetailsActionListener(
                bottomSheetDialog,
                catalogDetailsFragment,
                0
            )
        )

        val dealership = bottomSheetDialog.findViewById<TextView>(ViewIds.dealership)
        dealership?.setOnClickListener(
            CatalogDetailsActionListener(
                bottomSheetDialog,
                catalogDetailsFragment,
                1
            )
        )

        val coupons = bottomSheetDialog.findViewById<TextView>(ViewIds.coupons)
        coupons?.setOnClickListener(
            CatalogDetailsActionListener(
                bottomSheetDialog,
                catalogDetailsFragment,
                2
            )
        )
        // The dialog is shown only after every listener is attached, so no button appears unwired.
        bottomSheetDialog.show()
        return Unit
    }

}
