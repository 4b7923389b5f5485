package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.parts.ProgressViewBinding
import app.res.ViewIds
import com.jallarel.app.R

/**
 * Binding of fragment_shopping_cart, the cart: its items, the coupon row (text and action icon)
 * and the footer with the total and the checkout row that shows the offers applied.
 */
class FragmentShoppingCartBinding(
    private val rootView: View,
    val toolbar: Toolbar,
    val bookingList: RecyclerView,
    val textView: TextView,
    val action: ImageView,
    val footer: Footer,
    val progressViewBind: ProgressViewBinding,
) : ViewBinding {

    override fun getRoot(): View = rootView

    /** Shown instead of the list when the cart is empty. */
    val emptyStateLayout: View get() = rootView.findViewById(R.id.empty_state_layout)

    /** The checkout row (the footer's offers row). */
    val checkoutLayout: View get() = footer.offersLayout.root

    /** The footer: the total and the checkout row. */
    class Footer(val root: View, val totalPrice: TextView, val offersLayout: OffersLayout)

    /** The checkout row, which also tells how many offers apply. */
    class OffersLayout(val root: View, val offersText: TextView)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentShoppingCartBinding {
            val root = inflater.inflate(R.layout.fragment_shopping_cart, parent, false)
            if (attachToParent) parent?.addView(root)
            val footer = root.findViewById<View>(ViewIds.footer)
            val offers = footer.findViewById<View>(R.id.offers_layout)
            return FragmentShoppingCartBinding(
                root,
                root.findViewById(ViewIds.toolbar),
                root.findViewById(R.id.booking_list),
                root.findViewById(R.id.coupon_text),
                root.findViewById(R.id.coupon_action),
                Footer(footer, footer.findViewById(ViewIds.totalPrice), OffersLayout(offers, offers.findViewById(R.id.offers_text))),
                ProgressViewBinding.bind(root.findViewById(ViewIds.progress_view_bind)),
            )
        }
    }
}
