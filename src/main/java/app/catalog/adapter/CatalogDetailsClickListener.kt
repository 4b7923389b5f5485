/*
 * Turns a tap on the catalog details screen into one fixed action, chosen by the integer given at
 * construction; onClick ignores the tapped view. Many branches first send a tracking event through
 * the hosting MainActivity, built from a section label, an action label and the current state's
 * collection and group ids. They then either navigate with navigateSafe on the fragment's
 * NavController or call a method on the fragment. Every value read here comes from the fragment,
 * and the tracking branches cast its activity to MainActivity, so they throw if the fragment is
 * hosted by any other activity.
 */
package app.catalog.adapter

import navigation.NavControllerHelper

import android.support.v4.media.session.GroupDetailsDirections
import android.view.View
import app.R
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.model.source.local.entity.collections.catalogToNewGroup
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.group.catalog.CatalogDetailsFragment
import com.jallarel.app.view.ViewUtils.navigateSafe
import com.jallarel.app.view.ViewUtils.showToast
/**
 * Click handler for the catalog details screen; [clickId] selects which action runs.
 */
class CatalogDetailsClickListener(
    val fragment: CatalogDetailsFragment,
    val clickId: Int
) : View.OnClickListener {

    // region Override Methods

    override fun onClick(view: View?) {
        // Ids 0 through 15 have their own branches; any other value, negative ones included, falls
        // to else and opens the add-comment sheet.
        when (clickId) {
            // Id 14 also runs placeOrder(false); ids 12 and 13 both run placeOrder(true).
            0 -> {
                fragment.apply {
                    placeOrder(false)
                }
            }
            1 -> {
                fragment.openGroupDetails()
            }
            2 -> {
                (fragment.activity as MainActivity).sendTrackingEvent(
                    "TOOLBR", "CART",
                    fragment.getCurrentState().collectionId.toString(), fragment.getCurrentState().group.groupId.toString())
                // The tracking event is sent before navigation is attempted.
                navigateSafe(NavControllerHelper.findNavController(fragment), CatalogDetailsToShoppingCartAction())
            }
            // Ids 3 and 4 run identical code: the same tracking labels and the same share-all
            // action, built from the selected product index, the current group and the catalog
            // details.
            3 -> {
                (fragment.activity as MainActivity).sendTrackingEvent(
                    "FOOTER", "SHARE", fragment.getCurrentState().collectionId.toString(),
                    fragment.getCurrentState().group.groupId.toString())
                navigateSafe(NavControllerHelper.findNavController(fragment),
                    CatalogShareAllAction(
                        fragment.selectedProductIndex,
                        fragment.getCurrentState().group,
                        fragment.catalogDetails
                    )
                )
            }
            4 -> {
                (fragment.activity as MainActivity).sendTrackingEvent(
                    "FOOTER", "SHARE", fragment.getCurrentState().collectionId.toString(),
                    fragment.getCurrentState().group.groupId.toString())
                navigateSafe(NavControllerHelper.findNavController(fragment),
                    CatalogShareAllAction(
                        fragment.selectedProductIndex,
                        fragment.getCurrentState().group,
                        fragment.catalogDetails
                    )
                )
            }
            // Ids 5 and 6 both open group details for the current group and differ only in the
            // second tracking label, NAME versus IMAGE.
            5 -> {
                (fragment.activity as MainActivity).sendTrackingEvent(
                    "GRPDTL", "NAME", fragment.getCurrentState().collectionId.toString(),
                    fragment.getCurrentState().group.groupId.toString())
                navigateSafe(NavControllerHelper.findNavController(fragment),
                    GroupDetailsDirections.actionToGroupDetails(fragment.getCurrentState().group)
                )
            }
            6 -> {
                (fragment.activity as MainActivity).sendTrackingEvent(
                    "GRPDTL", "IMAGE", fragment.getCurrentState().collectionId.toString(),
                    fragment.getCurrentState().group.groupId.toString())
                navigateSafe(NavControllerHelper.findNavController(fragment),
                    GroupDetailsDirections.actionToGroupDetails(fragment.getCurrentState().group)
                )
            }
            7 -> {
                (fragment.activity as MainActivity).sendTrackingEvent(
                    "CTLDTL", "CPDESC", fragment.getCurrentState().collectionId.toString(),
                    fragment.getCurrentState().group.groupId.toString())
                fragment.copyCatalogDescription()
            }
            8 -> {
                // A visitor sends no tracking event and does not share to chat; actionType is set
                // first so the value is already in place when the reseller sheet is shown.
                if (fragment.getCurrentState().group.isVisitor)
                {
                    fragment.actionType = ActionType.USER_GROUP_ACTIVITY_CHAT_CATALOG_DETAILS
                    fragment.showBecomeResellerBottomSheet()
                }
                else{
                    (fragment.activity as MainActivity).sendTrackingEvent(
                        "CHATBT", "CHAT", fragment.getCurrentState().collectionId.toString(),
                        fragment.getCurrentState().group.groupId.toString())
                    fragment.shareToChat()
                }
            }
            9 -> {
                (fragment.activity as MainActivity).sendTrackingEvent(
                    "CTLIMG", "LIKE", fragment.getCurrentState().collectionId.toString(),
                    fragment.getCurrentState().group.groupId.toString())
                // The liked check is keyed by the catalog's collectionId. If it is already
                // present, only a toast appears and nothing is recorded, so repeated taps do not
                // record the like again.
                if (fragment.likedCatalogs.containsKey(fragment.catalogDetails.collectionId))
                {
                    showToast(fragment.requireContext(), R.drawable.ic_heart_outline, "Already liked")
                } else {
                    fragment.catalogViewModel.recordAction(ActionType.USER_GROUP_ACTIVITY_LIKE, fragment.catalogDetails)
                    showToast(fragment.requireContext(), R.drawable.ic_heart_outline, "Added to liked catalogs")

                    // Only the newly liked path swaps the logo image; the already-liked path
                    // leaves it unchanged.
                    fragment._binding.logoImage.setImageResource(R.drawable.wishlist_small_new)
                }
            }
            10 -> {
                (fragment.activity as MainActivity).sendTrackingEvent(
                    "CTLIMG", "SHREAL", fragment.getCurrentState().collectionId.toString(),
                    fragment.getCurrentState().group.groupId.toString())
                // The recorded id is the state's catalog collectionId when catalog is non-null;
                // otherwise it falls back to the state's own collectionId.
                fragment.groupMemberViewModel.insertAction(ActionType.USER_GROUP_SHARE_OT_DETAILS, fragment.getCurrentState().catalog?.collectionId ?: fragment.getCurrentState().collectionId)

                navigateSafe(NavControllerHelper.findNavController(fragment),
                    CatalogShareAllAction(
                        fragment.selectedProductIndex, fragment.getCurrentState().group, fragment.catalogDetails
                    )
                )
            }
            11 -> {
                // isReviewMode chooses between the review sheet and the comment sheet; both
                // receive the catalog details converted with catalogToNewGroup for the current
                // group.
                if (fragment.isReviewMode) {
                    fragment.showAddReviewBottomSheet(fragment.catalogDetails.catalogToNewGroup(fragment.getCurrentState().group))
                } else {
                    fragment.showAddCommentBottomSheet(fragment.catalogDetails.catalogToNewGroup(fragment.getCurrentState().group))
                }
            }
            12 -> {
                fragment.placeOrder(true)
            }
            13 -> {
                fragment.placeOrder(true)
            }
            14 -> {
                fragment.placeOrder(false)
            }
            15 -> {
                // Id 15 always opens the review sheet, whatever isReviewMode holds.
                fragment.showAddReviewBottomSheet(fragment.catalogDetails.catalogToNewGroup(fragment.getCurrentState().group))
            }
            else -> {
                fragment.showAddCommentBottomSheet(fragment.catalogDetails.catalogToNewGroup(fragment.getCurrentState().group))
            }
        }
    }

    // endregion
}
