/*
 * On click, reads the owner's status and shows a bottom sheet with the verified badge image. A
 * VERIFIED status gets brand wording, and every other status gets reseller wording. The sheet has
 * no button or later text, and the later option is hidden. Its sheetAction tints the header image,
 * makes the title dismiss the dialog when tapped, and shows the dialog. The group-offer drawers
 * are then closed.
 */
package com.jallarel.app.view

import android.content.res.ColorStateList
import android.text.SpannableString
import android.widget.ImageView
import android.widget.TextView
import com.jallarel.app.model.source.local.entity.UserStatus
import app.feed.DismissDialogClickListener
import app.res.ColorRes
import app.res.DrawableResources
import app.res.LayoutIds
import app.res.ViewIds

class VerifiedBadgeClickListener(private val activity: MainActivity): android.view.View.OnClickListener {

    override fun onClick(v: android.view.View) {
        // Any status not equal to UserStatus.VERIFIED.value, including an unknown one, falls to
        // the reseller branch.
        val isVerifiedBrand = activity.accountRepository.getOwnerStatus() == UserStatus.VERIFIED.value
        val title = if (isVerifiedBrand) "Verified Brand" else "Verified Reseller"
        val text = SpannableString(
            if (isVerifiedBrand) "You are a Verified Brand on Marketly."
            else "You are a Verified Reseller on Marketly."
        )

        // The sheet only appears because sheetAction calls dialog.show(). Views missing from the
        // layout are skipped by the safe calls.
        ViewUtils.showBottomSheet(
            image = DrawableResources.verified_badge_icon,
            data = null,
            layoutRes = LayoutIds.fragment_register_for_reseller_3,
            title = title,
                     text = text,
                     buttonText = "",
                     laterText = "",
                     isLaterVisible = false,
                     isImageVisible = true,
                     activity = activity,
            sheetAction = { dialog, _ ->
                val imgHeader = dialog.findViewById<ImageView>(ViewIds.imageTittle)
                imgHeader?.imageTintList =  ColorStateList.valueOf(activity.resources.getColor(ColorRes.color_primary))
                val tittle = dialog.findViewById<TextView>(ViewIds.tittle)
                tittle?.setOnClickListener(DismissDialogClickListener(dialog, 24))
                dialog.show()
            }
        )
        // The drawers close right after the sheet is requested, without waiting for it to be
        // dismissed.
        activity.binding.groupOffer.closeDrawers()
    }
}
