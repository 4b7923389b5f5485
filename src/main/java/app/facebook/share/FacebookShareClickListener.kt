/*
 * Handles clicks on the Facebook share sheet, with clickType choosing the action. Values 0 and 1
 * dismiss the sheet, 2 and 3 share to marketplace or a group, 4 shares to the wall, and any other
 * value shares to a page. Every share path first records a share activity for the catalog. It then
 * either downloads product images through the sheet's view model and share helper, or navigates to
 * another screen. All state comes from the sheet: its arguments, view model, preferences,
 * navigation controller and login callback manager.
 */
package app.facebook.share

import android.view.View
import androidx.navigation.fragment.findNavController
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.group.catalog.shareBottomSheets.FacebookShareBottomSheet
import com.jallarel.app.view.group.catalog.shareBottomSheets.TypeOfClick
import app.binding.parts.DispatchingListener

class FacebookShareClickListener(private val sheet: FacebookShareBottomSheet, private val clickType: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> sheet.dismiss()
            1 -> sheet.dismiss()
            2 -> {
                sheet.facebookShareViewModel.recordCatalogAction(ActionType.USER_GROUP_ACTIVITY_SHARE_FACEBOOK, sheet.args.catalog)
                // Once the hint has been skipped, images are downloaded straight away; otherwise
                // the hint screen opens with isFbGroup false. When isAllItem is false only the
                // first product is shared, so products must not be empty in that case.
                if (sheet.facebookShareViewModel.prefs.getAsBoolean("com.jallarel.app.IS_SKIP_HINT_FB_MARKETPLACE", false)) {
                    val productList = if (sheet.args.isAllItem) sheet.args.catalog.products else listOf(sheet.args.catalog.products[0]);
                    sheet.facebookShareViewModel.downloadImages(productList, sheet.shareHelper, TypeOfClick.TYPE_FACEBOOK_MARKETPLACE, false);
                } else {
                    ViewUtils.navigateSafe(
                        sheet.findNavController(),
                        ActionOpenFacebookGroupMarketShare(
                            sheet.args.catalog,
                            sheet.args.group,
                            sheet.args.position,
                            false
                        )
                    );
                }
            }
            3 -> {
                sheet.facebookShareViewModel.recordCatalogAction(ActionType.USER_GROUP_ACTIVITY_SHARE_FACEBOOK, sheet.args.catalog)
                // Same flow as the marketplace branch, keyed by the group hint preference and
                // navigating with isFbGroup true.
                if (sheet.facebookShareViewModel.prefs.getAsBoolean("com.jallarel.app.IS_SKIP_HINT_FB_GROUP", false)) {
                    val productList = if (sheet.args.isAllItem) sheet.args.catalog.products else listOf(sheet.args.catalog.products[0]);
                    sheet.facebookShareViewModel.downloadImages(productList, sheet.shareHelper, TypeOfClick.TYPE_FACEBOOK_GROUP, false);
                } else
                    ViewUtils.navigateSafe(
                        sheet.findNavController(),
                        ActionOpenFacebookGroupMarketShare(
                            sheet.args.catalog,
                            sheet.args.group,
                            sheet.args.position,
                            true
                        )
                    );
            }
            4 -> {
                sheet.facebookShareViewModel.recordCatalogAction(ActionType.USER_GROUP_ACTIVITY_SHARE_FACEBOOK, sheet.args.catalog)
                // Seven or more products open image selection first and pass the sharing text
                // along. Six or fewer go straight to download; for example, 6 products with
                // isAllItem true share all 6.
                if (sheet.args.catalog.products.size > 6) {
                    ViewUtils.navigateSafe(
                        sheet.findNavController(),
                        ActionOpenSelectImageFacebook(
                            sheet.args.catalog,
                            sheet.args.group,
                            TypeOfClick.TYPE_FACEBOOK_WALL,
                            sheet.args.sharingText
                        )
                    );
                } else {
                    val productList = if (sheet.args.isAllItem) sheet.args.catalog.products else listOf(sheet.args.catalog.products[0]);
                    sheet.facebookShareViewModel.downloadImages(productList, sheet.shareHelper, TypeOfClick.TYPE_FACEBOOK_WALL, false);
                }
            }
            else -> {
                sheet.facebookShareViewModel.recordCatalogAction(ActionType.USER_GROUP_ACTIVITY_SHARE_FACEBOOK, sheet.args.catalog)
                // With a valid token the user's pages can be requested right away; otherwise log in first.
                if (AccessToken.getCurrentAccessToken() != null && AccessToken.getCurrentAccessToken()?.isExpired == false) {
                    // The loading flag is raised before the asynchronous /me/accounts request
                    // starts; PageShareCallback receives the response.
                    sheet.facebookShareViewModel.isLoading.setValue(true)
                    GraphRequest(AccessToken.getCurrentAccessToken(), "/me/accounts", null, HttpMethod.GET, PageShareCallback(sheet, 1))
                        .executeAsync()
                    // Returning here keeps the login flow below from starting when a usable token
                    // already exists.
                    return
                }
                // The login callback is registered before logInWithReadPermissions, so the result
                // of this login reaches DispatchingListener through the sheet's callback manager.
                LoginManager.getInstance().registerCallback(
                    sheet.callbackManager,
                    DispatchingListener(sheet, 9)
                )
                LoginManager.getInstance()
                    .logInWithReadPermissions(sheet, listOf("email", "pages_show_list", "pages_manage_posts"))
            }
        }
    }
}
