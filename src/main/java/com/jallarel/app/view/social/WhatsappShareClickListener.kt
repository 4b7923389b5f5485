/*
 * Sets the fragment's share target to WhatsApp, opens the share-images sheet through the
 * fragment's inflater, and closes the calling sheet.
 */
package com.jallarel.app.view.social

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.view.ViewUtils
import app.res.LayoutIds

class WhatsappShareClickListener(val fragment: BannerOffersFragment, val item: Any,
                                  val sheet: BottomSheetDialog) : View.OnClickListener{
    override fun onClick(v: View?) {
        // share through WhatsApp: remember the target and open the share-images sheet
        fragment.shareTarget= "whatsapp"
        ViewUtils.showSheet(item, LayoutIds.share_images_botoomsheet,
            "", "", "", "", fragment.requireContext(), { _, _ -> }, fragment::inflateRegisterForReseller5)
        // The old sheet is dismissed only after the new sheet has been requested.
        sheet.dismiss()
    }

}
