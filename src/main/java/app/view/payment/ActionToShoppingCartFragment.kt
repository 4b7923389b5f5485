/*
 * Describes the navigation step from the add-to-cart screen to the shopping cart, carrying one
 * optional Address; a caller hands it to a navigation controller, which reads the action id and
 * the argument Bundle.
 */
package app.view.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.order.Address
import java.io.Serializable

class ActionToShoppingCartFragment(
    val address: Address?
) : NavDirections {
    override fun getActionId(): Int = R.id.action_addToCartFragment_to_shoppingCartFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            // The branch is chosen by the Address class, not by the value, so a null address is
            // still written under "address". If Address were neither Parcelable nor Serializable,
            // the Bundle would come back empty.
            if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
                result.putParcelable("address", address)
            } else if (Serializable::class.java.isAssignableFrom(Address::class.java)) {
                result.putSerializable("address", address as Serializable?)
            }
            return result
        }

    override fun hashCode(): Int = address.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToShoppingCartFragment) return false
        if (address != other.address) return false
        return true
    }

    override fun toString(): String = "ActionAddToCartFragmentToShoppingCartFragment(address=$address)"
}
