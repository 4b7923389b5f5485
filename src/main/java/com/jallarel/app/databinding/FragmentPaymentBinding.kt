/*
 * Holds direct references to the payment screen's views so a fragment can reach them without
 * repeated lookups. The companion's inflate builds the layout, adds it to a parent only when
 * asked, and resolves each id once. It groups the wallet row and the footer into nested holders
 * whose children are looked up inside their own containers. The included progress view is bound
 * through ProgressViewBinding from its container.
 */
package com.jallarel.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.parts.ProgressViewBinding
import com.jallarel.app.R

/**
 * Binding of fragment_payment: the payment options, the coupon row, the wallet refund row and the
 * pay button with its total.
 */
class FragmentPaymentBinding private constructor(
    private val rootView: View,
    val toolbar: Toolbar,
    val scrollContainer: NestedScrollView,
    val parentContainer: View,
    val productList: RecyclerView,
    val infoLayout: View,
    val priceText: TextView,
    val imageView: View,
    val paymentOptions: RecyclerView,
    val refundLayout: RefundLayout,
    val actionItem: ActionItem,
    val progressViewBind: ProgressViewBinding,
) : ViewBinding {
    override fun getRoot(): View = rootView

    /** The wallet row: shown once wallet balance is applied. */
    class RefundLayout(val root: View, val walletLayout: View, val walletLabel: TextView, val amountText: TextView)

    /** The footer: the amount to pay and the pay button. */
    class ActionItem(val root: View, val priceText: TextView, val applyButton: TextView)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentPaymentBinding {
            // Passing false makes the inflater return the layout root rather than the parent,
            // which is what the binding must store; the addView below does the attaching.
            val root = inflater.inflate(R.layout.fragment_payment, parent, false)
            if (attachToParent) parent?.addView(root)
            // The wallet row's and the footer's children are searched from these two containers,
            // so each lookup stays inside that part of the layout.
            val refund = root.findViewById<View>(R.id.refund_layout)
            val action = root.findViewById<View>(R.id.action_item)
            // Arguments follow the constructor's order; the image view is looked up as ImageView
            // but kept in a field typed as plain View.
            return FragmentPaymentBinding(
                root,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.scroll_container),
                root.findViewById(R.id.parent_container),
                root.findViewById(R.id.product_list),
                root.findViewById(R.id.info_layout),
                root.findViewById(R.id.priceText),
                root.findViewById<ImageView>(R.id.imageView),
                root.findViewById(R.id.payment_options),
                RefundLayout(refund, refund.findViewById(R.id.wallet_layout), refund.findViewById(R.id.wallet_label), refund.findViewById(R.id.amount_text)),
                ActionItem(action, action.findViewById(R.id.price_text), action.findViewById(R.id.apply_button)),
                ProgressViewBinding.bind(root.findViewById(R.id.progress_view_bind)),
            )
        }
    }
}
