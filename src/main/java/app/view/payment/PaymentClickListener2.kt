/*
 * Handles taps inside a payment bottom sheet and writes the outcome back into the
 * PaymentFragment's fields and views. The checkbox mode swaps the checkbox image and rewires the
 * sheet's apply button, either to a ScopeClickListener or to a fresh instance of this class in
 * mode 3. The option modes pass the chosen PaymentOptions to the fragment and close the sheet. The
 * wallet mode takes the wallet balance off the shown price, shows the deducted amount, scrolls to
 * the bottom and picks the fragment's apply-button listener. State flows through the fragment's
 * walletApplied, walletRequested and isPaymentSelected flags.
 */
package app.view.payment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.group.ui.ScopeClickListener
import app.res.AppResources
import app.util.text.CommonHelpers
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.model.source.local.entity.PaymentOptions
import com.jallarel.app.model.source.local.entity.UserStatus
import com.jallarel.app.view.cart.PaymentFragment

// type 0 toggles the wallet checkbox, 1 and 2 select a payment option, any other value applies the wallet balance
class PaymentClickListener2(val fragment: PaymentFragment, private val option: Any?, private val bottomSheetDialog: BottomSheetDialog, private val type : Int) : View.OnClickListener {

    /**
     * Fixes type to 0, so listeners built this way always act as the checkbox toggle; note that it
     * takes the dialog before the option, unlike the primary constructor.
     */
    constructor(fragment: PaymentFragment, bottomSheetDialog: BottomSheetDialog, option: Any?) : this(fragment, option, bottomSheetDialog, 0)

    /**
     * Per-instance tick state, kept apart from fragment.walletApplied; a new listener starts
     * unticked whatever the fragment's state is.
     */
    private var ticked = false

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // Either flag being set counts as checked, so a tap after the wallet was applied
                // unchecks the box and clears both flags.
                if(fragment.walletApplied || ticked){
                    fragment.walletApplied=false
                    ticked=false
                    bottomSheetDialog.findViewById<ImageView>(AppResources.ViewIds.view_more)
                        ?.setImageResource(AppResources.DrawableResources.checkbox_nonselected)
                    bottomSheetDialog.findViewById<TextView>(AppResources.ViewIds.apply)
                        ?.setBackgroundResource(AppResources.DrawableResources.button_background_non_click)
                    // While unchecked, the apply button gets a non-clickable background and its
                    // listener is replaced, so it no longer applies the wallet.
                    bottomSheetDialog.findViewById<TextView>(AppResources.ViewIds.apply)
                        ?.setOnClickListener(ScopeClickListener(7))
                }else {
                    ticked=true
                    bottomSheetDialog.findViewById<ImageView>(AppResources.ViewIds.view_more)
                        ?.setImageResource(AppResources.DrawableResources.checkbox_selected)
                    bottomSheetDialog.findViewById<TextView>(AppResources.ViewIds.apply)
                        ?.setBackgroundResource(AppResources.DrawableResources.new_button_background)
                    // Mode 3 reaches the else branch below, so tapping apply after ticking runs
                    // the wallet deduction with the same option and dialog.
                    bottomSheetDialog.findViewById<TextView>(AppResources.ViewIds.apply)
                        ?.setOnClickListener(PaymentClickListener2(fragment,option,bottomSheetDialog, 3))
                }
            }
            // Modes 1 and 2 do the same work. The option must be a PaymentOptions, or the cast
            // throws ClassCastException.
            1 -> {
                fragment.isPaymentSelected=true
                fragment.walletRequested=true
                // Handle updating the payment option selection
                fragment.selectPaymentOption(option as PaymentOptions)
                bottomSheetDialog.dismiss()
            }
            2 -> {
                fragment.isPaymentSelected=true
                fragment.walletRequested=true
                // Handle updating the payment option selection
                fragment.selectPaymentOption(option as PaymentOptions)
                bottomSheetDialog.dismiss()
            }
            else -> {
                // Set before the check below, which reads this flag.
                fragment.walletApplied=true
                val option=option as PaymentOptions
                // A coupon amount is used only for new or verified users who have a coupon.
                // Everyone else gets the group offer amount, or 0 when there is no offer or no
                // amount.
                val offer= if (fragment.loginRepository.isNewUser || fragment.loginRepository.ownerStatus == UserStatus.VERIFIED.value) {
                    if (fragment.coupon != null) {
                        fragment.coupon!!.couponAmount.toInt()
                    } else {
                        (fragment.accountAdapter.groupOffer?.offerAmount?.toInt()?: 0)
                    }
                } else {
                    (fragment.accountAdapter.groupOffer?.offerAmount?.toInt()?: 0)
                }
                if(fragment.walletApplied){
                    fragment.walletRequested=false
                    // For users who are neither new nor verified, the prepaid discount is taken
                    // off the shown price before the comparison. The price comes from the label
                    // with "₹" removed, so any other non-digit character makes toInt throw
                    // NumberFormatException.
                    if(!fragment.loginRepository.isNewUser && fragment.loginRepository.ownerStatus != UserStatus.VERIFIED.value){

                        // Example: label "₹500", discount 50, balance 600. Since 600 > 450, the
                        // amount reads "- ₹450" and the price "₹0". With balance 200, the price
                        // becomes "₹250" and the amount "- ₹200".
                        if(fragment.accountAdapter.walletBalance > (fragment._binding.actionItem.priceText.text.toString().replace("₹","").toInt()-fragment.navArgs.orderData.orderCreatedData.prepaidDiscountApplicable)){
                            CommonHelpers.setStringIntText("- ₹",(fragment._binding.actionItem.priceText.text.toString().replace("₹","").toInt()-fragment.navArgs.orderData.orderCreatedData.prepaidDiscountApplicable),fragment._binding.refundLayout.amountText)
                            fragment._binding.actionItem.priceText.text="₹0"
                        }
                        else{
                            CommonHelpers.setStringIntText("₹",
                                (fragment._binding.actionItem.priceText.text.toString().replace("₹","").toInt()-fragment.navArgs.orderData.orderCreatedData.prepaidDiscountApplicable)-fragment.accountAdapter.walletBalance.toInt(), fragment._binding.actionItem.priceText)
                            CommonHelpers.setStringIntText("- ₹",fragment.accountAdapter.walletBalance.toInt(), fragment._binding.refundLayout.amountText)
                        }
                    }
                    else{
                        // New or verified users compare the balance with the full shown price. A
                        // balance equal to the price takes the else path, which leaves "₹0"
                        // through the subtraction.
                        if(fragment.accountAdapter.walletBalance> (fragment._binding.actionItem.priceText.text.toString().replace("₹","").toInt())){
                            CommonHelpers.setStringIntText("- ₹",(fragment._binding.actionItem.priceText.text.toString().replace("₹","").toInt()),fragment._binding.refundLayout.amountText)
                            fragment._binding.actionItem.priceText.text="₹0"
                        }
                        else{
                            CommonHelpers.setStringIntText("₹",
                                (fragment._binding.actionItem.priceText.text.toString().replace("₹","").toInt()-
                                        fragment.accountAdapter.walletBalance).toInt(), fragment._binding.actionItem.priceText)
                            CommonHelpers.setStringIntText("- ₹",fragment.accountAdapter.walletBalance.toInt(), fragment._binding.refundLayout.amountText)
                        }
                    }
                    fragment._binding.refundLayout.walletLayout.visibility = View.VISIBLE
                    fragment._binding.refundLayout.walletLabel.text = "Wallet Balance Applied"
                    fragment._binding.refundLayout.amountText.setTextColor(fragment.requireContext().getResources().getColor(AppResources.ColorRes.color_blue_light))
                    // Called after the labels are updated, once the UI shows the deduction.
                    fragment.applyWalletPayment(option)
                    // Posting waits until the scroll container has been laid out, so its width is
                    // known. The parent is measured at that exact width with unbounded height,
                    // which gives its full content height as the scroll target, that is, the
                    // bottom.
                    fragment._binding.scrollContainer.post{
                        // Ensure the parent container is measured
                        fragment._binding.parentContainer.measure(
                            View.MeasureSpec.makeMeasureSpec(fragment._binding.scrollContainer.width, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        )
                        // Get the measured height of the parent container (which contains all its children)
                        val totalHeight = fragment._binding.parentContainer.measuredHeight

                        // Scroll to the calculated height
                        fragment._binding.scrollContainer.smoothScrollTo(0, totalHeight)
                    }
                    // Compares against the total computed from order data, not the shown label:
                    // the addReturnAmount result on productAmount, plus shipping, minus offer and
                    // prepaid discount. Example: 300 + 50 - 20 - 30 = 300, so a balance of 300
                    // selects PaymentActionClickListener in mode 3, and less selects
                    // PaymentOptionClickListener4 in mode 1.
                    if(fragment.accountAdapter.walletBalance>= (CommonHelpers.addReturnAmount(fragment.navArgs.orderData,fragment.navArgs.orderData.orderCreatedData.productAmount))+ fragment.navArgs.orderData.orderCreatedData.shippingAmount-offer-fragment.navArgs.orderData.orderCreatedData.prepaidDiscountApplicable){
                        fragment._binding.actionItem.applyButton.setOnClickListener(PaymentActionClickListener(fragment,3))
                    }
                    else{
                        fragment._binding.actionItem.applyButton.setOnClickListener(PaymentOptionClickListener4(1,option,fragment))
                    }

                }
                else{
                    // Uses the same total formula. A total under 0.02 routes apply to
                    // PaymentActionClickListener mode 4, and otherwise to
                    // PaymentOptionClickListener4 mode 2.
                    if(((CommonHelpers.addReturnAmount(fragment.navArgs.orderData,fragment.navArgs.orderData.orderCreatedData.productAmount))+ fragment.navArgs.orderData.orderCreatedData.shippingAmount-offer-fragment.navArgs.orderData.orderCreatedData.prepaidDiscountApplicable)<0.02f){
                        fragment._binding.actionItem.applyButton.setOnClickListener(PaymentActionClickListener(fragment,4))
                    }
                    else{
                        fragment._binding.actionItem.applyButton.setOnClickListener(PaymentOptionClickListener4(2,option,fragment))
                    }
                }
                // Closes the sheet on every wallet path, after the apply button has been rewired.
                bottomSheetDialog.dismiss()
            }
        }
    }
}
