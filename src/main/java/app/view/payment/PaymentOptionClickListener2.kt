/*
 * Drives the payment-option bottom sheet. Choosing prepaid or cash on delivery restyles the sheet
 * and re-points its confirm button. Confirming passes the chosen order type to the cart fragment.
 * Selection codes 1 and 2 each put a new listener on the button, with confirm code 3 or 0 to
 * match, so the button commits whichever option was tapped last. Any code outside 0 to 3 builds
 * the cart's product list and opens the coupon screen. Every view lookup in the sheet uses a safe
 * call, so a view missing from the layout is skipped instead of throwing.
 */
package app.view.payment

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.ProductJson
import com.jallarel.app.model.source.local.entity.ProductJsonList
import com.jallarel.app.model.source.local.entity.order.GroupOrderType
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.cart.ShoppingCartFragment

class PaymentOptionClickListener2 (
    val dialog: BottomSheetDialog,
    val fragment: ShoppingCartFragment,
    private val actionType: Int
):View.OnClickListener {
    /**
     * Same as the primary constructor with the fragment and dialog swapped; the selection branches
     * below build their listeners in this order.
     */
    constructor(fragment:ShoppingCartFragment,dialog: BottomSheetDialog, actionType: Int) : this(dialog, fragment, actionType)

    // 0/3: confirm COD/prepaid, 1/2: select prepaid/COD, otherwise: open the available coupons
    override fun onClick(clickedView: View) {
        when(actionType) {
            0 -> {
                // Reached from the confirm button once code 2 has wired it, committing cash on
                // delivery.
                fragment.selectGroupOrderType(GroupOrderType.ORDER_TYPE_COD_SELF)
                dialog.dismiss()
            }
            1 -> {
                // Selecting prepaid hides any shown error and moves the red divider highlight to
                // the prepaid block. It blanks the COD block to white and swaps the text colours
                // so the prepaid label takes the primary colour.
                dialog.findViewById<LinearLayout>(R.id.errorTextLay)?.visibility = View.GONE
                dialog.findViewById<ConstraintLayout>(R.id.prePaidLay)?.setBackgroundResource(
                    R.drawable.top_bottom_red_divider
                )
                dialog.findViewById<ConstraintLayout>(R.id.codLay)?.setBackgroundResource(R.color.white)
                dialog.findViewById<TextView>(R.id.prepaidText)?.setTextColor(
                    fragment.requireContext().resources.getColor(
                        R.color.colorPrimary
                    )
                )
                dialog.findViewById<TextView>(R.id.payment_option_name)?.setTextColor(
                    fragment.requireContext().resources.getColor(
                        R.color.colorSecondary
                    )
                )
                // radioPrepaid and view_more act as the two radio marks. view_more is the COD
                // mark, since the COD branch selects it.
                dialog.findViewById<ImageView>(R.id.radioPrepaid)?.setBackgroundResource(
                    R.drawable.radio_button_selected
                )
                dialog.findViewById<ImageView>(R.id.view_more)?.setBackgroundResource(
                    R.drawable.radio_button_unselected
                )
                // Gives the button its active background once an option is chosen.
                dialog.findViewById<TextView>(R.id.button)?.setBackgroundResource(R.drawable.new_button_background)
                // Replaces the button's listener so the next tap confirms prepaid (code 3).
                // Tapping COD afterwards replaces it again with code 0.
                dialog.findViewById<TextView>(R.id.button)
                    ?.setOnClickListener(
                        PaymentOptionClickListener2(
                            fragment, dialog, 3

                        )
                    )
            }
            2 -> {
                // Mirror of code 1 for cash on delivery: the same views, with the highlight, text
                // colours and radio marks swapped.
                dialog.findViewById<LinearLayout>(R.id.errorTextLay)?.visibility = View.GONE
                dialog.findViewById<TextView>(R.id.button)?.setBackgroundResource(R.drawable.new_button_background)
                dialog.findViewById<ConstraintLayout>(R.id.codLay)?.setBackgroundResource(
                    R.drawable.top_bottom_red_divider
                )
                dialog.findViewById<ConstraintLayout>(R.id.prePaidLay)?.setBackgroundResource(R.color.white)
                dialog.findViewById<TextView>(R.id.payment_option_name)?.setTextColor(
                    fragment.requireContext().resources.getColor(
                        R.color.colorPrimary
                    )
                )
                dialog.findViewById<TextView>(R.id.prepaidText)?.setTextColor(
                    fragment.requireContext().resources.getColor(
                        R.color.colorSecondary
                    )
                )
                dialog.findViewById<ImageView>(R.id.view_more)?.setBackgroundResource(
                    R.drawable.radio_button_selected
                )
                dialog.findViewById<ImageView>(R.id.radioPrepaid)?.setBackgroundResource(
                    R.drawable.radio_button_unselected
                )
                // Points the confirm button at code 0, which commits the COD order type and closes
                // the sheet.
                dialog.findViewById<TextView>(R.id.button)
                    ?.setOnClickListener(
                        PaymentOptionClickListener2(
                            fragment, dialog, 0

                        )
                    )
            }

            3 -> {
                // Reached from the confirm button once code 1 has wired it, committing prepaid.
                fragment.selectGroupOrderType(GroupOrderType.ORDER_TYPE_PREPAID_SELF)
                dialog.dismiss()
            }
            else -> {
                // Each cart row becomes a pair of productId and quantity, in cart order. For
                // example, rows with quantities 1 and 3 give a two-entry list carrying 1 and 3.
                val productJsonList = ArrayList<ProductJson>()
                for (i: Int in 0 until fragment.shoppingCarts.size){
                    productJsonList.add(
                        ProductJson(
                            fragment.shoppingCarts[i].productId,
                            fragment.shoppingCarts[i].quantity
                        )
                        )
                }
                // The coupon screen gets the group id of the first row only, so an empty cart
                // makes shoppingCarts[0] throw.
                ViewUtils.navigate(
                    fragment.findNavController(),
                    ActionCouponsAvailable(fragment.shoppingCarts[0].groupId,
                        ProductJsonList(productJsonList)
                    )
                )

                // Closed after navigating, so the sheet does not stay over the coupon screen.
                dialog.dismiss()
            }


        }
    }
}
