/*
 * Configures an already inflated bottom sheet as a prompt that asks whether to continue without a
 * reel, then shows it. Each view is looked up by id through a null-safe call, so if the layout
 * lacks a view, that step is skipped. The two buttons lead back into the fragment: "Upload Reel"
 * starts the reel upload, and "Yes, Continue" dismisses the sheet and runs the fragment's
 * previous-upload check.
 */
package com.jallarel.app.view.collectionUpload

import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.R
import com.jallarel.app.view.setSpanStyle

class ReelBottomSheetSetup(arity: Int, private val receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : Function2<BottomSheetDialog, Any?, Unit> {
    override fun invoke(p1: BottomSheetDialog, p2: Any?) {
        val f = receiver as CollectionStep2Fragment
        // The title view also works as a close control; tapping it only dismisses the sheet.
        p1.findViewById<TextView>(R.id.tittle)?.setOnClickListener {
            p1.dismiss()
        }
        // The image and proof-text sections of the shared layout are hidden for this prompt.
        p1.findViewById<ImageView>(R.id.itemImage)?.visibility = View.GONE
        p1.findViewById<LinearLayout>(R.id.upload_proof_text)?.visibility = View.GONE
        p1.findViewById<TextView>(R.id.tittle)?.text = "Info"
        val spannableContent =
            SpannableString("A reel helps resellers to trust quality & prices of your brand. Do you want to continue without uploading reel?")
        // Applies the semibold font to the word "reel" through setSpanStyle before the text is
        // assigned.
        spannableContent.setSpanStyle(f.requireContext(), "reel", R.font.poppins_semibold, true)
        p1.findViewById<TextView>(R.id.view2)?.text = spannableContent
        // The usual look is swapped here: submit becomes hollow and "later" becomes filled, and
        // the text colors below are set to match.
        p1.findViewById<TextView>(R.id.submit_btn)?.setBackgroundResource(R.drawable.new_hollow_button_background)
        p1.findViewById<TextView>(R.id.later)?.setBackgroundResource(R.drawable.new_button_background)
        p1.findViewById<TextView>(R.id.submit_btn)?.setTextColor(f.requireContext().resources.getColor(R.color.colorPrimary))
        p1.findViewById<TextView>(R.id.later)?.setTextColor(f.requireContext().resources.getColor(R.color.white))
        p1.findViewById<TextView>(R.id.submit_btn)?.text = "Yes, Continue"
        p1.findViewById<TextView>(R.id.later)?.text = "Upload Reel"
        // The sheet itself is handed to initiateReelUpload instead of being dismissed here.
        p1.findViewById<TextView>(R.id.later)?.setOnClickListener {
            f.initiateReelUpload(p1)
        }
        p1.findViewById<TextView>(R.id.submit_btn)?.setOnClickListener {
            // The sheet is dismissed first, and then the flow continues through
            // previousUploadIdCheck.
            p1.dismiss()
            f.previousUploadIdCheck()
        }
        // The sheet is shown only after all text, styles and listeners are in place.
        p1.show()
    }

}
