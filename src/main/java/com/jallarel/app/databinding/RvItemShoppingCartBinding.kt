/*
 * Holds one cart row's views so the cart adapter can show an item and wire up its remove control.
 * inflate builds the row unattached, adds it to the parent only when asked, and resolves each
 * child by id. The constructor is public, so a binding can also be put together from views found
 * elsewhere.
 */
package com.jallarel.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.jallarel.app.R

/** Binding of rv_item_shopping_cart, one cart item: image, catalog and seller, size and quantity, price, notes and remove. */
class RvItemShoppingCartBinding(
    private val rootView: View,
    val productImage: ImageView,
    val catalogName: TextView,
    val sellerName: TextView,
    val sizeQuantity: TextView,
    val quantity: TextView,
    val price: TextView,
    val additionalNotes: TextView,
    val removeProduct: View,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RvItemShoppingCartBinding {
            val root = inflater.inflate(R.layout.rv_item_shopping_cart, parent, false)
            if (attachToParent) parent?.addView(root)
            // removeProduct is kept as a plain View, so any view type can serve under that id.
            return RvItemShoppingCartBinding(
                root,
                root.findViewById(R.id.product_image),
                root.findViewById(R.id.catalog_name),
                root.findViewById(R.id.seller_name),
                root.findViewById(R.id.size_quantity),
                root.findViewById(R.id.quantity),
                root.findViewById(R.id.price),
                root.findViewById(R.id.additional_notes),
                root.findViewById(R.id.remove_product),
            )
        }
    }
}
