/*
 * Routes a click on a cart row to one of three bottom sheets on the adapter's fragment, picked by
 * viewObjectId. With 0 it opens the recycler-view sheet for size changes, with 1 the instruction
 * text sheet, and any other value opens the replace-item sheet wired to RemoveProductAction. Each
 * branch records position in the fragment's selectedPosition before the sheet opens and passes the
 * ShoppingCart row as the sheet's data.
 */
package com.jallarel.app.view.cart

import android.view.View
import app.res.AppResources
import app.view.payment.ShoppingCartAdapter
import com.jallarel.app.model.source.local.entity.order.ShoppingCart
import com.jallarel.app.view.showBottomSheet

class CartItemClickListener(val holder : ShoppingCartAdapter , val shoppingCart: ShoppingCart, val position: Int, val viewObjectId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (viewObjectId) {
            0 -> {
                holder.fragment.run {
                    this.selectedPosition = position
                    // Only this branch clears isRemoveProduct, so the size sheet opens in
                    // non-remove mode; the other branches leave the flag as it was.
                    this.isRemoveProduct = false
                    // The callback gets the fragment, its class, and the name and signature of
                    // changeSizeBottomSheet as the method to run.
                    showBottomSheet(shoppingCart, AppResources.LayoutIds.bottomsheet_recyclerview, requireActivity(), ChangeQuantitySheetCallback(2, this, ShoppingCartFragment::class.java, "changeSizeBottomSheet", "changeSizeBottomSheet(Lcom/google/android/material/bottomsheet/BottomSheetDialog;Ljava/lang/Object;)V", 0))
                }

            }
            1 -> {
                holder.fragment.run {
                    this.selectedPosition = position
                    // This works the same way as the size sheet, but the callback names
                    // instructionBottomSheet and the flag is left untouched.
                    showBottomSheet(shoppingCart, AppResources.LayoutIds.bottomsheet_edittext, requireActivity(), AddInstructionsSheetCallback(2, this, ShoppingCartFragment::class.java, "instructionBottomSheet", "instructionBottomSheet(Lcom/google/android/material/bottomsheet/BottomSheetDialog;Ljava/lang/Object;)V", 0))
                }
            }
            else -> {
                holder.fragment.run {
                    this.selectedPosition = position
                    showBottomSheet(shoppingCart, AppResources.LayoutIds.replace_item_bottomsheet, requireActivity(), RemoveProductAction(this))
                }
            }
        }
    }
}
