/*
 * Handles a tap on a share target and then closes the BottomSheetDialog it belongs to. Each branch
 * first stores the target string on ShareAllBottomSheet. It then reads that sheet's shared state
 * (shareAllItems, selectedIndex, navArgs, the hint flag) to decide whether to open a prepare
 * dialog, show a hint sheet, navigate to image selection or ask the view model to download product
 * images. The instagram, telegram, messenger and fallback branches also record a catalog action
 * through the same view model.
 */
package com.jallarel.app.view.group.catalog.shareBottomSheets

import android.view.View

import androidx.navigation.fragment.findNavController

import com.google.android.material.bottomsheet.BottomSheetDialog

import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.view.group.catalog.ShareSource
import com.jallarel.app.view.showBottomSheet
import com.jallarel.app.view.ViewUtils.navigate
import com.jallarel.app.view.ViewUtils.showAlertDialog

import app.facebook.share.ActionOpenSelectImage


class ShareTargetClickListener(
    val dialog: BottomSheetDialog,
    val sheet: ShareAllBottomSheet,
    val target: Any
): View.OnClickListener{
    override fun onClick(view: View?) {
        // target must be a String: every branch, including else, casts it with as, which throws
        // for any other type.
        when(target) {
            "whatsapp" -> {
                sheet.shareTarget = target as String
                // The dialog is shown only while the sheet is attached, since requireActivity
                // throws on a detached fragment.
                if(sheet.isAdded && !(sheet.isDetached)) showAlertDialog(
                    sheet.navArgs.group,
                    R.layout.share_images_botoomsheet,
                    "",
                    "",
                    "",
                    "",
                    sheet.requireActivity(),
                    { _, _ -> },
                    AddMarginPrepareA(sheet)
                )
            }
            "facebook" -> {
                sheet.shareTarget = target as String
                // When isShowHint returns true the facebook image share starts at once; otherwise
                // the hint layout is shown first with its own initializer.
                if(sheet.loginRepository.isShowHint()){
                    sheet.shareBySource(ShareSource.FACEBOOK_IMAGE)
                }else{
                    showBottomSheet(
                        null,
                        R.layout.sharing_hint_bottomsheet,
                        sheet.requireActivity(),
                        AddMarginDescriptionA(sheet)
                    )
                }
            }
            "instagram" -> {
                sheet.shareTarget = target as String
                if(sheet.loginRepository.isShowHint()){
                    // With shareAllItems the whole catalog goes to the image-selection screen;
                    // otherwise only one product is downloaded.
                    if( sheet.shareAllItems){
                        if(sheet.isAdded) navigate(sheet.findNavController(), ActionOpenSelectImage(
                            sheet.navArgs.catalog,
                            sheet.navArgs.group,
                            TypeOfClick.TYPE_INSTA_SHARE,
                            4,
                            sheet.buildCatalogDescription(sheet.navArgs.catalog)
                        ))
                    }else{
                        // selectedIndex must lie within catalog.products; with 5 products and
                        // selectedIndex 2 this downloads a one-element list holding products[2].
                        sheet.facebookShareViewModel.downloadImages(listOf(sheet.navArgs.catalog.products[sheet.selectedIndex]),
                            sheet.rxPermissions,
                            TypeOfClick.TYPE_INSTAGRAM_SHARE,
                            false
                        )
                    }
                }else{
                    if(sheet.isAdded) showBottomSheet(
                        null,
                        R.layout.sharing_hint_bottomsheet,
                        sheet.requireActivity(),
                        AddMarginDescriptionB(sheet)
                    )

                }
                // This sits outside the hint check, so the instagram action is recorded even when
                // only the hint sheet appears.
                sheet.facebookShareViewModel.recordCatalogAction(ActionType.USER_GROUP_ACTIVITY_SHARE_INSTA,sheet.navArgs.catalog)

            }
            "telegram" -> {
                sheet.shareTarget = target as String
                // Unlike whatsapp, this passes null rather than the group as the dialog's first
                // argument.
                showAlertDialog(null,R.layout.share_images_botoomsheet,"","","","",sheet.requireActivity(),{ _, _ -> },AddMarginPrepareB(sheet))

                sheet.facebookShareViewModel.recordCatalogAction(ActionType.USER_GROUP_ACTIVITY_SHARE_TELEGRAM,sheet.navArgs.catalog)
            }
                "orca" -> { // messenger
                sheet.shareTarget = target as String
                // Recorded before the attachment check, so the messenger action is logged even
                // when no dialog appears.
                sheet.facebookShareViewModel.recordCatalogAction(ActionType.USER_GROUP_ACTIVITY_SHARE_MESSENGER,sheet.navArgs.catalog)

                 if(sheet.isAdded  && !(sheet.isDetached))showAlertDialog(null,R.layout.share_images_botoomsheet,"","","","",sheet.requireActivity(),{ _, _ -> },AddMarginPrepareC(sheet))

            }
            else -> {
                sheet.shareTarget = target as String
                sheet.facebookShareViewModel.recordCatalogAction(ActionType.USER_GROUP_ACTIVITY_SHARE_OTHER,sheet.navArgs.catalog)

                // The fallback target downloads either every product or only the selected one,
                // chosen the same way as in the instagram branch.
                if( sheet.shareAllItems){
                            sheet.facebookShareViewModel.downloadImages(sheet.navArgs.catalog.products, sheet.rxPermissions,
                                                             TypeOfClick.TYPE_OTHER_SHARE, false)
                        }else{
                            sheet.facebookShareViewModel.downloadImages(listOf(sheet.navArgs.catalog.products[sheet.selectedIndex]),
                                                               sheet.rxPermissions, TypeOfClick.TYPE_OTHER_SHARE, false)
                        }
            }
        }
        // Runs after every branch, so the target dialog closes even when nothing else was shown.
        dialog.dismiss()
    }
}
