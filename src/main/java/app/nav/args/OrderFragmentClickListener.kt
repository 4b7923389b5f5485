/*
 * Dispatches a click on the order screen by clickType: 0 and 1 both open the helpline, 0 by
 * destination id with no arguments and 1 through an argument-free action, while 2 downloads labels
 * for orderAdapter.selectedOrderIds and any other value for newOrderAdapter.positionMap.
 */
package app.nav.args

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import navigation.NavControllerHelper
import app.res.R
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.order.OrderFragment
class OrderFragmentClickListener(val fragment: OrderFragment, val clickType: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (clickType) {
            0 -> ViewUtils.navigateTo(NavControllerHelper.findNavController(fragment), R.id.helplineFragment, null)
            1 -> ViewUtils.navigateWith(NavControllerHelper.navControllerFor(fragment), ActionOnlyNavDirections(R.id.action_orderFragment_to_helplineFragment))
            2 -> {
                fragment.orderViewModel.downloadLabels(fragment.orderAdapter.selectedOrderIds)
            }
            else -> {
                fragment.orderViewModel.downloadLabels(fragment.newOrderAdapter.positionMap)
            }
        }
    }
}
