package com.jallarel.app.view.chat

import com.google.android.material.bottomsheet.BottomSheetDialog
import android.view.View
import android.widget.TextView
import app.res.AppResources.ViewIds

/**
 * Makes the title and the submit button of a bottom sheet dismiss it, centres the upload-proof
 * text, then shows the sheet. Views missing from the layout are skipped by the safe calls.
 */
fun ChatThreadFragment.showWarningSheet(sheetMenu: BottomSheetDialog) {

    sheetMenu.findViewById<TextView>(ViewIds.tittle)?.setOnClickListener {
        sheetMenu.dismiss()
    }

    sheetMenu.findViewById<TextView>(ViewIds.submit_btn)?.setOnClickListener {
        sheetMenu.dismiss()
    }
    sheetMenu.findViewById<TextView>(ViewIds.upload_proof_text)?.textAlignment=
        View.TEXT_ALIGNMENT_CENTER
    sheetMenu.show()

}
