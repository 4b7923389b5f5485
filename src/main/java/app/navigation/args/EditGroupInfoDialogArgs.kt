/*
 * Turns the Bundle passed to the group-editing dialog into a typed object with one non-null group.
 * fromBundle throws instead of returning a partial result. An absent key, a null value and a Group
 * class that Bundles cannot hold each raise their own exception.
 */
package app.navigation.args

import androidx.navigation.NavArgs

import android.os.Bundle
import android.os.Parcelable
import app.util.text.CommonHelpers
import com.jallarel.app.model.source.local.entity.Group
import java.io.Serializable

data class EditGroupInfoDialogArgs(
    val group: Group
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditGroupInfoDialogArgs {
            val __group: Group?
            if (CommonHelpers.containsBundleKey(bundle, "bundle", EditGroupInfoDialogArgs::class.java, "group")) {
                if (Parcelable::class.java.isAssignableFrom(Group::class.java) ||
                    Serializable::class.java.isAssignableFrom(Group::class.java)
                ) {
                    __group = bundle.get("group") as Group?
                } else {
                    throw UnsupportedOperationException(
                        Group::class.java.name + " must implement Parcelable or Serializable or " +
                                "must be an Enum."
                    )
                }
                if (__group == null) {
                    throw IllegalArgumentException("Argument \"group\" is marked as non-null but was " +
                            "passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"group\" is missing and does " +
                        "not have an android:defaultValue")
            }
            return EditGroupInfoDialogArgs(__group)
        }
    }
}
