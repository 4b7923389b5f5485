/*
 * Turns a click on one filter control into a toggle of a fixed criteria key against the order
 * screen's shared filterList.
 */
package app.nav.args

import android.view.View
import com.google.android.material.checkbox.MaterialCheckBox
import com.jallarel.app.model.source.local.entity.order.Criteria
import com.jallarel.app.view.order.OrderFragment

class FilterClickListener(
    val fragment: OrderFragment,
    val filterList: MutableList<Criteria>,
    val checkBox: MaterialCheckBox, val clickType: Int
    ) : View.OnClickListener {

    override fun onClick(view: View?) {
        // clickType 0 through 8 each select their own key, so 3 passes "323"; any other value,
        // including negatives, falls through to "302".
        when (clickType) {
            0 -> OrderFragment.toggleCriteria("reseller", filterList)
            1 -> OrderFragment.toggleCriteria("self", filterList)
            2 -> OrderFragment.toggleCriteria("310", filterList)
            3 -> OrderFragment.toggleCriteria("323", filterList)
            4 -> OrderFragment.toggleCriteria("390", filterList)
            5 -> OrderFragment.toggleCriteria("315", filterList)
            6 -> OrderFragment.toggleCriteria("314", filterList)
            7 -> OrderFragment.toggleCriteria("326", filterList)
            8 -> OrderFragment.toggleCriteria("300", filterList)
            else -> OrderFragment.toggleCriteria("302", filterList)
        }
    }
}
