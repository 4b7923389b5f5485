/*
 * Fills the product strip of one order row for orders of three or more items. The first two items
 * go to a ProductPairsHolder built on the same row view, and this class fills the two further
 * image slots and a "+N more" overlay. populateItems picks the layout by item count, loads images
 * through GlideApp bound to the adapter's fragment, and attaches ProductFilterClickListener to
 * each slot with a distinct code. The "view all" text always gets a ProductItemClickListener
 * carrying the row position.
 */
package app.nav.args

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.jalrinia.DrawableCompatUtils
import app.res.ViewIds
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.order.OrderedItemsItem

class OrderProductsHolder(private val owner: OrderListAdapter, view: View) : DrawableCompatUtils() {
    /**
     * Wraps the same root view, so its product_21 and product_22 cells sit in this row.
     */
    private val pairRow: ProductPairsHolder

    init {
        this.pairRow = ProductPairsHolder(owner, view)
    }

    private val moreLogo: ImageView
    private val productLogo: ImageView
    private val moreProductsLayout: FrameLayout
    private val moreProductsText: TextView
    private val viewAllText: TextView

    init {
        // moreLogo is bound to productLogo_3 and productLogo to productLogo_4; for exactly three
        // items only the productLogo_3 slot stays visible.
        moreLogo = view.findViewById(ViewIds.productLogo_3)
        productLogo = view.findViewById(ViewIds.productLogo_4)
        moreProductsLayout = view.findViewById(ViewIds.more_products)
        moreProductsText = view.findViewById(ViewIds.more_products_text)
        viewAllText = view.findViewById(ViewIds.view_all)
    }

    override fun populateItems(position: Int, products: List<OrderedItemsItem>) {
        val intSize = products.size

        // With fewer than three items nothing is drawn, not even the first pair or the view-all
        // listener.
        if (intSize == 0) {
            return
        } else if (intSize < 3) {
            return
        }

        //show the first two products
        pairRow.populateItems(position, products)

        // Each branch sets the visibility of productLogo and moreProductsLayout, so they do not
        // depend on what an earlier call left. For example, four items show both slots with no
        // overlay, and six show both slots plus the overlay.
        when (intSize) {
            3 -> {

                productLogo.visibility = View.GONE
                moreProductsLayout.visibility = View.GONE
                // Entries at index 2 and 3 must be OrderedItemsItem, or reading their imageUrl throws.
                GlideApp.with(owner.fragment).load(products[2].imageUrl).centerCrop().into(moreLogo!!)
                moreLogo.setOnClickListener(ProductFilterClickListener(owner, products, 1))
            }

            4 -> {
                productLogo.visibility = View.VISIBLE
                moreProductsLayout.visibility = View.GONE
                GlideApp.with(owner.fragment).load(products[2].imageUrl).centerCrop().into(productLogo)

                GlideApp.with(owner.fragment).load(products[3].imageUrl).centerCrop().into(moreLogo)

                //add click listeners
                productLogo.setOnClickListener(ProductFilterClickListener(owner, products, 2))
                moreLogo.setOnClickListener(ProductFilterClickListener(owner, products, 3))
            }
            else -> {
                productLogo.visibility = View.VISIBLE
                moreProductsLayout.visibility = View.VISIBLE
                GlideApp.with(owner.fragment).load(products[2].imageUrl).centerCrop().into(productLogo)

                GlideApp.with(owner.fragment).load(products[3].imageUrl).centerCrop().into(moreLogo)
                // Items past the fourth are only counted, so seven items give rest = 3 and the
                // text "+3 more".
                val rest = products.size - 4
                moreProductsText.text = "+$rest more"
                //add click listeners
                productLogo.setOnClickListener(ProductFilterClickListener(owner, products, 4))
                moreLogo.setOnClickListener(ProductFilterClickListener(owner, products, 5))
                moreProductsLayout.setOnClickListener(ProductFilterClickListener(owner, products, 6))
            }
        }

        // The row position is passed along so the listener can tell which order was tapped.
        viewAllText.setOnClickListener(ProductItemClickListener(owner, products, position, 4))
    }
}
