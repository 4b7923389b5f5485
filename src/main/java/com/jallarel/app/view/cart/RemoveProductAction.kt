/*
 * Fills a removal-confirmation bottom sheet for one ShoppingCart item with its price, image,
 * collection and group names, and button text, then shows it. The title and later views get
 * dismiss listeners, and the submit button gets a listener holding the fragment and item. The
 * displayed price is picked from four branches. They cover whether the fragment's discountValue
 * applies and whether easy return was selected.
 */
package com.jallarel.app.view.cart

import com.google.android.material.bottomsheet.BottomSheetDialog
import app.res.ViewIds
import app.util.text.CommonHelpers
import app.view.payment.CartItemClickListener
import app.view.payment.DismissSheetClickListener
import android.widget.ImageView
import android.widget.TextView
import android.view.View
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.UserStatus
import com.jallarel.app.model.source.local.entity.order.ShoppingCart
import com.jallarel.app.view.ViewUtils
import org.apache.commons.text.StringEscapeUtils

class RemoveProductAction(receiver : ShoppingCartFragment)
    : Function2<@ParameterName(name = "bottomSheet") BottomSheetDialog, @ParameterName(name = "item") Any?, Unit>{
    val receiver = receiver
    override fun invoke(bottomSheet: BottomSheetDialog, item: Any?) {
        // The cast throws if item is null or not a ShoppingCart, so nothing is shown for other
        // item types.
        val selectedItem = item as ShoppingCart
        // The same tittle view receives a dismiss listener further down.
        bottomSheet.findViewById<TextView>(ViewIds.tittle)?.text = "Remove Item"
        // New users and verified owners see the price with their discount applied
        if(receiver.loginRepository.getIsNewUser() || receiver.accountRepository.getOwnerStatus() == UserStatus.VERIFIED.value){
            if (selectedItem.easyReturnSelected)
            {
                bottomSheet.findViewById<TextView>(ViewIds.price)?.let {
                    // Example: startingPrice 500 + easyReturnAmount 50 − discountValue 100 shows
                    // ₹450; toInt() drops any fractional part.
                    CommonHelpers.setStringIntText("₹", (selectedItem.startingPrice + selectedItem.easyReturnAmount -receiver.discountValue).toInt(), it)
                }
            }else{
                bottomSheet.findViewById<TextView>(ViewIds.price)?.let {
                    // Example: startingPrice 500 − discountValue 100 shows ₹400.
                    CommonHelpers.setStringIntText("₹", (selectedItem.startingPrice -receiver.discountValue).toInt(), it)
                }
            }
        }else{
            // Without the discount, easy return still adds its amount. For example, startingPrice
            // 500 + easyReturnAmount 50 shows ₹550.
            if (selectedItem.easyReturnSelected)
            {
                bottomSheet.findViewById<TextView>(ViewIds.price)?.let {
                    CommonHelpers.setStringIntText("₹", (selectedItem.startingPrice + selectedItem.easyReturnAmount).toInt(), it)
                }
            }else{
                bottomSheet.findViewById<TextView>(ViewIds.price)?.let {
                    CommonHelpers.setStringIntText("₹", (selectedItem.startingPrice).toInt(), it)
                }
            }

        }
        // Every branch shows a single computed price, so the priceCut view is hidden regardless of
        // discount.
        bottomSheet.findViewById<TextView>(ViewIds.priceCut)?.visibility = View.GONE
        bottomSheet.findViewById<ImageView>(ViewIds.itemImage)?.let {
            // Glide loads the image asynchronously and crops it to fill the view. requireActivity
            // throws if the fragment is no longer attached.
            GlideApp.with(receiver.requireActivity()).load(selectedItem.imageUrl).centerCrop().into(it)
        }
        bottomSheet.findViewById<TextView>(ViewIds.view2)?.text = "Are you sure you want to remove this item from your cart?"
        bottomSheet.findViewById<TextView>(ViewIds.submit_btn)?.text = "YES, REMOVE"
        // The formatted title is Java-unescaped, so sequences such as a backslash-n become real
        // characters, and then outer whitespace is trimmed.
        bottomSheet.findViewById<TextView>(ViewIds.catalogName)?.text = StringEscapeUtils.unescapeJava(ViewUtils.formatText(selectedItem.collectionTitle)).trim()
        bottomSheet.findViewById<TextView>(ViewIds.name)?.text = StringEscapeUtils.unescapeJava(ViewUtils.formatText(selectedItem.groupName)).trim()
        bottomSheet.findViewById<TextView>(ViewIds.tittle)?.setOnClickListener(DismissSheetClickListener(bottomSheet,11))
        bottomSheet.findViewById<TextView>(ViewIds.later)?.setOnClickListener(DismissSheetClickListener(bottomSheet,12))
        // Only the submit button's listener holds the fragment and the item, so removal goes
        // through it, while the other two listeners only dismiss.
        bottomSheet.findViewById<TextView>(ViewIds.submit_btn)?.setOnClickListener(CartItemClickListener(bottomSheet,receiver,selectedItem))
        // Shown last so the sheet appears with every view already filled and wired.
        bottomSheet.show()
    }
}
