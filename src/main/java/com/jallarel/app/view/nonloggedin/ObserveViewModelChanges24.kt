/*
 * Mirrors the shopping cart into the fragment. A non-empty cart shows its item count on the cart
 * badge and copies the collection, group, image and price fields of the first entry.
 */
package com.jallarel.app.view.nonloggedin

import android.view.View
import com.jallarel.app.model.source.local.entity.order.ShoppingCart
import util.NumberUtils

internal class ObserveViewModelChanges24(
    private val fragment: CatalogDetailsFragmentNonLoggedIn,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // The cast is non-null, so a null value throws instead of being skipped.
        val list = value as List<ShoppingCart>
        list.size

        if (list.isNotEmpty()) {
            fragment._binding.pageBinding.cartIcon.q.visibility = View.VISIBLE
            fragment._binding.pageBinding.cartIcon.q.text = list.size.toString()
            fragment.collectionId = list.get(0).collectionId
            fragment.collectionTitle = list.get(0).collectionTitle
            fragment.groupName = list.get(0).groupName
            fragment.groupId = list.get(0).groupId
            fragment.imageUrl = list.get(0).imageUrl
            // Prices are passed through NumberUtils.format and stored as strings.
            fragment.startingPrice = NumberUtils.format(list.get(0).startingPrice).toString()
            fragment.maxMrp = NumberUtils.format(list.get(0).maxMrp).toString()
        } else {
            // An empty cart hides the badge and resets only the ids to 0. Titles, image and prices
            // keep their previous values.
            fragment._binding.pageBinding.cartIcon.q.visibility = View.GONE
            fragment.groupId = 0
            fragment.collectionId = 0
        }
    }
}
