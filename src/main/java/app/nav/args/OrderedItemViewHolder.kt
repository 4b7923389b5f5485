/*
 * Fills one ordered-item row from the first product of a list, overriding populateItems from
 * DrawableCompatUtils. Text views get the product and manufacturer names, size and quantity labels
 * with a semibold font span, and the order amount in rupees, while Glide loads the image into the
 * logo view. The separator's visibility comes from the hideSeparator flag fixed at construction.
 * Each call sets new click listeners, which reach the order listener through the owner adapter.
 */
package app.nav.args

import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.jalrinia.DrawableCompatUtils
import com.jallarel.app.R
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.order.OrderedItemsItem

class OrderedItemViewHolder(
    private val owner: OrderListAdapter, itemView: View,
    private val hideSeparator: Boolean
) : DrawableCompatUtils() {
    private val logoView: ImageView = itemView.findViewById(R.id.productLogo_1)
    private val itemSizeView: TextView = itemView.findViewById(R.id.size_1)
    private val productCodeView: TextView = itemView.findViewById(R.id.pCode_1)
    private val notesView: TextView = itemView.findViewById(R.id.notes_1)
    private val imageView: ImageView = itemView.findViewById(R.id.imageView2_1)
    private val separatorView: View = itemView.findViewById(R.id.separator_1)
    private val sizeView: TextView = itemView.findViewById(R.id.size)
    private val quantityView: TextView = itemView.findViewById(R.id.quantity)


    override fun populateItems(
        position: Int,
        products: List<OrderedItemsItem>
    ) {
        // On an empty list the method returns before touching any view, so the row keeps its
        // earlier text, image and listeners.
        if (products.isEmpty()) {
            return
        }
        // Only the first product is displayed, but the listeners below get the whole list.
        val product = products[0]
        itemSizeView.text = ViewUtils.formatText(product.productName)
        productCodeView.text = ViewUtils.formatText(product.manufacturerName)
        val builder = SpannableString(
            "Size: ${product.sizeString}")
        // The span is applied only when the owner's fragment has a context; otherwise the label
        // keeps the default font. For size "M" the label is "Size: M" and the span text is " M".
        builder.let {
            owner.fragment.context?.let { context ->
                ViewUtils.applyFontSpan(
                    it,
                    context,
                    " ${product.sizeString}",
                    R.font.poppins_semibold,
                    true
                )
            }
        }
        sizeView.text = builder
        // The label ends with a space: quantity 2 gives "Quantity: 2 " with span text " 2".
        val quantityBuilder = SpannableString("Quantity: ${product.quantity} ")
        quantityBuilder.let {
            owner.fragment.context?.let { context ->
                ViewUtils.applyFontSpan(
                    it,
                    context,
                    " ${product.quantity}",
                    R.font.poppins_semibold,
                    true
                )
            }
        }
        quantityView.text = quantityBuilder
        // toInt drops the fraction, so an amount of 199.99 shows as ₹199.
        notesView.text = "₹${product.orderAmount.toInt()}"
        GlideApp.with(owner.fragment).load(product.imageUrl).centerCrop().into(logoView)
        if (hideSeparator) {
            separatorView.visibility = View.GONE
        } else {
            separatorView.visibility = View.VISIBLE
        }
        logoView.setOnClickListener(ProductFilterClickListener(owner, products, 0))
        itemSizeView.setOnClickListener(
            ProductItemClickListener(
                owner,
                products,
                position,
                0
            )
        )
        productCodeView.setOnClickListener(
            ProductItemClickListener(
                owner,
                products,
                position,
                1
            )
        )
        notesView.setOnClickListener(
            ProductItemClickListener(
                owner,
                products,
                position,
                2
            )
        )
        imageView.setOnClickListener(
            ProductItemClickListener(
                owner,
                products,
                position,
                3
            )
        )
    }

}
