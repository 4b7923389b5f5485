/*
 * Fills and shows a bottom sheet asking the user to follow a group before contacting it; invoke
 * takes the dialog and the group, and the fragment comes from the bound receiver. The subtitle
 * gets a message naming the group, styled before it is set, and three views get click listeners.
 * show runs last, once all of them are in place.
 */
package com.jallarel.app.view.group.catalog

import com.google.android.material.bottomsheet.BottomSheetDialog
import android.text.SpannableString
import android.widget.TextView
import app.catalog.adapter.CatalogDetailsClickListener3
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.view.ViewUtils
import kotlin.jvm.internal.FunctionReferenceImpl
import resources.R
import app.group.ui.DialogDismissListener

internal class BecomeResellerSheetHandler(arity: Int, p1: Any?, p2: java.lang.Class<*>, p3: String, p4: String, p5: Int) :
    FunctionReferenceImpl(arity, p1, p2, p3, p4, p5), (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        // p1 must be the BottomSheetDialog and p2 a Group, and the receiver a CatalogDetailsFragment; any
        // other type throws ClassCastException.
        val dialog  = p1 as BottomSheetDialog
        val fragment = this.receiver as CatalogDetailsFragment
        // The ?. skips a step when the sheet's layout has no view with that id, so a missing view
        // does not throw.
        dialog.findViewById<TextView>(R.id.tittle)?.setOnClickListener(
            DialogDismissListener(
                dialog, 7
            ))
        val text = "To contact "+(p2 as Group).groupName+", please follow them first."
        val spannableString = SpannableString(text)
        ViewUtils.applyFontSpan(spannableString, fragment.requireContext(),
            (p2 as Group).groupName,
            R.font.poppins_semibold,true)
        val getNub = dialog.findViewById<TextView>(R.id.visitProfile)
        val getNubsubtitle = dialog.findViewById<TextView>(R.id.subtitle)
        getNubsubtitle?.text=spannableString
        // visitProfile and connect get the same listener type with the same fragment, group and
        // dialog; only the last argument differs, 0 here and 1 for connect.
        getNub?.setOnClickListener(
            CatalogDetailsClickListener3(
                fragment,
                p2,
                dialog,
                0
            )
        )
        val getNub1 = dialog.findViewById<TextView>(R.id.connect)
        getNub1?.setOnClickListener(
            CatalogDetailsClickListener3(
                fragment,
                p2,
                dialog,
                1
            )
        )
        dialog.show()
    }
}
