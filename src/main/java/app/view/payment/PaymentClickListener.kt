/*
 * Handles clicks in a bottom sheet shown over the payment screen. Action 0 goes back to the
 * previous screen. Any other value either goes back as well, or keeps the user on the payment
 * screen with a loader shown in the account list.
 */
package app.view.payment

import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.model.source.local.entity.order.GroupOrderType
import com.jallarel.app.view.cart.PaymentFragment

class PaymentClickListener(
    val fragment: PaymentFragment,
    val bottomSheetDialog: BottomSheetDialog,
    // Selects which of the two click actions this listener runs
    val action: Int
): View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // While the fragment is detached, the click does nothing and the sheet stays open.
                if(fragment.isAdded){
                    fragment.findNavController().navigateUp()
                    bottomSheetDialog.dismiss()
                }
            }
            else -> {
                // For self cash-on-delivery orders, the other action behaves like action 0, but
                // without the isAdded check.
                if(fragment.navArgs.orderData.orderCreatedData.orderType == GroupOrderType.ORDER_TYPE_COD_SELF.value) {
                    fragment.findNavController().navigateUp()
                    bottomSheetDialog.dismiss()
                } else {
                    fragment.accountAdapter.showLoader = true
                    fragment.accountAdapter.notifyDataSetChanged()
                    // The container is scrolled by the difference between productList's own scroll
                    // offsets and its own. For example, list scrollY 0 and container scrollY 300
                    // give a dy of -300, which brings the container back to the top.
                    val currentScrollX: Int = fragment._binding.productList.scrollX
                    val currentScrollY: Int = fragment._binding.productList.scrollY
                    fragment._binding.scrollContainer.smoothScrollBy(
                        currentScrollX - fragment._binding.scrollContainer.scrollX,
                        currentScrollY - fragment._binding.scrollContainer.scrollY
                    )
                    bottomSheetDialog.dismiss()
                }
            }
        }
    }
}
