/*
 * Sets up a warning bottom sheet and shows it. The title text and the submit button both get a
 * DismissDialogClickListener, and the proof-upload text is centred.
 */
package com.jallarel.app.view.social

import com.google.android.material.bottomsheet.BottomSheetDialog
import android.view.View
import android.widget.TextView
import app.feed.DismissDialogClickListener
import app.res.ViewIds

class WarningSheetFunction(
    arity: Int, private val receiver: Any?,
    owner: Class<BannerOffersFragment>, name: String,
    signature: String, flags: Int
) : (BottomSheetDialog, Any?) -> Unit {

    override fun invoke(p1: BottomSheetDialog, p2: Any?) {
        val dialog = p1
        dialog.findViewById<TextView>(ViewIds.tittle)?.setOnClickListener(
            DismissDialogClickListener(
                dialog, 4
            )
        )
        // The submit button gets the same listener type as the title, differing only in its last
        // argument (5 versus 4), so it takes no other action here.
        dialog.findViewById<TextView>(ViewIds.submit_btn)
            ?.setOnClickListener(DismissDialogClickListener(dialog, 5))
        // Alignment is set in code before show(), so it overrides whatever alignment the layout
        // gives this text.
        dialog.findViewById<TextView>(ViewIds.upload_proof_text)?.textAlignment =
            View.TEXT_ALIGNMENT_CENTER
        dialog.show()
    }
}
