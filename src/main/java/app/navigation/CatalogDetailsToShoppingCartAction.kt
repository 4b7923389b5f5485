/*
 * Describes the navigation step from catalog details to the shopping cart. Its only argument,
 * address, is fixed to null, so any two instances are equal, every hash is 0, and getArguments
 * always stores a null entry under the address key.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.order.Address
import java.io.Serializable

class CatalogDetailsToShoppingCartAction : NavDirections{
    val address: Address? = null

    override fun getActionId(): Int = AppResources.ViewIds.action_catalogDetailsFragment_to_shoppingCartFragment

    /**
     * If Address implemented neither interface, the address key would be left out of the Bundle
     * without any exception. When either branch runs, it stores null.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
                result.putParcelable("address", this.address as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Address::class.java)) {
                result.putSerializable("address", this.address as Serializable?)
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CatalogDetailsToShoppingCartAction) return false

        if (address != other.address) return false

        return true
    }

    override fun hashCode(): Int {
        return address?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ActionCatalogDetailsFragmentToShoppingCartFragment(address=$address)"
    }
}
