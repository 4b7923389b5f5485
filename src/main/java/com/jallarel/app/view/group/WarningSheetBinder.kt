/*
 * Wires a bottom sheet's title and submit views to dismiss listeners, centers the upload-proof
 * text and then shows the dialog. The second argument is not read; only the first is cast, to
 * BottomSheetDialog.
 */
package com.jallarel.app.view.group

import android.view.View
import android.widget.TextView
import app.bridge.BottomSheetDismissClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.R

internal class WarningSheetBinder(private val receiver: CommonSearchFragment) :
    Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        p1 as BottomSheetDialog
        receiver.run {
            val button = p1.findViewById<TextView?>(R.id.tittle)
            button?.setOnClickListener(BottomSheetDismissClickListener(p1, 11))

            val submit = p1.findViewById<TextView?>(R.id.submit_btn)
            submit?.setOnClickListener(BottomSheetDismissClickListener(p1, 12))


            val text = p1.findViewById<TextView?>(R.id.upload_proof_text)
            // Centering is applied at runtime, and this step is skipped when the text view is
            // missing.
            text?.textAlignment = View.TEXT_ALIGNMENT_CENTER

            p1.show()
        }
    }
}
