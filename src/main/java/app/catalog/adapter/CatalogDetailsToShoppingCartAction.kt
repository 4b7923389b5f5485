/*
 * Describes the navigation from the catalog-details screen to the shopping-cart screen with one
 * optional address argument; getArguments, equals, hashCode and toString all work from that single
 * value.
 */
package app.catalog.adapter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.R
import com.jallarel.app.model.source.local.entity.order.Address
import java.io.Serializable

class CatalogDetailsToShoppingCartAction : NavDirections {
  public val address: Address? = null

  public override fun getActionId(): Int = R.id.action_catalogDetailsFragment_to_shoppingCartFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override fun getArguments(): Bundle {
      val result = Bundle()
      // There is no else branch here: if Address implements neither interface, the Bundle is
      // returned without an address key instead of throwing.
      if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
        result.putParcelable("address", this.address as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Address::class.java)) {
        result.putSerializable("address", this.address as Serializable?)
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CatalogDetailsToShoppingCartAction) return false
    if (this.address != other.address) return false
    return true
  }

  public override fun hashCode(): Int {
    val result = this.address?.hashCode() ?: 0
    return result
  }

  public override fun toString(): String =
      "ActionCatalogDetailsFragmentToShoppingCartFragment(address=${this.address})"
}
