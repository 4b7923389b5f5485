/*
 * Turns a tap on one of the share sheet's options into an action, chosen by the clickId fixed at
 * construction. Id 0 only navigates away through the dismiss action. Every other id first records
 * a catalog action through the sheet's facebookShareViewModel. Ids 1 and 2 then navigate to image
 * selection, and the remaining ids start a download of the catalog's products.
 */
package app.facebook.share

import android.view.View
import androidx.navigation.fragment.NavHostFragment.findNavController
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.group.catalog.shareBottomSheets.InstaTelegramOtherShareSheet
import com.jallarel.app.view.group.catalog.shareBottomSheets.TypeOfClick

class ShareSheetClickListener(val sheet:InstaTelegramOtherShareSheet,val clickId:Int):View.OnClickListener{
    override fun onClick(v: View) {
    when(clickId){
        0->{
            // Closes the sheet by passing only the group. The other arguments are fixed values: a
            // null rating and catalog, position -1, fromHome true and empty strings.
            val navController = findNavController(sheet)
             ViewUtils.navigate(navController,ActionDismissInstaShareSheet(sheet.args.group, null, false, null, -1, false, true, null, "", "", ""))
        }
        1->{

            sheet.facebookShareViewModel.recordCatalogAction(ActionType.USER_GROUP_ACTIVITY_SHARE_INSTA, sheet.args.catalog)
            // Allows at most 4 images with empty sharing text. Case 2 differs only in passing
            // TYPE_INSTA_STORY_SHARE as the share type.
            val action = ActionOpenSelectImage(
                sheet.args.catalog,
                sheet.args.group,
                TypeOfClick.TYPE_INSTA_SHARE, 4, ""
            )
            val navController = findNavController(sheet)
            ViewUtils.navigate(navController,action)

        }
        2->{

            sheet.facebookShareViewModel.recordCatalogAction(ActionType.USER_GROUP_ACTIVITY_SHARE_INSTA, sheet.args.catalog)
            val action = ActionOpenSelectImage(
                sheet.args.catalog,
                sheet.args.group,
                TypeOfClick.TYPE_INSTA_STORY_SHARE, 4, ""
            )
            val navController = findNavController(sheet)
            ViewUtils.navigate(navController,action)
        }
        3->{
            sheet.facebookShareViewModel.recordCatalogAction(ActionType.USER_GROUP_ACTIVITY_SHARE_TELEGRAM, sheet.args.catalog)
            // The sheet's rxPermissions instance is passed along with the products, and the share
            // type tells the view model which target to use once the download is done.
            sheet.facebookShareViewModel.downloadImages(
                sheet.args.catalog.products,
                sheet.rxPermissions,
                TypeOfClick.TYPE_TELEGRAM_SHARE,
                false
            )
        }
        else->{

            // Every clickId other than 0 to 3, negative values included, ends up here and shares
            // through the other option.
            sheet.facebookShareViewModel.recordCatalogAction(ActionType.USER_GROUP_ACTIVITY_SHARE_OTHER, sheet.args.catalog)
            sheet.facebookShareViewModel.downloadImages(
                sheet.args.catalog.products,
                sheet.rxPermissions,
                TypeOfClick.TYPE_OTHER_SHARE,
                false
            )
        }
    }
    }
}
