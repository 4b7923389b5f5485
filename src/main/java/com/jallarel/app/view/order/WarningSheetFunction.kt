/*
 * Wires up and shows a warning bottom sheet passed in as the first argument: tittle and submit_btn
 * each dismiss it through DismissDialogClickListener, and the upload-proof text is centred. The
 * bound receiver must be an OrderDetailsFragment, though nothing else of it is used.
 */
package com.jallarel.app.view.order

import android.view.View
import android.widget.TextView
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl
import app.facebook.share.DismissDialogClickListener
import app.res.ViewIds
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class WarningSheetFunction(
    i: Int,
    o: Any?,
    c: Class<*>,
    s: String,
    s1: String,
    i1: Int,
) : FunctionReferenceImpl(i, o, c, s, s1, i1), Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        // The first argument must be a BottomSheetDialog or the cast throws; the second argument is
        // ignored.
        val sheet = o as BottomSheetDialog
        // The cast throws ClassCastException for any other receiver type, and its result is
        // discarded.
        this.receiver as OrderDetailsFragment
        val tittle = sheet.findViewById<TextView>(ViewIds.tittle)
        // Safe calls skip views the sheet lacks, so it still shows without them.
        tittle?.setOnClickListener(DismissDialogClickListener(sheet, 22))
        val submitbtn = sheet.findViewById<TextView>(ViewIds.submit_btn)
        submitbtn?.setOnClickListener(DismissDialogClickListener(sheet, 23))
        val upload_proof = sheet.findViewById<TextView>(ViewIds.upload_proof_text)
        upload_proof?.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
        sheet.show()
        return Unit
    }
}
