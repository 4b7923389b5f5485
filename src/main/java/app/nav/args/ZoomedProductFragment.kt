/*
 * Shows one ordered product enlarged. onCreate takes the product from the "product_details"
 * argument, onCreateView inflates the layout, builds the binding by hand and logs the screen with
 * MainActivity, and onViewCreated fills the size text, loads an unblurred image into the zoomable
 * view and shows the product code when there is one. The binding is lateinit, so it must be built
 * in onCreateView before onViewCreated reads it.
 */
package app.nav.args

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ZoomedProductBinding
import com.jsibbold.zoomage.ZoomageView
import com.jallarel.app.R
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.order.OrderedItemsItem
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.group.catalog.ProductCodeView
import dagger.android.support.AndroidSupportInjection

class ZoomedProductFragment : androidx.fragment.app.Fragment() {

    /**
     * Stays null without arguments or a "product_details" entry, in which case onViewCreated
     * leaves the views unfilled.
     */
    var product: OrderedItemsItem? = null
    private lateinit var _binding: ZoomedProductBinding

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            product = it.getParcelable("product_details")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_zoomed_product, container, false)
        // The throw inside let means the return never completes: a missing view raises
        // NullPointerException naming its resource.
        val productCodeView = root.findViewById<ProductCodeView>(R.id.p_code)
            ?: return root.resources.getResourceName(R.id.p_code).let { name ->
                throw NullPointerException("Missing required view with ID: $name")
            }
        val zoomageView = root.findViewById<ZoomageView>(R.id.product_image)
            ?: return root.resources.getResourceName(R.id.product_image).let { name ->
                throw NullPointerException("Missing required view with ID: $name")
            }
        val sizeInfo = root.findViewById<TextView>(R.id.size_info)
            ?: return root.resources.getResourceName(R.id.size_info).let { name ->
                throw NullPointerException("Missing required view with ID: $name")
            }
        // The layout's root must be a ConstraintLayout, or this cast throws.
        _binding = ZoomedProductBinding(root as ConstraintLayout, productCodeView, zoomageView, sizeInfo)
        (activity as MainActivity).logScreen(this)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        product?.let { product  ->
            val imageUrl = product.imageUrl.replace("_blur", "")
                .replace("blur", "normal")
            // With size "M" and quantity 3 either branch shows "Size:M\nQuantity: 3"; with no
            // size, the notes decide between "\nQuantity: 3" and an empty text.
            if (product.additionalNotes.isNotEmpty()) {
                if (product.sizeString.isNotEmpty()) {
                    _binding.sizeInfo.text =
                        "Size:${product.sizeString}\nQuantity: ${product.quantity}"
                } else {
                    _binding.sizeInfo.text  =
                        "\nQuantity: ${product.quantity}"
                }
            } else {
                if (product.sizeString.isNotEmpty()) {
                    _binding.sizeInfo.text  =
                        "Size:${product.sizeString}\nQuantity: ${product.quantity}"
                } else {
                    _binding.sizeInfo.text  = ""
                }
            }

            // The image is requested at 500 by 500 pixels, with the placeholder shown until it
            // loads.
            GlideApp.with(requireActivity()).load(imageUrl)
                .placeholder(R.drawable.ic_home_list_collection_small).override(500, 500).into(_binding.productImage)
            if (product.productCode != null) {
                _binding.productCode.visibility = View.VISIBLE
                _binding.productCode.code = product.productCode
                // invalidate forces a redraw after the code changes.
                _binding.productCode.invalidate()
            } else {
                _binding.productCode.visibility = View.GONE
            }
        }
        // Runs whether or not a product was found.
        ViewUtils.setupView(view)
    }
}
