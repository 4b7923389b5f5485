/*
 * Handles a button click on the wallet amount dialog. It finds the amount field inside the dialog
 * and, when the entered text is non-empty, hands that text to the fragment's startWalletTopUp;
 * otherwise it shows a short toast. Both mode branches follow the same steps, and the dialog is
 * dismissed afterwards either way.
 */
package app.payment.ui

import android.content.DialogInterface
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputEditText
import app.res.AppResources
import com.jallarel.app.view.account.HistoryFragment

class WalletAmountDialogListener constructor(val fragment:HistoryFragment,val mode:Int) :
    DialogInterface.OnClickListener{
    override fun onClick(di: DialogInterface?, position: Int) {
        when(mode){
            0->{
                // The as? cast yields null for any DialogInterface that is not an AlertDialog, and
                // the later ?. calls then skip the lookup instead of throwing.
                val dialog=(di as? AlertDialog)
                val margin_et=dialog?.findViewById<TextInputEditText>(
                    AppResources.ViewIds.margin_val
                )
                val amount_string=margin_et?.text.toString()
                // Only emptiness is checked; the text is passed on unparsed, so typing 500 reaches
                // startWalletTopUp as the String "500".
                if(amount_string.length>0){
                    fragment.startWalletTopUp(
                        amount_string
                    )
                }
                else
                    Toast.makeText(fragment.context,"Please enter a valid amount",Toast.LENGTH_SHORT).show()
                // Dismissal runs after both the top-up call and the toast, so the dialog closes
                // even when the input was rejected.
                di?.dismiss()
            }
            else->{
                val dialog=(di as? AlertDialog)
                val margin_et=dialog?.findViewById<TextInputEditText>(
                    AppResources.ViewIds.margin_val
                )
                val amount_string=margin_et?.text.toString()
                if(amount_string.length>0){
                    fragment.startWalletTopUp(
                        amount_string
                    )
                }
                else
                    Toast.makeText(fragment.context,"Please enter a valid amount",Toast.LENGTH_SHORT).show()
                di?.dismiss()
            }
        }
    }
}
