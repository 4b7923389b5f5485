/*
 * Describes one navigation step to the coupons screen, carrying a product list and a group id.
 * getArguments packs both into a new Bundle under "productJson" and "groupId". The Parcelable
 * check tests the class, not the instance, so the same branch runs for every call.
 */
package app.view.payment

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.ProductJsonList
import java.io.Serializable

data class ActionCouponsAvailableFragment private constructor(
    val productJson: ProductJsonList,

    val groupId: Int

) : NavDirections {
    // Public constructor takes the group id first.
    constructor(groupId: Int, productJson: ProductJsonList) : this(productJson, groupId)

    private val actionId: Int = R.id.action_couponsAvailableFragment

    override fun getActionId(): Int = actionId

    override fun getArguments(): Bundle {
            val  bundle = Bundle()
            // Picks the Bundle method from the declared interfaces: putParcelable is tried first,
            // then putSerializable. A class implementing neither makes every call throw before
            // groupId is stored.
            if (Parcelable::class.java.isAssignableFrom(ProductJsonList::class.java)) {
                bundle.putParcelable("productJson", this.productJson as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProductJsonList::class.java)) {
                bundle.putSerializable("productJson", this.productJson as Serializable)
            } else {
                throw UnsupportedOperationException(ProductJsonList::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            bundle.putInt("groupId", this.groupId)

            return bundle
        }
}
