/*
 * Has the same shape as the step-2 action but leads back to step 1. The Group travels under
 * "group", and each getArguments call builds a fresh Bundle.
 */
package app.bridge

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.Group
import java.io.Serializable

public data class ActionCollectionStep2FragmentToCollectionStep1Fragment(
  public val group: Group
) : NavDirections {
  public override fun getActionId(): Int = ViewIds.action_collectionStep2Fragment_to_collectionStep1Fragment

  /**
   * The casts are not checked at compile time. Each one runs only in the branch whose
   * isAssignableFrom test on Group passed, so it cannot fail there.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  public override fun getArguments(): Bundle {
      val result = Bundle()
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
