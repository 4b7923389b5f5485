/*
 * Click handler on the run promotion screen. Action 0 checks the entered coin amount and the group
 * selection, then asks for confirmation in a dialog. Any other action opens the purchase coins
 * screen.
 */
package app.coins.ui

import android.view.View
import android.widget.Toast
import com.google.android.material.textfield.TextInputEditText
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.account.coins.RunPromotionFragment
import app.res.AppResources
import navigation.NavControllerHelper
import androidx.appcompat.app.AlertDialog
import androidx.navigation.ActionOnlyNavDirections

class RunPromotionClickListener(val fragment: RunPromotionFragment, val action: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when(action) {
            0 -> {
                // The checks run in order, and each failure shows a short toast and stops. They
                // are: an empty amount, an amount above the fragment's coin balance, and no group
                // selected.
                if((fragment._binding.c as TextInputEditText).text.toString().isEmpty()) {
                    Toast.makeText(fragment.context, "Please enter the coins amount to redeem", Toast.LENGTH_SHORT).show()
                    return
                }
                else if((fragment._binding.c as TextInputEditText).text.toString().toInt() > fragment.coinBalance ) {
                    Toast.makeText(fragment.context, "Invalid coin amount, please enter a lower amount to redeem", Toast.LENGTH_SHORT).show()
                    return
                }

                // A negative selected position means no group has been picked in the selection
                // adapter.
                if(fragment.singleGroupSelectionAdapter.selectedPosition < 0) {
                    Toast.makeText(fragment.context, "Please select a group to run promotion campaign", Toast.LENGTH_SHORT).show()
                    return
                }

                val alertBuilder = AlertDialog.Builder(fragment.requireContext(), AppResources.StyleIds.AlertDialogTheme).setTitle("Run Promotion")
                // The entered text is shown as is in the confirmation message. Only the positive
                // button is wired, to a dialog listener built with this fragment and action 0.
                alertBuilder.setMessage("${(fragment._binding.c as TextInputEditText).text} new members will join your group via this promotion!")
                alertBuilder.setPositiveButton("Run Promotion", DialogClickListener(fragment, 0))
                alertBuilder.show()
            }

            else -> {
                ViewUtils.navigate(NavControllerHelper.findNavController(fragment), ActionOnlyNavDirections(AppResources.ViewIds.action_runPromotionFragment_to_purchaseCoinsFragment))
            }
        }
    }
}
