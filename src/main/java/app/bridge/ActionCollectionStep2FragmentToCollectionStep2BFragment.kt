package app.bridge

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.Group
import java.io.Serializable

/**
 * Carries three strings and a Group to the step-2B screen. getArguments stores each string under a
 * key equal to its property name and the group under "group".
 */
public data class ActionCollectionStep2FragmentToCollectionStep2BFragment(
  public val productPrice: String = "",
  public val shippingPrice: String = "",
  public val dispatchTime: String = "",
  public val group: Group
) : NavDirections {
  public override fun getActionId(): Int =
      ViewIds.action_collectionStep2Fragment_to_collectionStep2BFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override fun getArguments(): Bundle {
      val result = Bundle()
      // The strings are stored unconditionally. If Group is neither Parcelable nor Serializable,
      // the throw below discards this partly filled Bundle.
      result.putString("productPrice", this.productPrice)
      result.putString("shippingPrice", this.shippingPrice)
      result.putString("dispatchTime", this.dispatchTime)
      if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
        result.putParcelable("group", this.group as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
        result.putSerializable("group", this.group as Serializable)
      } else {
        throw UnsupportedOperationException(Group::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
