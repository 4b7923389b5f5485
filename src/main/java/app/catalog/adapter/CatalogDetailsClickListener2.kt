/*
 * Handles taps on the options of a bottom-sheet dialog shown over a catalog details screen, and
 * the integer action fixed at construction decides what a tap does. Every branch dismisses the
 * dialog. It then reads state from the fragment, such as the selected product index, group info,
 * size maps and binding views. Depending on the action, it records an action, logs or tracks an
 * event, shows the become-reseller sheet or navigates with a NavDirections object. For share,
 * add-to-cart and call, a visitor of the group gets the become-reseller sheet, while a member goes
 * on to the action itself.
 */
package app.catalog.adapter

import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.model.source.local.entity.analytics.Events
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.group.catalog.CatalogDetailsFragment
import app.res.R

/**
 * The three properties are only read inside onClick. Because action is matched by value, any
 * number outside 0 to 8 falls through to the loyalty navigation in the else branch.
 */
class CatalogDetailsClickListener2(
    val bottomSheetDialog: BottomSheetDialog,
    val fragment: CatalogDetailsFragment,
    val action : Int
) : View.OnClickListener {

    /**
     * Takes the same three values with the fragment first and forwards them unchanged to the
     * primary constructor, so both argument orders build the same listener.
     */
    constructor(
        fragment: CatalogDetailsFragment,
        bottomSheetDialog: BottomSheetDialog,
        action: Int
    ) : this(bottomSheetDialog, fragment, action)

    /**
     * The clicked view v is ignored, so what runs depends only on action and on the fragment's
     * state at tap time.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                bottomSheetDialog.dismiss()
                // Liked state is looked up by the catalog's collectionId. This branch never writes
                // to the map, so the already-liked path depends only on the map's contents when
                // the tap happens.
                if (fragment.likedCatalogsMap.containsKey(fragment.catalogDetails.collectionId)) {
                    ViewUtils.showIconToast(
                        fragment.requireContext(),
                        R.drawable.ic_heart_outline,
                        "Already liked"
                    )
                } else {
                    fragment.catalogViewModel.recordAction(
                        ActionType.USER_GROUP_ACTIVITY_LIKE,
                        fragment.catalogDetails
                    )
                    // The logo switches to the liked drawable right away, without waiting for any
                    // result from recordAction.
                    fragment._binding.logoImage.setImageResource(R.drawable.wishlist_small_new)
                    ViewUtils.showIconToast(
                        fragment.requireContext(),
                        R.drawable.ic_heart_outline,
                        "Added to liked catalogs"
                    )
                }
            }

            1 -> {
                bottomSheetDialog.dismiss()
                // The group's isVisitor flag splits this option: visitors get the become-reseller
                // sheet, and members share all products starting from the selected index.
                if (fragment.getGroupInfo().group.isVisitor) {
                    fragment.showBecomeResellerBottomSheet()
                } else {
                    ViewUtils.navigate(
                        fragment.findNavController(), CatalogShareAllAction(
                            fragment.selectedProductIndex,
                            fragment.getGroupInfo().group,
                            fragment.catalogDetails
                        )
                    )
                }
            }

            2 -> {
                bottomSheetDialog.dismiss()
                if (fragment.getGroupInfo().group.isVisitor) {
                    fragment.actionType = ActionType.USER_GROUP_ACTIVITY_ADD_TO_CART
                    fragment.showBecomeResellerBottomSheet()

                } else {
                    // Size info is keyed by the selected product's productId. When there is no
                    // entry, the dialog just closes and no size selector opens.
                    fragment.productSizeInfoMap.get(fragment.catalogDetails.products[fragment.selectedProductIndex].productId)
                        ?.let {
                            fragment.openSizeSelector(
                                it, fragment.catalogDetails.products[fragment.selectedProductIndex].productId,
                                fragment.catalogDetails,
                                fragment!!.selectedProductIndex
                            )
                        }

                }
            }


            3 -> {
                bottomSheetDialog.dismiss()
                // The two logged events differ only in name, and navigation to group info follows
                // in both cases with true as the action's second argument.
                if (fragment.getGroupInfo().group.isVisitor){
                    (fragment.activity as MainActivity).logEvent(Events.CLICK_TO_GROUP_INFO_FROM_VISITED_GROUP.value, "", "","","")
                }else{
                    (fragment.activity as MainActivity).logEvent(Events.CLICK_TO_GROUP_INFO_FROM_JOINED_GROUP.value, "", "","","")
                }
                ViewUtils.navigate(
                    fragment.findNavController(),
                    CatalogToGroupInfoAction(fragment.getGroupInfo().group, true)
                )
            }

            4 -> {
                bottomSheetDialog.dismiss()
                // Replays a tap on the screen's actionLayout, so this option does exactly what
                // that view's own click listener does.
                fragment._binding.actionLayout.performClick()
            }


            5 -> {
                bottomSheetDialog.dismiss()
                // Both paths log the group id and user id. Visitors get the call-group-page action
                // stored on the fragment before the reseller sheet opens, while members start a
                // call check for this groupId.
                if (fragment.getGroupInfo().group.isVisitor) {
                    (fragment.activity as MainActivity).logEvent(Events.CLICK_TO_OWNER_CALL_FROM_VISITED_GROUP.value, "groupId", fragment.getGroupInfo().group.groupId.toString(),"userId",fragment.loginViewModel.userId.toString())
                    fragment.actionType = ActionType.USER_GROUP_ACTIVITY_CALL_GROUP_PAGE
                    fragment.showBecomeResellerBottomSheet()
                } else {
                    (fragment.activity as MainActivity).logEvent(Events.CLICK_TO_OWNER_CALL_FROM_JOINED_GROUP.value, "groupId", fragment.getGroupInfo().group.groupId.toString(),"userId",fragment.loginViewModel.userId.toString())
                    fragment.groupCommunicationViewModel.checkCanCall(fragment.getGroupInfo().group.groupId)
                }
            }

            // Here the tracking event is sent before the dialog is dismissed, with the group info
            // index passed as a string.
            6 -> {
                (fragment.activity as MainActivity).sendTrackingEvent("RECART", "LATER", fragment.getGroupInfo().index.toString(),fragment.getGroupInfo().group.groupId.toString())
                bottomSheetDialog.dismiss()
            }

            7 -> {
                (fragment.activity as MainActivity).sendTrackingEvent("RECART", "REPLAC", fragment.getGroupInfo().index.toString(),fragment.getGroupInfo().group.groupId.toString())
                bottomSheetDialog.dismiss()

                // The cart is emptied first and stays empty even when the size-info or easy-return
                // checks below stop the navigation.
                fragment.shoppingCartViewmodel.clearCart()
                // The size number is the first number that extractNumbers finds. It reads
                // labelText when the catalog has any offer entries, and hintText otherwise.
                val extractedNumberSize = if(fragment.catalogOffers.offerJson.size>0) ViewUtils.extractNumbers(fragment._binding.labelText.getText().toString())[0] else ViewUtils.extractNumbers(fragment._binding.hintText.text.toString())[0]



                fragment.productSizeInfoMap.get(fragment.catalogDetails.products[fragment.selectedProductIndex].productId)?.let {
                    // catalogEasyReturn is lateinit; only navigate once it has been set
                    if(runCatching { fragment.catalogEasyReturn }.isSuccess)
                        // The margin is the suggested customer price minus the sale price,
                        // converted with toInt, so 499 and 399 give 100. The selected size
                        // position and isRecart set to true travel with the other arguments.
                        ViewUtils.navigate(
                            fragment.findNavController(),
                            CatalogDetailsToAddToCartAction(
                                group=fragment.getGroupInfo().group!!,
                                catalogDetails = fragment!!.catalogDetails,
                                productSizeInfo = it,
                                productId = fragment.catalogDetails.products[fragment.selectedProductIndex].productId,
                                imageUrl = fragment.catalogDetails.products[fragment.selectedProductIndex].imageUrl,
                                cashbackPrice = fragment.catalogDetails.products[fragment.selectedProductIndex].cashbackPerOrder,
                                margin = (fragment.catalogDetails.products[fragment.selectedProductIndex].suggestedCustomerPrice!! - fragment.catalogDetails.products[fragment.selectedProductIndex].sale_price!!).toInt(),
                                fragment.catalogEasyReturn!!,
                                extractedNumberSize,
                                returnSelectionStatus = fragment.returnSelectionStatus!!,
                                fragment.sizeAdapter.selectedSizePosition,
                                isRecart= true
                            )
                        )


                }

            }
            8 -> {
                bottomSheetDialog.dismiss()
                (fragment.activity as MainActivity).sendTrackingEvent("OFRSHT", "BUYCPN", fragment.catalogDetails.sourceCatalogId.toString(),fragment.getGroupInfo().group.groupId.toString())

                // Runs the same loyalty navigation as the fallback branch, plus a tracking event
                // built from sourceCatalogId and groupId.
                ViewUtils.navigate(
                    fragment.findNavController(), GroupToLoyaltyAction(
                        fragment.getGroupInfo().group,
                        fragment.groupDealershipDetails!!,
                        ""
                    )
                )
            }
            else -> {
                // Any action value not matched above, negatives included, dismisses the dialog and
                // opens the loyalty screen with an empty third argument.
                bottomSheetDialog.dismiss()
                ViewUtils.navigate(
                    fragment.findNavController(), GroupToLoyaltyAction(
                        fragment.getGroupInfo().group,
                        fragment.groupDealershipDetails!!,
                        "")
                )
            }
        }
    }
}
