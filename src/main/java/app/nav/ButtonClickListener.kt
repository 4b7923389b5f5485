/*
 * Adapts a two-argument lambda to a view click listener, with kind choosing whether the action
 * runs and whether the dialog is dismissed after the click.
 */
package app.nav

import androidx.appcompat.app.AlertDialog
import android.view.View
import com.jallarel.app.model.source.local.entity.GroupPromotionPopup

class ButtonClickListener(
    val action: (data: Any?, dialog: AlertDialog?) -> Unit,
    val data: Any?,
    val dialog: AlertDialog?,
    val kind: Int
) : View.OnClickListener {


    /**
     * Takes data first and fixes kind at 1.
     */
    constructor(
        data: Any?,
        action: (data: Any?, dialog: AlertDialog?) -> Unit,
        dialog: AlertDialog?
    ) : this( action,data,dialog,1)


    override fun onClick(view: View?) {
        when(kind){
            0->{
                action(data, dialog)
            }
            1->{
                if (data is GroupPromotionPopup) {
                    action(data, dialog)
                }
                // Kind 1 dismisses even when the action was skipped, and throws if dialog is null.
                dialog!!.dismiss()
            }
            else->{
                action(data, dialog)
                dialog?.dismiss()
            }
        }

    }
}
