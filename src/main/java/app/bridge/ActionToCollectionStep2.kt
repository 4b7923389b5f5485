/*
 * Carries the product price, shipping price, dispatch time and a Group to the destination of one
 * fixed navigation action. getArguments packs the four values into a Bundle under the same names
 * as the properties. equals, hashCode and toString all use those same four values, so two
 * instances with equal contents count as the same directions.
 */
package app.bridge

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jallarel.app.model.source.local.entity.Group
import app.res.AppResources
import java.io.Serializable

class ActionToCollectionStep2(
        public val productPrice: String,
        public val shippingPrice: String,
        public val dispatchTime: String,
        public val group: Group
) : NavDirections {
     /**
      * Every instance uses this one action id; only the arguments differ between instances.
      */
     override fun getActionId(): Int = AppResources.ViewIds.action_collectionStep2BFragment_to_collectionStep2Fragment

     override fun getArguments(): Bundle {
               val result = Bundle()
               result.putString("productPrice", this.productPrice)
               result.putString("shippingPrice", this.shippingPrice)
               result.putString("dispatchTime", this.dispatchTime)
               // Chooses how to store the group at run time, from the interfaces Group implements:
               // Parcelable is tried first, so a class implementing both is stored as a
               // Parcelable.
               if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
                    result.putParcelable("group", group as Parcelable)
               } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
                    result.putSerializable("group", group as Serializable)
               } else {
                    // Reached only when Group implements neither interface, and then every call
                    // fails, because the type check does not depend on the instance.
                    throw UnsupportedOperationException(Group::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
               }
               return result
          }

     override fun hashCode(): Int {
          // Combines the four hashes in the same order equals compares them, multiplying the
          // running value by 31 before each addition, so equal objects hash equally.
          var result = productPrice.hashCode()
          result = 31 * result + shippingPrice.hashCode()
          result = 31 * result + dispatchTime.hashCode()
          result = 31 * result + group.hashCode()
          return result
     }

     override fun equals(other: Any?): Boolean {
          if (this === other) return true
          // Requires the exact same class, so an instance of a subclass is never equal to this
          // one.
          if (other == null || other::class != ActionToCollectionStep2::class) return false

          other as ActionToCollectionStep2
          if (productPrice != other.productPrice) return false
          if (shippingPrice != other.shippingPrice) return false
          if (dispatchTime != other.dispatchTime) return false
          if (group != other.group) return false

          return true
     }

     override fun toString(): String {
          return "ActionCollectionStep2BFragmentToCollectionStep2Fragment(productPrice=${productPrice}, shippingPrice=${shippingPrice}, dispatchTime=${dispatchTime}, group=${group})"
     }
}
