/*
 * Holds a wallet row, exposing four views taken from the binding by cast. The item view and
 * mainLayout must be ConstraintLayouts, or construction throws ClassCastException.
 */
package app.payment.ui

import app.account.AccountFragmentBinding
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.jallarel.app.view.account.AccountAdapter

class WalletViewHolder(val accountView: AccountAdapter, val binding: AccountFragmentBinding)
            : RecyclerView.ViewHolder(binding.p as ConstraintLayout) {

    val nameText = binding.u as TextView
    val amountText = binding.v as TextView
    val iconImage = binding.s as ImageView
    val mainLayout = binding.t as ConstraintLayout
}
