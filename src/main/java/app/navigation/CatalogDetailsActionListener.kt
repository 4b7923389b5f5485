/*
 * Handles taps inside a bottom sheet shown over the non-logged-in catalog details fragment. There
 * is one listener per button, and an integer action code fixed at construction decides what the
 * tap does. Most branches dismiss the sheet first. Each branch then logs an analytics event,
 * navigates, shows a message or hands work back to the fragment through members such as
 * pendingAction, handleAction and addToCart. The listener keeps only its three constructor values,
 * so any shared state lives on the fragment.
 */
package app.navigation

import android.Manifest
import android.view.View
import android.widget.CheckBox
import app.res.AppResources
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.model.source.local.entity.analytics.Events
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.model.source.local.entity.collections.Product
import com.jallarel.app.model.source.local.entity.collections.ProductSizeInfo
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.nonloggedin.CatalogDetailsFragmentNonLoggedIn
import navigation.NavControllerHelper

class CatalogDetailsActionListener : View.OnClickListener {
    override fun onClick(v: View) {
        // Codes 0 to 11 have their own branches; any other value, including a negative one, falls
        // through to the add-to-cart branch at the end.
        when (action) {
            0 -> {
                val dlg = bottomSheet
                val f = fragment
                dlg.dismiss()
                // Only the analytics event differs between visitor and joined groups; both paths
                // then navigate to group info with the same group and the flag true.
                if (f.groupInfo.group.isVisitor) {
                    (f.activity as MainActivity).logEvent(
                        Events.CLICK_TO_GROUP_INFO_FROM_VISITED_GROUP.value, "", "",
                        "", ""
                    )
                } else {
                    (f.activity as MainActivity).logEvent(
                        Events.CLICK_TO_GROUP_INFO_FROM_JOINED_GROUP.value, "",
                        "", "", ""
                    )
                }
                ViewUtils.navigate(
                    NavControllerHelper.findNavController(f),
                    ActionCatalogToGroupInfo(
                        f.groupInfo.group, true
                    )
                )
            }
            1 -> {
                val mdlg = bottomSheet
                val mf = fragment
                mdlg.dismiss()
                // Triggers whatever click handling the fragment set on the map layout, so the
                // result matches a direct tap on the map.
                mf._binding.mapLayout.performClick()
            }
            2 -> {
                val oc = bottomSheet
                val of2 = fragment
                oc.dismiss()
                // Visitors are not asked for the call permission here: the call is stored as the
                // fragment's pendingAction and handleAction(false) takes over. Group members go
                // straight to the CALL_PHONE permission request, whose result comes back to the
                // fragment under permissionRequestCode.
                if (of2.groupInfo.group.isVisitor) {
                    (of2.activity as MainActivity).logEvent(
                        Events.CLICK_TO_OWNER_CALL_FROM_VISITED_GROUP.value,
                        "groupId", of2.groupInfo.group.groupId.toString(),
                        "userId", of2.loginViewModel.userId.toString()
                    )
                    of2.pendingAction = ActionType.USER_GROUP_ACTIVITY_CALL_GROUP_PAGE
                    of2.handleAction(false)
                } else {
                    (of2.activity as MainActivity).logEvent(
                        Events.CLICK_TO_OWNER_CALL_FROM_JOINED_GROUP.value,
                        "groupId", of2.groupInfo.group.groupId.toString(),
                        "userId", of2.loginViewModel.userId.toString()
                    )
                    of2.requestPermissions(
                        arrayOf(Manifest.permission.CALL_PHONE),
                        of2.permissionRequestCode
                    )
                }
            }
            3 -> {
                val tipsDlg = bottomSheet
                val tipsF = fragment
                // The checkbox may be absent from the sheet, so null is treated like unchecked; a
                // checked box sets showSharingTips to true, while an unchecked one leaves it
                // unchanged rather than setting it to false.
                val cbl = tipsDlg.findViewById<CheckBox>(AppResources.ViewIds.checkbox)
                if (cbl != null && cbl.isChecked) {
                    tipsF.sharingPrefs.showSharingTips = true
                }
                tipsDlg.dismiss()
            }
            4 -> {
                // requireContext() is called on the fragment as the run receiver, and here the
                // message is shown before the sheet is dismissed, the reverse of most branches.
                fragment.run {
                    ViewUtils.showMessage(
                        requireContext(),
                        -1,
                        "Please Login to Follow"
                    )
                    bottomSheet.dismiss()
                }
            }
            // Codes 5 through 8 run identical steps with the same message; only the code value
            // tells them apart.
            5 -> {
                val ef2 = fragment
                val ed = bottomSheet
                ed.dismiss()
                ViewUtils.showMessage(
                    ef2.requireContext(),
                    -1, "Please Login to avail offer"
                )
            }
            6 -> {
                val pds = bottomSheet
                val pf2 = fragment
                pds.dismiss()
                ViewUtils.showMessage(
                    pf2.requireContext(),
                    -1, "Please Login to avail offer"
                )
            }
            7 -> {
                val fds = bottomSheet
                val ff2 = fragment
                fds.dismiss()
                ViewUtils.showMessage(
                    ff2.requireContext(),
                    -1, "Please Login to avail offer"
                )
            }
            8 -> {
                val gds = bottomSheet
                val gf2 = fragment
                gds.dismiss()
                ViewUtils.showMessage(
                    gf2.requireContext(),
                    -1, "Please Login to avail offer"
                )
            }
            9 -> {
                val hds = bottomSheet
                val hf2 = fragment
                hds.dismiss()
                // The cart is cleared before the size lookup, so it is emptied even when no size
                // info exists for the selected product and no navigation follows.
                hf2.shoppingCartViewmodel.clearCart()
                val details =
                    (hf2.productSizeInfoMap[(hf2.catalogDetails.products[hf2.selectedPosition] as Product).productId] as ProductSizeInfo?)
                if (details != null) {
                    // The element at selectedPosition must be a Product and both prices must be
                    // non-null, or the cast and !! throw. distanceText must hold a plain integer
                    // string, or toInt() throws NumberFormatException. For fractional prices,
                    // 499.9 minus 420.5 gives 79.4, which is passed as 79.
                    ViewUtils.navigate(
                        NavControllerHelper.findNavController(hf2),
                        ActionCatalogToAddToCart(
                            hf2.groupInfo.group, hf2.catalogDetails, details,
                            (hf2.catalogDetails.products[hf2.selectedPosition] as Product).productId,
                            (hf2.catalogDetails.products[hf2.selectedPosition] as Product).imageUrl,
                            (hf2.catalogDetails.products[hf2.selectedPosition] as Product)
                                .cashbackPerOrder,
                            // margin: suggested customer price minus sale price, truncated
                            ((hf2.catalogDetails.products[hf2.selectedPosition] as Product)
                                .suggestedCustomerPrice!! -
                                (hf2.catalogDetails.products[hf2.selectedPosition] as Product)
                                    .sale_price!!).toInt(),
                            hf2._binding.distanceText.text.toString()
                                .toInt()
                        )
                    )
                }
            }
            10 -> {
                val lds = bottomSheet
                val lf = fragment
                lds.dismiss()
                // Duplicates are detected only through likedCatalogMap keyed by collectionId; this
                // branch records the like and swaps the logo image, but puts nothing into that map
                // itself.
                if (lf.likedCatalogMap.containsKey(lf.catalogDetails.collectionId)) {
                    ViewUtils.showMessage(
                        lf.requireContext(),
                        AppResources.DrawableResources.ic_heart_outline,
                        "Already liked"
                    )
                } else {
                    lf.catalogViewModel.recordAction(
                        ActionType.USER_GROUP_ACTIVITY_LIKE,
                        lf.catalogDetails
                    )
                    lf._binding.logoImage.setImageResource(AppResources.DrawableResources.wishlist_small_new)
                    ViewUtils.showMessage(
                        lf.requireContext(),
                        AppResources.DrawableResources.ic_heart_outline,
                        "Added to liked catalogs"
                    )
                }
            }
            11 -> {
                val sharedDlg = bottomSheet
                val sharedF = fragment
                sharedDlg.dismiss()
                // Only visitors get a follow-up, and pendingAction is left as it is; for group
                // members the tap just closes the sheet.
                if (sharedF.groupInfo.group.isVisitor) {
                    sharedF.handleAction(false)
                }
            }
            else -> {
                // Visitors defer the add-to-cart through pendingAction and handleAction(false), as
                // the call branch does. Members add the selected product directly when its size
                // info exists, and nothing happens otherwise.
                val cds = bottomSheet
                val cf2 = fragment
                cds.dismiss()
                if (cf2.groupInfo.group.isVisitor) {
                    cf2.pendingAction = ActionType.USER_GROUP_ACTIVITY_ADD_TO_CART
                    cf2.handleAction(false)
                } else {
                    val details2 =
                        (cf2.productSizeInfoMap[(cf2.catalogDetails.products[cf2.selectedPosition] as Product).productId] as ProductSizeInfo?)
                    if (details2 != null) {
                        cf2.addToCart(details2, (cf2.catalogDetails.products[cf2.selectedPosition] as Product)
                                .productId, cf2.catalogDetails, cf2.selectedPosition)
                    }
                }
            }
        }
    }

    /**
     * Selects the onClick branch; it is set only in the constructors and cannot change afterwards.
     */
    val action: Int

    val bottomSheet: BottomSheetDialog

    /**
     * Every branch reads fields or calls methods on this fragment, so it must be attached with a
     * context when the tap arrives for requireContext() to succeed.
     */
    val fragment: CatalogDetailsFragmentNonLoggedIn

    constructor(
        dlg: BottomSheetDialog,
        f: CatalogDetailsFragmentNonLoggedIn,
        action: Int
    ) {
        this.action = action
        this.bottomSheet = dlg
        fragment = f
    }

    /**
     * Shorthand for the login-to-follow case: it always sets code 4, and takes the fragment and
     * dialog in the opposite order from the main constructor.
     */
    constructor(
        f: CatalogDetailsFragmentNonLoggedIn,
        dlg: BottomSheetDialog
    ) {
        this.action = 4
        fragment = f
        this.bottomSheet = dlg
    }
}
