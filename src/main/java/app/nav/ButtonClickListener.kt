package app.nav

import android.view.View
import com.jallarel.app.model.source.local.entity.GroupPromotionPopup

class ButtonClickListener(
    val action: (data: Any?, dialog: h.j_2?) -> Unit,
    val data: Any?,
    val dialog: h.j_2?,
    val kind: Int
) : View.OnClickListener {


    /**
     * This constructor always selects kind 1.
     */
    constructor(
        data: Any?,
        action: (data: Any?, dialog: h.j_2?) -> Unit,
        dialog: h.j_2?
    ) : this( action,data,dialog,1)


    override fun onClick(view: View?) {
        when(kind){
            0->{
                action(data, dialog)
            }
            1->{
                // Kind 1 runs action only for GroupPromotionPopup data but always dismisses. A
                // null dialog throws here.
                if (data is GroupPromotionPopup) {
                    action(data, dialog)
                }
                dialog!!.dismiss()
            }
            else->{
                // Other kinds always run action and dismiss only when a dialog is present.
                action(data, dialog)
                dialog?.dismiss()
            }
        }

    }
}
