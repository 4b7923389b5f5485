/*
 * Binds the first product of an order's list to five views in the item layout and gives each view
 * a ProductListClickListener numbered 0 to 4. ProductGroupViewHolder in mode 1 builds it as the
 * innermost holder of its chain.
 */
package app.nav.args

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.res.AppResources
import app.shake.AppHelpers
import com.jallarel.app.model.source.local.entity.order.OrderedItemsItem
import com.jallarel.app.view.order.OrderAdapter

class SingleProductViewHolder(
    val callbacks: OrderAdapter,
    view: View
) : AppHelpers() {
    /**
     * Views are looked up once at construction, so the view passed in must contain all five ids,
     * or construction fails on the null result.
     */
    val logoView: ImageView = view.findViewById(AppResources.ViewIds.productLogo_1)
    val sizeView: TextView = view.findViewById(AppResources.ViewIds.size_1)
    val pCodeView: TextView = view.findViewById(AppResources.ViewIds.pCode_1)
    val notesView: TextView = view.findViewById(AppResources.ViewIds.notes_1)
    val secondaryImage: ImageView = view.findViewById(AppResources.ViewIds.imageView2_1)

    override fun processItems(products: List<OrderedItemsItem>) {
        // An empty list binds nothing and leaves any earlier click listeners in place; otherwise
        // only index 0 is read.
        if (products.isEmpty()) return

        val product = products[0]
        callbacks.bindProductDetails(product, sizeView, pCodeView, notesView, logoView)

        logoView.setOnClickListener(
            ProductListClickListener(callbacks, products, 0)
        )
        sizeView.setOnClickListener(
            ProductListClickListener(callbacks, products, 1)
        )
        pCodeView.setOnClickListener(
            ProductListClickListener(callbacks, products, 2)
        )
        notesView.setOnClickListener(
            ProductListClickListener(callbacks, products, 3)
        )
        secondaryImage.setOnClickListener(
            ProductListClickListener(callbacks, products, 4)
        )
    }
}
