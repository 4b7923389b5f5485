/*
 * Builds and shows a bottom sheet asking the user to follow a group before ordering. The Group
 * passed as the second argument is named in the styled subtitle. It is given, with the fragment
 * and dialog, to both the visit-profile and connect listeners, which differ only in their last
 * argument.
 */
package com.jallarel.app.view.nonloggedin

import android.text.SpannableString
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.view.setSpanStyle
import app.facebook.share.DismissDialogClickListener
import app.navigation.CatalogDetailsGroupListener

class BecomeResellerFollowSheet(private val fragment: CatalogDetailsFragmentNonLoggedIn) :
    (BottomSheetDialog, Any?) -> Unit {
    override fun invoke(p1: BottomSheetDialog, p2: Any?) {

        p1.findViewById<TextView>(R.id.tittle)?.setOnClickListener(DismissDialogClickListener(p1, 9))
        // The cast throws for a null or non-Group argument, so callers must pass a Group.
        val groupName = p2 as Group

        // The group name is embedded verbatim, so setSpanStyle can find and bold it.
        val text = "To order this item, please follow  " + groupName.groupName + " first."
        val s = SpannableString(text)

        s.setSpanStyle(fragment.requireContext(), groupName.groupName, R.font.poppins_semibold,true)

        p1.findViewById<TextView>(R.id.subtitle)?.text = s

        p1.findViewById<TextView>(R.id.visitProfile)
            ?.setOnClickListener(CatalogDetailsGroupListener(fragment, groupName, p1, 1))
        p1.findViewById<TextView>(R.id.connect)
            ?.setOnClickListener(CatalogDetailsGroupListener(fragment, groupName, p1, 2))

        p1.show()
    }
}
