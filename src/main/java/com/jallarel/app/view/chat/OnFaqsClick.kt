/*
 * Prepares and shows a bottom sheet for a FAQ entry. It hides four views (buttons, view2, view33
 * and lay), and it tints the title image with the primary colour only when the header is exactly
 * "Verified Brand". Both the title and the submit button dismiss the sheet. Each lookup is
 * null-safe, so a layout without a given view skips that step.
 */
package com.jallarel.app.view.chat

import com.google.android.material.bottomsheet.BottomSheetDialog
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.res.AppResources.ColorRes
import app.res.AppResources.ViewIds

fun ChatThreadFragment.onFaqsClick(sheetMenu: BottomSheetDialog,headerText: String) {

    sheetMenu.findViewById<ConstraintLayout>(ViewIds.buttons)?.visibility = View.GONE
    sheetMenu.findViewById<TextView>(ViewIds.view2)?.visibility = View.GONE
    sheetMenu.findViewById<View>(ViewIds.view33)?.visibility = View.GONE
    sheetMenu.findViewById<ConstraintLayout>(ViewIds.lay)?.visibility = View.GONE
    if(headerText=="Verified Brand"){
        sheetMenu.findViewById<ImageView>(ViewIds.imageTittle)?.imageTintList = ColorStateList.valueOf(requireActivity().resources.getColor(ColorRes.color_primary))
    }
    sheetMenu.findViewById<TextView>(ViewIds.tittle)?.setOnClickListener {
        sheetMenu.dismiss()
    }

    sheetMenu.findViewById<TextView>(ViewIds.submit_btn)?.setOnClickListener {
        sheetMenu.dismiss()
    }
    sheetMenu.show()
}
