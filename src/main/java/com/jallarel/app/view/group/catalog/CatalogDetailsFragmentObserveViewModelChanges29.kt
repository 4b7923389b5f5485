/*
 * Reacts to the shopping cart list. A non-empty cart takes its return choice, badge count and
 * collection details from its first entry. An empty cart resets them and hides the badge.
 */
package com.jallarel.app.view.group.catalog

import android.view.View
import androidx.appcompat.widget.I0
import android.widget.TextView
import com.jallarel.app.model.source.local.entity.order.ShoppingCart
import com.jallarel.app.view.cart.AddToCartFragment
import util.NumberUtils
import kotlin.jvm.internal.Lambda

internal class CatalogDetailsFragmentObserveViewModelChanges29(private val fragment: CatalogDetailsFragment) : Lambda<Any?>(1),
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val carts = p1 as List<ShoppingCart>
        carts.size
        if (carts.isNotEmpty()) {
            // Only the first cart decides the return selection: easyReturnSelected picks easy
            // return, and anything else picks genuine return.
            fragment.returnSelectionStatus = if (carts[0].easyReturnSelected) {
                AddToCartFragment.ReturnSelectionStatus.EASY_RETURN_SELECTED.value
            } else {
                AddToCartFragment.ReturnSelectionStatus.GENUINE_RETURN_SELECTED.value
            }
            ((fragment._binding.cartLayout.cartBadge as I0).q as TextView).visibility = View.VISIBLE
            ((fragment._binding.cartLayout.cartBadge as I0).q as TextView).text = carts.size.toString()
            // The collection, group, image and prices are copied from the first entry; the prices
            // are rounded with NumberUtils.roundPrice and stored as text.
            fragment.cartIndex = carts[0].collectionId
            fragment.cartCollectionTitle = carts[0].collectionTitle
            fragment.cartGroupName = carts[0].groupName
            fragment.cartGroupId = carts[0].groupId
            fragment.sourceName = carts[0].imageUrl
            fragment.cartStartingPrice =
                NumberUtils.roundPrice(carts[0].startingPrice).toString()
            fragment.defaultText =
                NumberUtils.roundPrice(carts[0].maxMrp).toString()
        } else {
            // An empty cart marks EMPTY_CART and zeroes the group and collection ids; the other
            // cart fields keep their earlier values.
            fragment.returnSelectionStatus =
                AddToCartFragment.ReturnSelectionStatus.EMPTY_CART.value
            fragment.cartGroupId = 0
            fragment.cartIndex = 0
            ((fragment._binding.cartLayout.cartBadge as I0).q as TextView).visibility = View.GONE
        }
        return Unit
    }
}
