/*
 * A link-style text span. On tap it records a NEED_HELP join action for the group of a
 * SocialUpdate and closes the dialog, and it draws itself in the primary color without an
 * underline.
 */
package app.group.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.res.ColorRes
import com.jallarel.app.model.source.local.GroupJoinActionType
import com.jallarel.app.model.source.local.entity.SocialUpdate
import com.jallarel.app.view.group.HomeFragment
import androidx.appcompat.app.AlertDialog

class NeedHelpClickableSpan(private val fragment: HomeFragment, private val id: Any, private val dialog: AlertDialog?) : ClickableSpan() {
    override fun onClick(textView: View) {
        // Requires id to be a SocialUpdate and dialog to be non-null; otherwise the tap throws.
        fragment.groupActionViewModel.updateJoinAction((id as SocialUpdate).groupId, GroupJoinActionType.NEED_HELP, null)
        dialog!!.dismiss()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = fragment.requireActivity().resources.getColor(ColorRes.color_primary)
        ds.isUnderlineText = false
    }
}
