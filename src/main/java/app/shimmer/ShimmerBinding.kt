package app.shimmer

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * Binding of rv_accounts_cod, the COD row of the account payment options (AccountAdapter, kind 9):
 * the row and its more button.
 */
class ShimmerBinding(
    val kind: Int,
    private val rootView: ConstraintLayout,
    val viewMore: ImageView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
