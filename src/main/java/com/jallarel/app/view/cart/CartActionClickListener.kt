/*
 * Handles two click roles picked by viewObjectId: with 0 it runs add-to-cart on an
 * AddToCartFragment, and any other value opens the offer-applied bottom sheet on a
 * ShoppingCartFragment. The add path reads the fragment's size adapter, cart arguments and return
 * selection. It checks the selected size, settles the return option, and then either asks to
 * replace the cart or passes the item to the shopping cart view model. It then logs an add-to-cart
 * event. The fragment must match the id, or the cast throws ClassCastException.
 */
package com.jallarel.app.view.cart

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.collections.SizeInfo
import com.jallarel.app.view.showBottomSheet

class CartActionClickListener(val viewObject: Fragment, val viewObjectId: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (viewObjectId) {
            0 -> {
                val fragment = viewObject as AddToCartFragment
                // The flag is set on every click of this branch, before any check, so it is true
                // even when the add is refused below.
                fragment.addToCartClicked = true
                val sizeInfo: SizeInfo?
                val isSizeUnavailable: Boolean
                // A size only has to be picked when availability is not asked for
                if (!fragment.cartArgs.catalogSettings.askForAvailability) {
                    val sizeAdapter = fragment.sizeAdapter
                    // The adapter's current selection decides which SizeInfo is checked here and
                    // later sent to addToCart.
                    sizeInfo = sizeAdapter.sizes[sizeAdapter.selectedPosition]
                    // An empty size string counts as no size requirement and passes, while a named
                    // size with quantityAvl of 0 blocks the add. Example: size "M" with
                    // quantityAvl 0 shows the unavailable toast, but size "" with quantityAvl 0
                    // goes on.
                    if (sizeInfo.size.isNotEmpty() && sizeInfo.quantityAvl == 0) {
                        // The placeholder entry reads "Select Size", so reaching it means nothing
                        // was picked yet, not that a real size is out of stock.
                        if (sizeInfo.size == "Select Size") {
                            Toast.makeText(fragment.context, "Please select a size for your order.", Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(fragment.context, "Quantities for this size are not available.", Toast.LENGTH_SHORT).show()
                        }
                        isSizeUnavailable = true
                    } else {
                        isSizeUnavailable = false
                    }
                } else {
                    // When availability is asked for, no size is sent and this step never blocks
                    // the add.
                    sizeInfo = null
                    isSizeUnavailable = false
                }
                if (!isSizeUnavailable) {
                    // Only an unset status is filled in, and a status already chosen earlier is
                    // kept as it is.
                    if (fragment.returnSelectionStatus == AddToCartFragment.ReturnSelectionStatus.EMPTY_CART.value) {
                        val easyReturn = fragment.cartArgs.easyReturn
                        // Easy return is chosen only when easyReturn exists and is available; a
                        // null easyReturn falls back to genuine return.
                        fragment.returnSelectionStatus = if (easyReturn != null && easyReturn.easyReturnAvailable) {
                            AddToCartFragment.ReturnSelectionStatus.EASY_RETURN_SELECTED.value
                        } else {
                            AddToCartFragment.ReturnSelectionStatus.GENUINE_RETURN_SELECTED.value
                        }
                    }
                    // The cart already holds items with another return option
                    if (fragment.cartItemCount > 0 && fragment.returnSelectionStatus != fragment.cartReturnSelectionStatus) {
                        // Mixing return options is refused: the replace-item sheet hands control
                        // to showBottomSheetReplaceCart instead of adding. Example: a cart of 2
                        // items whose status differs shows the sheet, while a cart count of 0
                        // always goes to addToCart.
                        showBottomSheet(
                            null,
                            AppResources.replace_item_bottomsheet,
                            fragment.requireActivity(),
                            fragment::showBottomSheetReplaceCart
                        )
                    } else {
                        fragment.shoppingCartViewModel.addToCart(
                            fragment.cartArgs.collection.groupId,
                            fragment.cartArgs.collection.groupName,
                            fragment.cartArgs.collection.collectionTitle,
                            fragment.cartArgs.productId,
                            sizeInfo,
                            fragment.cartArgs.collection.isHidden,
                            fragment.cartArgs.catalogSettings.askForAvailability,
                            fragment.cartArgs.collection.collectionId,
                            fragment.cartArgs.productImage,
                            fragment.cartArgs.collection.sourceCatalogId,
                            fragment.cartArgs.group.verificationType,
                            fragment.cartArgs.sellerId,
                            fragment.cartArgs.collection.startingPrice,
                            fragment.cartArgs.collection.maxMrp,
                            fragment.cartArgs.shippingCharge,
                            fragment.returnSelectionStatus,
                            if (fragment.returnSelectionStatus == AddToCartFragment.ReturnSelectionStatus.EASY_RETURN_SELECTED.value) {
                                // An amount is sent only for easy return, and it is 0 when
                                // easyReturn is null or another option is selected.
                                fragment.cartArgs.easyReturn?.easyReturnAmount ?: 0
                            } else {
                                0
                            }
                        )
                    }
                }
                // This event is reached on each click in this branch, whether the item was added,
                // refused or sent to the replace sheet. The price comes from the collection's
                // first product.
                val bundle = Bundle()
                bundle.putString("fb_currency", "INR")
                bundle.putString("fb_num_items", "1")
                val appEventsLogger = fragment.appEventsLogger
                val price = fragment.cartArgs.collection.products[0].price.toDouble()
                appEventsLogger.logEvent("fb_mobile_add_to_cart", price, bundle)
            }
            else -> {
                // Every id other than 0 lands here, so the listener must then hold a
                // ShoppingCartFragment.
                val fragment = viewObject as ShoppingCartFragment
                showBottomSheet(
                    null,
                    AppResources.offer_applied_bottomsheet,
                    fragment.requireActivity(),
                    fragment::offerBottomSheet
                )
            }
        }
    }
}
