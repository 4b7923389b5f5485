/*
 * Carries a catalog, a group and an int position for one navigation action and writes all three
 * into the Bundle that getArguments returns. Callers go through the public constructor that takes
 * position first. The private primary constructor keeps catalog, group and position as the order
 * the data-class members use.
 */
package app.group.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog
import app.res.R
import java.io.Serializable

data class ActionHomeFragmentToShareAllBottomSheet private constructor(
  val catalog: Catalog,
  val group: Group,
  val position: Int
) : NavDirections {
  // Public argument order differs from the order used by equals/hashCode/toString
  constructor(position: Int, group: Group, catalog: Catalog) : this(catalog, group, position)

  override fun getActionId(): Int = R.id.action_homeFragment_to_ShareAllBottomSheet

  @Suppress("CAST_NEVER_SUCCEEDS")
  @SuppressWarnings("CheckResult")
  override fun getArguments(): Bundle {
      val result = Bundle()
      // Catalog is written first. So when neither Catalog nor Group is Parcelable or Serializable,
      // the exception names Catalog and the group key is never reached.
      if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
        result.putParcelable("catalog", this.catalog as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
        result.putSerializable("catalog", this.catalog as Serializable)
      } else {
        throw UnsupportedOperationException(Catalog::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }

      if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
        result.putParcelable("group", this.group as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
        result.putSerializable("group", this.group as Serializable)
      } else {
        throw UnsupportedOperationException(Group::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }

      // position is stored as a plain int under its own key, only after both objects were written
      // without throwing.
      result.putInt("position", this.position)
      return result
    }
}
