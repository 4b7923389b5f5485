/*
 * Holds the bank-transfer dialog's views. bind looks up each one under a given root and fails at
 * once if any is missing, and the et-prefixed getters return the same views under other names.
 */
package databinding

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.binding.parts.ProgressViewBinding
import com.jallarel.app.R

/** Binding of dialog_transfer_to_bank: the amount to transfer and the bank account it goes to. */
class DialogTransferToBankBinding(
    private val rootView: View,
    val amount: EditText,
    val paymentInfoTitle: TextView,
    val updateAmount: View,
    val accountNumber: EditText,
    val reAccountNumber: EditText,
    val accountName: EditText,
    val ifscCode: EditText,
    val submitButton: TextView,
    val progressViewBind: ProgressViewBinding,
) : ViewBinding {

    override fun getRoot(): View = rootView

    // The names that PagerController's transfer checks read the fields under; the bank code is the IFSC.
    val etAmount get() = amount
    val etAccountNumber get() = accountNumber
    val etConfirmAccountNumber get() = reAccountNumber
    val etAccountName get() = accountName
    val etBvn get() = ifscCode
    /**
     * Looked up on each read, not in bind; because of the non-null TextView type, a missing
     * ifsc_error throws at the read.
     */
    val tvBvnError: TextView get() = rootView.findViewById(R.id.ifsc_error)

    companion object {
        @JvmStatic
        fun bind(root: View): DialogTransferToBankBinding {
            // Throws NullPointerException naming the resource, so a layout without one of these
            // views fails at bind rather than later at use.
            fun <T : View> find(id: Int): T = root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // progress_view_bind is found as a plain View and handed to ProgressViewBinding.bind,
            // which wraps its own child views.
            return DialogTransferToBankBinding(
                root,
                find(R.id.amount),
                find(R.id.payment_info_title),
                find(R.id.update_amount),
                find(R.id.account_number),
                find(R.id.re_account_number),
                find(R.id.account_name),
                find(R.id.ifsc_code),
                find(R.id.submit_button),
                ProgressViewBinding.bind(find(R.id.progress_view_bind)),
            )
        }
    }
}
