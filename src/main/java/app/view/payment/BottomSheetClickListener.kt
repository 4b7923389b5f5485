/*
 * Handles the two buttons of the bottom sheet that offers to replace the cart on the add-to-cart
 * screen. Both paths send a RECART tracking event through MainActivity and dismiss the sheet. The
 * replace path then clears the cart, checks the chosen size, adds this product with its return
 * choice and logs an add-to-cart app event, writing cartReplaced and returnSelectionStatus back to
 * the fragment.
 */
package app.view.payment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.model.source.local.entity.collections.SizeInfo
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.cart.AddToCartFragment

// kind 0 keeps the current cart; any other kind replaces it with this product.
class BottomSheetClickListener(
    val fragment: AddToCartFragment,
    val bottomSheet: BottomSheetDialog,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // The cast to MainActivity throws if the fragment has no activity or is hosted by
            // another one, so clicks must arrive while the fragment is attached to MainActivity.
            0 -> {
                (fragment.activity as MainActivity).sendTrackingEvent(
                    "RECART", "LATER",
                    fragment.args.catalog.sourceCatalogId.toString(),
                    fragment.args.group.groupId.toString()
                )

                bottomSheet.dismiss()
            }
            else -> {
                (fragment.activity as MainActivity).sendTrackingEvent(
                    "RECART", "REPLAC",
                    fragment.args.catalog.sourceCatalogId.toString(),
                    fragment.args.group.groupId.toString()
                )

                // Order matters: the cart is cleared and cartReplaced is set before the size
                // check, so both happen even if no item is added afterwards.
                bottomSheet.dismiss()
                fragment.shoppingCartViewmodel.clearCart()
                fragment.cartReplaced = true

                var selectedSizeInfo: SizeInfo? = null
                var noAvailableSize = true
                // When the product asks for availability, no size is read; selectedSizeInfo stays
                // null and the add goes ahead with it.
                if (!fragment.args.productSizeInfo.askForAvailability) {
                    val adapter = fragment.sizeAdapter
                    val position = adapter.selectedSizePosition
                    val currentObj = adapter.sizeInfo[position]
                    selectedSizeInfo = currentObj
                    // An entry with a name and zero quantity blocks the add. The placeholder
                    // "Select Size" gets a prompt, and any other size gets a stock message. An
                    // entry with an empty size name passes even at zero quantity.
                    if (selectedSizeInfo.size.isNotEmpty() &&
                        selectedSizeInfo.quantityAvl == 0) {
                        if (selectedSizeInfo.size == "Select Size") {
                            Toast.makeText(
                                fragment.context, "Please select a size for your order.",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            Toast.makeText(
                                fragment.context, "Quantities for this size are not available.",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        noAvailableSize = false
                    }
                } else {
                    noAvailableSize = false
                }
                if (!noAvailableSize) {
                    // An empty-cart status is turned into genuine return before the add, so this
                    // call never stores the item with the empty-cart status.
                    if (fragment.returnSelectionStatus == AddToCartFragment.ReturnSelectionStatus.EMPTY_CART.value) {
                        fragment.returnSelectionStatus = AddToCartFragment.ReturnSelectionStatus.GENUINE_RETURN_SELECTED.value
                    }
                    // Only an easy-return choice carries an amount. For example, easy return with
                    // catalogEasyReturn null passes 0, and genuine return always passes 0.
                    val isEasyReturn = fragment.returnSelectionStatus == AddToCartFragment.ReturnSelectionStatus.EASY_RETURN_SELECTED.value
                    fragment.shoppingCartViewModel.addToCart(
                        fragment.args.catalog.groupId,
                        fragment.args.catalog.groupName,
                        fragment.args.catalog.collectionTitle,
                        fragment.args.productId,
                        selectedSizeInfo,
                        fragment.args.catalog.isHidden,
                        fragment.args.productSizeInfo.askForAvailability,
                        fragment.args.catalog.collectionId, fragment.args.imageUrl,
                        fragment.args.catalog.sourceCatalogId,
                        fragment.args.group.verificationType,
                        fragment.args.cashbackPerOrder, fragment.args.catalog.startingPrice,
                        fragment.args.catalog.maxMrp, fragment.args.margin,
                        fragment.returnSelectionStatus, if(isEasyReturn) fragment.args.catalogEasyReturn?.easyReturnAmount ?: 0 else 0
                    )
                }
                // This app event is logged on every replace click, including when the size check
                // stopped the add. It reports the first product's price, so products must not be
                // empty.
                val params = Bundle()
                params.putString("fb_currency", "INR")
                params.putString("fb_num_items", "1")
                fragment.appEventsLogger.logEvent(
                    "fb_mobile_add_to_cart",
                    fragment.args.catalog.products[0].price.toDouble(), params
                )
            }
        }
    }
}
