/*
 * Binds the product views of one order row: the first two products get full detail views, and any
 * further products collapse into a small image preview. A mode-0 holder builds a mode-1 holder
 * over the same view, which in turn builds a SingleProductViewHolder. One processItems call on the
 * mode-0 holder therefore binds product 0, then product 1, then the preview for products 2 and up.
 * Every bound view gets a ProductListClickListener carrying the adapter, the full product list and
 * a distinct number, 0 to 16 across the three holders.
 */
package app.nav.args

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.res.AppResources
import app.shake.AppHelpers
import com.google.android.material.button.MaterialButton
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.order.OrderedItemsItem
import com.jallarel.app.view.order.OrderAdapter
import java.util.Random

class ProductGroupViewHolder(
    val callbacks: OrderAdapter,
    view: View,
    val mode: Int
) : AppHelpers() {
    val logoView: ImageView
    val imageView: ImageView
    val sizeOrMoreText: TextView
    val extraView: View
    val notesView: TextView
    val nestedHolder: AppHelpers

    // Mode 1 binds the second product of an order; any other mode binds the grouped preview.
    init {
        // All three holders in the chain look up their own views in the same item layout, and the
        // chain stops at mode 1, whose nested holder does not nest further.
        when (mode) {
            0 -> {
                logoView = view.findViewById(AppResources.ViewIds.productLogo_3)
                imageView = view.findViewById(AppResources.ViewIds.productLogo_4)
                sizeOrMoreText = view.findViewById(AppResources.ViewIds.more_products_text)
                extraView = view.findViewById<FrameLayout>(AppResources.ViewIds.more_products)
                notesView = view.findViewById<MaterialButton>(AppResources.ViewIds.view_all)
                // Mode 0 keeps a mode-1 holder so that binding the preview also binds the second
                // product.
                nestedHolder = ProductGroupViewHolder(callbacks, view, 1)
            }
            1 -> {
                logoView = view.findViewById(AppResources.ViewIds.productLogo_2)
                sizeOrMoreText = view.findViewById(AppResources.ViewIds.size_2)
                extraView = view.findViewById<TextView>(AppResources.ViewIds.pCode_2)
                notesView = view.findViewById(AppResources.ViewIds.notes_2)
                // SingleProductViewHolder takes product 0, so this holder handles only product 1.
                nestedHolder = SingleProductViewHolder(callbacks, view)
                imageView = view.findViewById(AppResources.ViewIds.imageView2_2)
            }
            else -> {
                logoView = view.findViewById(AppResources.ViewIds.productLogo_3)
                imageView = view.findViewById(AppResources.ViewIds.productLogo_4)
                sizeOrMoreText = view.findViewById(AppResources.ViewIds.more_products_text)
                extraView = view.findViewById<FrameLayout>(AppResources.ViewIds.more_products)
                notesView = view.findViewById<MaterialButton>(AppResources.ViewIds.view_all)
                nestedHolder = ProductGroupViewHolder(callbacks, view, 1)
            }
        }
    }

    override fun processItems(products: List<OrderedItemsItem>) {
        when (mode) {
            0 -> {
                // The preview needs at least three products; with fewer, nothing is bound here,
                // not even products 0 and 1 through the nested holder.
                if (products.isEmpty() || products.size < 3) return
                (nestedHolder as ProductGroupViewHolder).processItems(products)

                val random = Random()
                Color.argb(
                    255,
                    random.nextInt(256),
                    random.nextInt(256),
                    random.nextInt(256)
                )

                // Products 2 and 3 go into the two round images; the count decides which images
                // show and whether the more badge appears.
                val productCount = products.size
                val moreView = extraView as FrameLayout
                val firstImage = logoView
                val secondImage = imageView
                val adapter = callbacks
                when (productCount) {
                    // Exactly three: only product 2 is shown, in firstImage, and the second image
                    // and the more badge are hidden.
                    3 -> {
                        secondImage.visibility = View.GONE
                        moreView.visibility = View.GONE
                        GlideApp.with(adapter.fragment)
                            .load(products[2].imageUrl)
                            .circleCrop()
                            .into(firstImage)
                        // Each listener receives the whole list rather than the single product it
                        // shows, and the number tells the listeners apart.
                        firstImage.setOnClickListener(
                            ProductListClickListener(
                                adapter,
                                products,
                                5
                            )
                        )
                    }
                    // Four: product 2 fills secondImage and product 3 fills firstImage, still with
                    // no badge.
                    4 -> {
                        secondImage.visibility = View.VISIBLE
                        moreView.visibility = View.GONE
                        GlideApp.with(adapter.fragment)
                            .load(products[2].imageUrl)
                            .circleCrop()
                            .into(secondImage)
                        GlideApp.with(adapter.fragment)
                            .load(products[3].imageUrl)
                            .circleCrop()
                            .into(firstImage)
                        secondImage.setOnClickListener(
                            ProductListClickListener(
                                adapter,
                                products,
                                6
                            )
                        )
                        firstImage.setOnClickListener(
                            ProductListClickListener(
                                adapter,
                                products,
                                7
                            )
                        )
                    }
                    else -> {
                        // Five or more: both images show products 2 and 3, and the badge counts
                        // the rest.
                        secondImage.visibility = View.VISIBLE
                        moreView.visibility = View.VISIBLE
                        GlideApp.with(adapter.fragment)
                            .load(products[2].imageUrl)
                            .circleCrop()
                            .into(secondImage)
                        GlideApp.with(adapter.fragment)
                            .load(products[3].imageUrl)
                            .circleCrop()
                            .into(firstImage)
                        // Products 0 to 3 are shown elsewhere, so the badge counts size minus 4;
                        // e.g. 7 products read +3 more.
                        sizeOrMoreText.text =
                            StringBuilder().apply {
                                append("+")
                                append(products.size - 4)
                                append(" more")
                            }.toString()
                        secondImage.setOnClickListener(
                            ProductListClickListener(
                                adapter,
                                products,
                                8
                            )
                        )
                        firstImage.setOnClickListener(
                            ProductListClickListener(
                                adapter,
                                products,
                                9
                            )
                        )
                        moreView.setOnClickListener(
                            ProductListClickListener(
                                adapter,
                                products,
                                10
                            )
                        )
                    }
                }
                (notesView as MaterialButton).setOnClickListener(
                    ProductListClickListener(
                        adapter,
                        products,
                        11
                    )
                )
            }
            else -> {
                // Any mode other than 0 takes this branch. It needs nestedHolder to be the
                // SingleProductViewHolder built for mode 1 and at least two products; with one
                // product nothing is bound, not even product 0.
                if (products.isEmpty() || products.size < 2) return
                (nestedHolder as SingleProductViewHolder).processItems(products)

                // This holder shows the second product; the nested call above has already bound
                // the first.
                val product = products[1]
                val productIdView = extraView as TextView
                // The adapter receives the product with its size, code, notes and logo views in
                // the same argument order SingleProductViewHolder uses.
                callbacks.bindProductDetails(
                    product,
                    sizeOrMoreText,
                    productIdView,
                    notesView,
                    logoView
                )

                // The five views of the second product carry numbers 12 to 16, after 0 to 4 for
                // the first product and 5 to 11 for the preview.
                logoView.setOnClickListener(
                    ProductListClickListener(
                        callbacks,
                        products,
                        12
                    )
                )
                sizeOrMoreText.setOnClickListener(
                    ProductListClickListener(
                        callbacks,
                        products,
                        13
                    )
                )
                productIdView.setOnClickListener(
                    ProductListClickListener(
                        callbacks,
                        products,
                        14
                    )
                )
                notesView.setOnClickListener(
                    ProductListClickListener(
                        callbacks,
                        products,
                        15
                    )
                )
                imageView.setOnClickListener(
                    ProductListClickListener(
                        callbacks,
                        products,
                        16
                    )
                )
            }
        }
    }
}
