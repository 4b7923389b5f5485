/*
 * Clickable text span for a HomeFragment bottom sheet: a tap records a NEED_HELP join action
 * through the fragment's groupActionViewModel and then closes the sheet.
 */
package app.group.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.res.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.model.source.local.GroupJoinActionType
import com.jallarel.app.view.group.HomeFragment

class NeedHelpClickableSpan2(val fragment: HomeFragment, val dialog: BottomSheetDialog) : ClickableSpan() {
    override fun onClick(textView: View) {
        fragment.groupActionViewModel.updateJoinAction(
            -1,
            GroupJoinActionType.NEED_HELP,
            null
        )
        dialog.dismiss()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Draws the link text in the primary colour and with no underline.
        ds.color = fragment.requireActivity().resources.getColor(R.color.color_primary)
        ds.isUnderlineText = false
    }
}
