/*
 * Builds the navigation action that carries one group. getArguments puts the group into a new
 * Bundle under the key "group", and it checks Group's class at runtime to pick the Parcelable or
 * the Serializable form.
 */
package app.navigation.args

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.Group
import java.io.Serializable

data class ActionFirstOrderOfferDialogToGroupCommunicationFragment(
    val group: Group
) : NavDirections {
    private val actionId: Int = ViewIds.action_firstOrderOfferDialog_to_groupCommunicationFragment

    override fun getActionId(): Int = actionId

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a Group that implements both is stored as Parcelable. A
        // Group that implements neither makes this call throw instead of returning a Bundle.
        if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
            result.putParcelable("group", this.group as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
            result.putSerializable("group", this.group as Serializable)
        } else {
            throw UnsupportedOperationException(
                Group::class.java.name + " must implement Parcelable or Serializable or must" +
                        " be an Enum."
            )
        }
        return result
    }
}
