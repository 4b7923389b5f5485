/*
 * Describes one navigation step to the first-order offer dialog that carries a Group. When the
 * navigation framework asks for arguments, it packs that group into a Bundle under the key
 * "group".
 */
package app.group.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.Group
import java.io.Serializable

data class FirstOrderOfferDialogAction(
    val group: Group
) : NavDirections {
    override fun getActionId(): Int = R.id.action_groupCommunicationFragment_to_firstOrderOfferDialog

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is tested first, so a Group that implements both interfaces is stored as
            // Parcelable. If Group implements neither, building the arguments throws instead of
            // navigating.
            if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
                result.putParcelable("group", this.group as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
                result.putSerializable("group", this.group as Serializable)
            } else {
                throw UnsupportedOperationException(Group::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    // Keeps the navigation action's name in the textual form
    override fun toString(): String =
        "ActionGroupCommunicationFragmentToFirstOrderOfferDialog(group=$group)"
}
