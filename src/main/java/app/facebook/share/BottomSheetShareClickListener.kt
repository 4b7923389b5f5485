/*
 * Turns clicks on a share bottom sheet into either closing it or starting a share, and which one
 * depends on the public constructor that built the listener. The share path reads the sheet's
 * shareTarget, shareAllItems and selectedIndex. ShareSheetClickListener2 sets shareAllItems, for
 * one. It then shares to Facebook, opens image selection, or downloads a single product.
 */
package app.facebook.share

import navigation.NavControllerHelper

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.group.catalog.ShareSource
import com.jallarel.app.view.group.catalog.shareBottomSheets.ShareAllBottomSheet
import com.jallarel.app.view.group.catalog.shareBottomSheets.TypeOfClick

/**
 * The two public constructors take the same parameter types in swapped order, so argument order
 * alone selects action 0 or 1.
 */
class BottomSheetShareClickListener private constructor(
    private val bottomSheetDialog: BottomSheetDialog,
    private val sheet: ShareAllBottomSheet,
    private val action: Int
) : View.OnClickListener {

    // Closes both the dialog and the sheet
    constructor(bottomSheetDialog: BottomSheetDialog, sheet: ShareAllBottomSheet) : this(bottomSheetDialog, sheet, 0)

    // Shares to the chosen platform, then closes the dialog
    constructor(sheet: ShareAllBottomSheet, bottomSheetDialog: BottomSheetDialog) : this(bottomSheetDialog, sheet, 1)

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                bottomSheetDialog.dismiss()
                sheet.dismiss()
            }
            else -> {
                if (sheet.shareTarget == "facebook") {
                    sheet.shareBySource(ShareSource.FACEBOOK_IMAGE)
                } else if (sheet.isAdded && !sheet.isDetached) {
                    if (sheet.shareAllItems) {
                        val navController = NavControllerHelper.findNavController(sheet)
                        val catalog = sheet.navArgs.catalog
                        val group = sheet.navArgs.group
                        val shareType = TypeOfClick.TYPE_INSTA_SHARE
                        // The 4 and the empty string sit where SelectImageToShareArgs takes
                        // maxImages and sharingText.
                        ViewUtils.navigate(navController, ActionOpenSelectImage(catalog, group, shareType, 4, ""))
                    } else {
                        // Only the product at selectedIndex is sent; an index outside products
                        // throws IndexOutOfBoundsException.
                        sheet.facebookShareViewModel.downloadImages(
                            listOf(sheet.navArgs.catalog.products[sheet.selectedIndex]),
                            sheet.rxPermissions,
                            TypeOfClick.TYPE_INSTAGRAM_SHARE,
                            false
                        )
                    }
                }
                // Runs on every action-1 click, whichever share path was taken above.
                bottomSheetDialog.dismiss()
            }
        }
    }
}
