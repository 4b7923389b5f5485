/*
 * Sets up and shows a warning bottom sheet; invoke uses the dialog as its first argument and
 * ignores the second. The title and submit_btn views get click listeners holding the dialog, and
 * the upload_proof_text view is centered.
 */
package com.jallarel.app.view.group.catalog

import com.google.android.material.bottomsheet.BottomSheetDialog
import android.view.View
import android.widget.TextView
import kotlin.jvm.internal.FunctionReferenceImpl
import resources.R
import app.group.ui.DialogDismissListener

internal class WarningSheetHandler(arity: Int, p1: Any?, p2: java.lang.Class<*>, p3: String, p4: String, p5: Int) :
    FunctionReferenceImpl(arity, p1, p2, p3, p4, p5), (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        val dialog  = p1 as BottomSheetDialog
        dialog.findViewById<TextView>(R.id.tittle)?.setOnClickListener(DialogDismissListener(dialog, 11))
        val getText = dialog.findViewById<TextView>(R.id.submit_btn)
        getText?.setOnClickListener(DialogDismissListener(dialog, 12))

        // The alignment is set before show, so the sheet appears with the text already centered.
        dialog.findViewById<TextView>(R.id.upload_proof_text)?.textAlignment =
            View.TEXT_ALIGNMENT_CENTER
        dialog.show()

    }
}
