package addressnav

import android.os.Bundle
import androidx.navigation.NavDirections
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.order.OrderCreatedDataWOtherDetails

/** From the cart's address step to the payment of the order just created (argument orderData). */
data class ShowOrderAction(
    val orderData: OrderCreatedDataWOtherDetails
) : NavDirections {
    override fun getActionId(): Int = ViewIds.action_shoppingCartFragment_to_paymentFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putParcelable("orderData", orderData)
        return result
    }
}
