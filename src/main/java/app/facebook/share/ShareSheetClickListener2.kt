/*
 * Handles clicks in a share sheet according to the action passed in. The actions are downloading
 * images, closing the sheet, switching between sharing all items and the current item, and copying
 * the description.
 */
package app.facebook.share

import android.widget.TextView
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.res.AppResources
import com.jallarel.app.view.group.catalog.ShareSource
import com.jallarel.app.view.group.catalog.shareBottomSheets.ShareAllBottomSheet

/**
 * The action is fixed at construction, so each instance always runs the same branch.
 */
class ShareSheetClickListener2(val sheet: ShareAllBottomSheet, val action: Int) : View.OnClickListener{

        override fun onClick(view: View?) {
            when(action){
                // Download the images
                0-> {
                    sheet.shareBySource(ShareSource.DOWNLOAD_IMAGE)
                }
                // Close the sheet
                1 -> {
                    sheet.dismiss()
                }

                // Select sharing all items
                2 -> {
                    // Branches 2 and 3 set shareAllItems, which BottomSheetShareClickListener
                    // reads to choose between opening image selection and downloading only the
                    // selected product. They also swap the outline and text colours between the
                    // two option views.
                    sheet.shareAllItems = true
                    (sheet._binding.groupBanner as ConstraintLayout).setBackgroundResource(AppResources.DrawableResources.outline_resellme)
                    sheet._binding.btnJoinGroup.setTextColor(ContextCompat.getColor(sheet.requireActivity(),AppResources.ColorRes.color_primary))
                    (sheet._binding.joinGroup as ConstraintLayout).setBackgroundResource(AppResources.DrawableResources.outline_card_whiteback)
                    (sheet._binding.progressBar as TextView).setTextColor(ContextCompat.getColor(sheet.requireActivity(),AppResources.ColorRes.colorSecondary))
                }
                // Select sharing only the current item
                3 -> {
                    sheet.shareAllItems = false
                    (sheet._binding.groupBanner as ConstraintLayout).setBackgroundResource(AppResources.DrawableResources.outline_card_whiteback)
                    sheet._binding.btnJoinGroup.setTextColor(ContextCompat.getColor(sheet.requireActivity(),AppResources.ColorRes.colorSecondary))
                    (sheet._binding.joinGroup as ConstraintLayout).setBackgroundResource(AppResources.DrawableResources.outline_resellme)
                    (sheet._binding.progressBar as TextView).setTextColor(ContextCompat.getColor(sheet.requireActivity(),AppResources.ColorRes.color_primary))
                }
                // Copy description
                else -> {
                    // Reached for any action other than 0 to 3; the description is copied before
                    // the sheet is dismissed.
                    sheet.copyCatalogDescription()
                    sheet.dismiss()
                }
            }
        }

}
