package com.jallarel.app.view.social

import android.view.View
import app.res.LayoutIds
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.view.ViewUtils

/**
 * The add-margin sheet's button: the catalog is shared to WhatsApp at the margin picked on the
 * sheet, through the share dialog that BannerOffersInflateAddMarginSheet22 fills (as the search
 * screen's add-margin sheet does), and the sheet closes.
 */
class BannerOffersConnectClickListener(
    private val fragment: BannerOffersFragment,
    private val payload: Any?,
    private val sheet: BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.shareTarget = "whatsapp"
        ViewUtils.showDialog(
            payload, LayoutIds.share_images_botoomsheet, "", "", "", "", fragment.requireContext(),
            BannerOffersInflateAddMarginSheet21, BannerOffersInflateAddMarginSheet22(fragment), false
        )
        sheet.dismiss()
    }
}
