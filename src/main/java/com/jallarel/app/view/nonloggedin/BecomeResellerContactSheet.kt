/*
 * Builds and shows a bottom sheet telling the user to follow a group before contacting it. The
 * group arrives as the untyped second argument and is named in a styled subtitle. It is also
 * handed to the visit-profile listener, while the connect button gets a listener built from the
 * fragment and the dialog.
 */
package com.jallarel.app.view.nonloggedin

import android.text.SpannableString
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.view.setSpanStyle
import app.facebook.share.DismissDialogClickListener
import app.navigation.CatalogDetailsActionListener
import app.navigation.CatalogDetailsGroupListener

class BecomeResellerContactSheet(private val fragment: CatalogDetailsFragmentNonLoggedIn) :
    (BottomSheetDialog, Any?) -> Unit {
    override fun invoke(p1: BottomSheetDialog, p2: Any?) {

        p1.findViewById<TextView>(R.id.tittle)?.setOnClickListener(DismissDialogClickListener(p1, 7))
        // p2 must be a Group; anything else, including null, makes this cast throw.
        val groupName = p2 as Group

        val text = "To contact " + groupName.groupName + ", please follow them first."
        val s = SpannableString(text)

        s.setSpanStyle(fragment.requireContext(), groupName.groupName, R.font.poppins_semibold,true)

        p1.findViewById<TextView>(R.id.subtitle)?.text = s

        p1.findViewById<TextView>(R.id.visitProfile)
            ?.setOnClickListener(CatalogDetailsGroupListener(fragment, groupName, p1, 0))
        p1.findViewById<TextView>(R.id.connect)
            ?.setOnClickListener(CatalogDetailsActionListener(fragment, p1))

        p1.show()
    }
}
