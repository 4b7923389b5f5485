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
 * Binding of fragment_cod_payment, the security deposit of a cash-on-delivery order: its payment
 * options, the footer with the deposit total and the pay button, and the result overlay (empty)
 * with its image, texts and button.
 */
class FragmentCodPaymentBinding(
    private val rootView: View,
    val toolbar: Toolbar,
    val paymentOptions: RecyclerView,
    val footer: Footer,
    val empty: View,
    val image: ImageView,
    val titleText: TextView,
    val subTitle: TextView,
    val view7: View,
    val back: TextView,
    val progressViewBind: ProgressViewBinding,
) : ViewBinding {

    override fun getRoot(): View = rootView

    /** The footer: the total's label and amount, the pay button and the note above them. */
    class Footer(val root: View, val totalLabel: TextView, val cashTotal: TextView, val pError: TextView, val paymentInfo: PaymentInfo)

    /** The note above the pay button: its row, a coloured banner and the note text. */
    class PaymentInfo(val root: View, val cartView: View, val coloredTextView: View, val refreshText: TextView)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentCodPaymentBinding {
            val root = inflater.inflate(R.layout.fragment_cod_payment, parent, false)
            if (attachToParent) parent?.addView(root)
            val footer = root.findViewById<View>(ViewIds.footer)
            val info = footer.findViewById<View>(R.id.payment_info)
            return FragmentCodPaymentBinding(
                root,
                root.findViewById(ViewIds.toolbar),
                root.findViewById(ViewIds.payment_options),
                Footer(footer, footer.findViewById(R.id.total_label), footer.findViewById(ViewIds.totalAmount),
                    footer.findViewById(R.id.make_payment),
                    PaymentInfo(info, info.findViewById(R.id.cart_view), info.findViewById(R.id.colored_text),
                        info.findViewById(ViewIds.info_text))),
                root.findViewById(ViewIds.empty),
                root.findViewById(ViewIds.image),
                root.findViewById(ViewIds.titleText),
                root.findViewById(ViewIds.subTitle),
                root.findViewById(ViewIds.view7),
                root.findViewById(ViewIds.back),
                ProgressViewBinding.bind(root.findViewById(ViewIds.progress_view_bind)),
            )
        }
    }
}
