/*
 * Routes a click to one of several actions fixed by kind at construction. For the fragment kinds,
 * a tracking event goes first through the hosting MainActivity. A group action is then recorded,
 * or a bottom sheet opened, or both. The sheet's views are filled by a method reference bound to
 * the fragment. The adapter kind only opens an alert dialog whose content the adapter inflates.
 */
package com.jallarel.app.view.group.catalog

import app.catalog.adapter.GroupCatalogAdapter
import app.res.LayoutIds
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import android.view.View

/**
 * One listener for several clicks, chosen by kind. Kinds 0–3 require target to be a
 * CatalogDetailsFragment. Any other kind requires a GroupCatalogAdapter. A mismatched target makes the
 * cast throw.
 */
class CatalogDetailsClickListener(val target: Any, val kind: Int) : View.OnClickListener
{

    // The cast of fragment.activity to MainActivity throws if the fragment is detached or hosted
    // by another activity, so the listener must only fire while the fragment is attached.
    override fun onClick(v: View?) {
        when (kind) {
            // Records the share action before the margin sheet opens; the sheet receives the
            // fragment's args as its data.
            0 -> {
                val fragment = target as CatalogDetailsFragment
                (fragment.activity as MainActivity).sendTrackingEvent(
                    "CTLIMG",
                    "SHREWA",
                    fragment.args.catalogId.toString(),
                    fragment.args.group.groupId.toString()
                )
                // The action is keyed by the catalog's collectionId when args carry a catalog,
                // otherwise by catalogId; for example, a null catalog with catalogId 42 records
                // against 42.
                fragment.groupMemberViewModel.insertAction(
                    ActionType.USER_GROUP_SHARE_WA_DETAILS,
                    fragment.args.catalog?.collectionId ?: fragment.args.catalogId
                )
                // inflateAddMarginSheet fills the sheet's views once ViewUtils has built it from
                // the layout.
                ViewUtils.showBottomSheet(
                    fragment.args,
                    LayoutIds.bottomsheet_add_margin,
                    fragment.requireActivity(),
                    fragment::inflateAddMarginSheet
                )
            }

            // Passes the offers' offerJson to discountBottomsheet as the sheet's data.
            1 -> {
                val fragment = target as CatalogDetailsFragment
                (fragment.activity as MainActivity).sendTrackingEvent(
                    "OFRDTL",
                    "COUPON",
                    fragment.args.catalogId.toString(),
                    fragment.args.group.groupId.toString()
                )
                ViewUtils.showBottomSheet(
                    fragment.catalogOffers.offerJson,
                    LayoutIds.bottomsheet_discount,
                    fragment.requireActivity(),
                    fragment::discountBottomsheet
                )
            }

            // Does exactly what kind 1 does: the same tracking event and the same discount sheet.
            2 -> {
                val fragment = target as CatalogDetailsFragment
                (fragment.activity as MainActivity).sendTrackingEvent(
                    "OFRDTL",
                    "COUPON",
                    fragment.args.catalogId.toString(),
                    fragment.args.group.groupId.toString()
                )
                ViewUtils.showBottomSheet(
                    fragment.catalogOffers.offerJson,
                    LayoutIds.bottomsheet_discount,
                    fragment.requireActivity(),
                    fragment::discountBottomsheet
                )
            }

            // Unlike kind 0, the action is recorded after the sheet is opened rather than before.
            3 -> {
                val fragment = target as CatalogDetailsFragment
                (fragment.activity as MainActivity).sendTrackingEvent(
                    "PRCSEC",
                    "COMPRC",
                    fragment.args.catalogId.toString(),
                    fragment.args.group.groupId.toString()
                )
                // The price info sheet gets no data object; priceInfoBottomSheet works from the
                // fragment alone.
                ViewUtils.showBottomSheet(
                    null,
                    LayoutIds.price_info_bottomsheet,
                    fragment.requireActivity(),
                    fragment::priceInfoBottomSheet
                )
                fragment.groupMemberViewModel.insertAction(
                    ActionType.USER_GROUP_I_DETAILS,
                    fragment.args.catalog?.collectionId ?: fragment.args.catalogId
                )
            }

            else -> {
                // Every kind other than 0–3 lands here, including negative values.
                val adapter = target as GroupCatalogAdapter
                // The button callback does nothing, so the dialog only closes as the dialog itself
                // allows; inflateDirectPricesPopup fills its views from the adapter's context.
                ViewUtils.showAlertDialog(
                    1,
                    LayoutIds.direct_prices_popup,
                    "Great!", "", "", "",
                    adapter.context,
                    { _, _ -> },
                    adapter::inflateDirectPricesPopup
                )
            }
        }
    }
}
