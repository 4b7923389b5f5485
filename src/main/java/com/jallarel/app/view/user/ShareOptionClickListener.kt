/*
 * Handles the share option: it records the share target on the fragment, opens the share-images
 * sheet with the given payload and closes the current sheet.
 */
package com.jallarel.app.view.user

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.view.ViewUtils
import app.res.LayoutIds

class ShareOptionClickListener(
  private val fragment: SharedCatalogsFragment,
  private val p1: Any?,
  private val it: BottomSheetDialog,
) : View.OnClickListener {
  override fun onClick(p0: View?) {
    // This is set first, so the fragment already holds this target when the new sheet opens.
    fragment.shareTag = "whatsapp"
    ViewUtils.showAlertDialog(
        p1 , LayoutIds.share_images_botoomsheet, "","","","",
        fragment.requireContext(), AddMarginSheetAction.instance,
        fragment::inflateRegisterForReseller5
    )
    it.dismiss()
  }
}
