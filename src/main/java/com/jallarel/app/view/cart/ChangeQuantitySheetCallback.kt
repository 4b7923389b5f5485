/*
 * Fills a bottom sheet that changes either the size or the quantity of one cart line, chosen by
 * the fragment's isSizeSelection flag. Stock details come from the adapter's productDetailsByKey
 * map under a productId_size key. If no entry is found, the sheet is shown with only its close
 * handler. A new SizeAdapter is stored in the fragment's sizeAdapter and bound to the sheet's
 * list. The confirm button reads the fragment's selectedSizePosition or
 * selectedSizeQuantityPosition at the moment it is tapped, then hands the updated line to the
 * adapter.
 */
package com.jallarel.app.view.cart

import adapters.SizeAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.model.source.local.entity.collections.QuantityInfo
import com.jallarel.app.model.source.local.entity.order.ShoppingCart
import com.jallarel.app.view.group.catalog.LinearLayoutSmoothManager
import app.res.ViewIds

class ChangeQuantitySheetCallback(
    arity: Int, private val receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int
) : Function2<BottomSheetDialog, Any?, Unit> {
    override fun invoke(sheet: BottomSheetDialog, item: Any?): Unit {
        val frag = receiver as ShoppingCartFragment
        val cart = item as ShoppingCart
        frag.run {
            sheet.findViewById<ImageView>(ViewIds.dismiss)?.setOnClickListener {
                sheet.dismiss()
            }
            val sizes = mutableListOf<QuantityInfo>()
            // Example: productId 42 and size "M" give the key "42_M"; entries stored under any
            // other format are not found.
            val key = cart.productId.toString() + "_" + cart.size
            if (shoppingCartAdapter.productDetailsByKey.containsKey(key)) {
                val productDetails = shoppingCartAdapter.productDetailsByKey[key]
                if (productDetails != null) {
                    val sizeStockList = productDetails.stockInfo

                    for (size in sizeStockList.indices) {
                        // The size compared is that of cartItems[selectedPosition], not of the
                        // cart argument. The bounds check keeps an out-of-range selectedPosition
                        // from throwing and leaves the choices empty.
                        if (selectedPosition < cartItems.size &&
                            cartItems[selectedPosition].size == sizeStockList[size].size
                        ) {
                            // At most 10 quantities are offered, fewer when less stock is available
                            if (sizeStockList[size].quantityAvl > 10) {
                                // Example: with 25 in stock the choices are 1 to 10; with 4 in
                                // stock they are 1 to 4. Stock of zero or less gives an empty
                                // range and no choices. The line's current quantity is the one
                                // marked selected.
                                for (quantity in 1..10) {
                                    sizes.add(
                                        QuantityInfo(
                                            cart.quantity == quantity,
                                            quantity.toString()
                                        )
                                    )
                                }
                            } else {
                                for (quantity in 1..sizeStockList[size].quantityAvl) {
                                    sizes.add(
                                        QuantityInfo(
                                            cart.quantity == quantity,
                                            quantity.toString()
                                        )
                                    )
                                }
                            }
                            // Only the first stock entry whose size matches is used.
                            break
                        }
                    }
                    val lm = LinearLayoutSmoothManager(0, false)
                    val bottomSheetRV = sheet.findViewById<RecyclerView>(ViewIds.rvBottomSheet)
                    if (bottomSheetRV != null) {
                        bottomSheetRV.layoutManager = lm
                    }
                    if (isSizeSelection) {
                        sheet.findViewById<TextView>(ViewIds.tittle)?.text = "Select Size"
                        val sizeStocks = productDetails.stockInfo
                        // Size mode passes null in place of the quantity choices, so the list
                        // built above is used only in quantity mode.
                        sizeAdapter = SizeAdapter(
                            requireContext(), sizeStocks, null, this@run
                        )
                        sheet.findViewById<TextView>(ViewIds.button)?.setOnClickListener {
                            // selectedSizePosition indexes stockInfo directly, so it must be
                            // within that list when the button is tapped.
                            cart.size = productDetails.stockInfo[selectedSizePosition].size
                            cart.groupId =
                                productDetails.stockInfo[selectedSizePosition].groupId
                            shoppingCartAdapter.onUpdateSize(cart = cart)
                            sheet.dismiss()
                        }
                    } else {
                        sheet.findViewById<TextView>(ViewIds.tittle)?.text = "Select Quantity"
                        val sizeStocks = productDetails.stockInfo
                        sizeAdapter = SizeAdapter(
                            requireContext(), sizeStocks, sizes, this@run
                        )
                        sheet.findViewById<TextView>(ViewIds.button)?.setOnClickListener {
                            // selectedSizeQuantityPosition is zero-based, so position 2 gives
                            // quantity 3. The out-of-stock markers are cleared before the adapter
                            // is told.
                            cart.stockType = 0
                            cart.hasOutOfStock = false
                            cart.quantity = selectedSizeQuantityPosition + 1
                            shoppingCartAdapter.onUpdateQuantity(cart = cart)
                            sheet.dismiss()
                        }
                    }
                    sheet.findViewById<RecyclerView>(ViewIds.rvBottomSheet)?.adapter = sizeAdapter
                    sizeAdapter.notifyDataSetChanged()
                }
            }
            sheet.show()
        }
    }
}

/** The sheet redraws the screen's size adapter, which stays null until a sheet has built one. */
internal fun SizeAdapter?.notifyDataSetChanged() {
    // The safe call does nothing on null. On a non-null adapter this call resolves to the member
    // notifyDataSetChanged, because a member wins over an extension, so it does not recurse.
    this?.notifyDataSetChanged()
}
