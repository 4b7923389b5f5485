/*
 * Describes the navigation action from collection step 4 back to step 2. It carries three strings
 * and an optional Group. The navigation library reads getActionId to pick the route and
 * getArguments to build the destination's Bundle.
 */
package app.bridge

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.R
import com.jallarel.app.model.source.local.entity.Group
import java.io.Serializable

data class ActionCollectionStep4ToCollectionStep2(
    val productPrice: String,
    val shippingPrice: String,
    val dispatchTime: String,
    val group: Group?,
) : NavDirections {
    override fun getActionId() = R.id.action_collectionStep4Fragment_to_collectionStep2Fragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("productPrice", this.productPrice)
            result.putString("shippingPrice", this.shippingPrice)
            result.putString("dispatchTime", this.dispatchTime)
            // The check runs on each call, and Parcelable wins when Group is both. A null group is
            // still stored under "group". If Group is neither type, the Bundle is never returned
            // because the call throws.
            if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
                result.putParcelable("group", this.group as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
                result.putSerializable("group", this.group as Serializable?)
            } else {
                throw java.lang.UnsupportedOperationException(Group::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String =
        "ActionCollectionStep4FragmentToCollectionStep2Fragment(productPrice=$productPrice, shippingPrice=$shippingPrice, dispatchTime=$dispatchTime, group=$group)"
}
