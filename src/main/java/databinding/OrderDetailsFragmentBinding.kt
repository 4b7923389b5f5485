/*
 * Binds the order details screen to an already inflated root. bind looks each view up by id,
 * throws with the resource name when a required one is absent, and wraps the top block and each
 * price line in small holder classes. The sections are the product list, the order actions, the
 * tracking panel, the price breakup, payment and address, the help row, and a shared progress
 * view. Four more views are looked up while the binding is constructed rather than in bind.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.parts.ProgressViewBinding
import com.jallarel.app.R

/** Binding of order_details_fragment, the order details screen (OrderDetailsFragment). */
class OrderDetailsFragmentBinding(
    private val rootView: View,
    val toolbar: Toolbar,
    val top: Top,
    val productsRv: RecyclerView,
    val orderOptionsLayout: View,
    val returns: TextView,
    val rate: TextView,
    val review: TextView,
    val cancelOrder: TextView,
    val view34: View,
    val orderTrackingLayout: View,
    val trackDetailsLay: View,
    val copyDetails: TextView,
    val copyTracking: TextView,
    val trackingRv: RecyclerView,
    val view44: View,
    val priceBreakUpsLayout: View,
    val totalPrice: PriceRow,
    val factoryPrice: PriceRow,
    val easyReturnPrice: PriceRow,
    val deliveryCharge: PriceRow,
    val couponDiscount: PriceRow,
    val bulkOrderDiscount: PriceRow,
    val prepaidDiscount: PriceRow,
    val cod: PriceRow,
    val marginTotal: PriceRow,
    val orderTotal: PriceRow,
    val grandTotal: PriceRow,
    val view54: View,
    val paymentMode: TextView,
    val paymentLayout: View,
    val address: TextView,
    val message: TextView,
    val call: TextView,
    val help: TextView,
    val progressViewBind: ProgressViewBinding,
) : ViewBinding {

    override fun getRoot(): View = rootView

    /** The tracking panel that the tracking row opens and closes, the row's arrow, and the panel's two lines. */
    val showTrackingDetails: View = rootView.findViewById(R.id.showTrackingDetails)
    /**
     * These three views and showTrackingDetails are found directly on rootView while the object is
     * constructed. They therefore do not go through bind's missing-view check.
     */
    val starCountText: TextView = rootView.findViewById(R.id.starCountText)
    val detailText: TextView = rootView.findViewById(R.id.detailText)
    val infoText: TextView = rootView.findViewById(R.id.infoText)

    /** The order number and date at the top (order_details_top). */
    class Top(val root: View, val orderId: TextView, val orderDate: TextView)

    /** One line of the price breakup (order_price_row): a label and its amount. */
    class PriceRow(val root: View, val labelText: TextView, val valueText: TextView)

    companion object {
        @JvmStatic
        fun bind(root: View): OrderDetailsFragmentBinding {
            // findViewById yields null for an absent id. find turns that into a
            // NullPointerException carrying the id's resource name, instead of failing later at a
            // cast or a call.
            fun <T : View> find(id: Int): T = root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // Each price line is an include of the same row layout, so its label and amount are
            // searched inside that row. Searching root instead would return the first row's
            // labelText for every line.
            fun row(id: Int): PriceRow {
                val row = find<View>(id)
                return PriceRow(row, row.findViewById(R.id.labelText), row.findViewById(R.id.valueText))
            }
            // The order id and date of the top block are likewise looked up only within that
            // block.
            val top = find<View>(R.id.top)
            // Arguments are positional and must follow the constructor's parameter order. Swapping
            // two views of the same type here would compile but bind the wrong views.
            return OrderDetailsFragmentBinding(
                root,
                find(R.id.toolbar),
                Top(top, top.findViewById(R.id.order_id), top.findViewById(R.id.orderDate)),
                find(R.id.productsRv),
                find(R.id.orderOptionsLayout),
                find(R.id.returns),
                find(R.id.rate),
                find(R.id.review),
                find(R.id.cancelOrder),
                find(R.id.view34),
                find(R.id.orderTrackingLayout),
                find(R.id.trackDetailsLay),
                find(R.id.copyDetails),
                find(R.id.copyTracking),
                find(R.id.trackingRv),
                find(R.id.view44),
                find(R.id.priceBreakUpsLayout),
                row(R.id.totalPrice),
                row(R.id.factoryPrice),
                row(R.id.easyReturnPrice),
                row(R.id.deliveryCharge),
                row(R.id.couponDiscount),
                row(R.id.bulkOrderDiscount),
                row(R.id.prepaidDiscount),
                row(R.id.cod),
                row(R.id.marginTotal),
                row(R.id.orderTotal),
                row(R.id.grandTotal),
                find(R.id.view54),
                find(R.id.paymentMode),
                find(R.id.paymentLayout),
                find(R.id.address),
                find(R.id.message),
                find(R.id.call),
                find(R.id.help),
                ProgressViewBinding.bind(find(R.id.progress_view_bind)),
            )
        }
    }
}
