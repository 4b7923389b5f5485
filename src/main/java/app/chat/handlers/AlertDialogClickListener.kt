/*
 * Handles a click in a call prompt: the choice fixed at construction decides whether to request
 * call permission and send "proceedWCall", or send "decline", to the view model for this chat,
 * then dismisses the dialog.
 */
package app.chat.handlers

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.jallarel.app.view.chat.SingleChatFragment

/**
 * Choice 0 proceeds with the call, any other choice declines it
 */
class AlertDialogClickListener(private val fragment: SingleChatFragment, private val alertDialog: AlertDialog, private val choice:Int):View.OnClickListener{
    override fun onClick(view: View?) {
        when(choice) {
            0->{
                fragment.requestCallPermission()
                // Throws, leaving the dialog open, if navArgs.chat is null or its uid is not
                // numeric.
                fragment.groupCommunicationViewModel.actionOnCall(fragment.navArgs.chat!!.uid.toInt(),"proceedWCall")
                alertDialog.dismiss()
            }
            else->{

                fragment.groupCommunicationViewModel.actionOnCall(fragment.navArgs.chat!!.uid.toInt(),"decline")
                alertDialog.dismiss()
            }
        }

    }

}
