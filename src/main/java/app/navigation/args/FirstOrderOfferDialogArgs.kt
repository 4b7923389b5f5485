/*
 * Reads the first-order offer dialog's single required argument, the group, out of a Bundle.
 * fromBundle checks for the key, then the class's storability, then nullness, in that order. It
 * returns a new instance only when all three checks pass, and throws an IllegalArgumentException
 * or UnsupportedOperationException otherwise.
 */
package app.navigation.args

import androidx.navigation.NavArgs

import android.os.Bundle
import android.os.Parcelable
import app.util.text.CommonHelpers
import com.jallarel.app.model.source.local.entity.Group
import java.io.Serializable

data class FirstOrderOfferDialogArgs(
    val group: Group
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FirstOrderOfferDialogArgs {
            val __group: Group?
            if (CommonHelpers.containsBundleKey(bundle, "bundle", FirstOrderOfferDialogArgs::class.java, "group")) {
                // Both interfaces are accepted here because reading back through bundle.get works
                // the same for a Parcelable or a Serializable value. The branch only rejects a
                // Group type that could never have been stored.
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
            return FirstOrderOfferDialogArgs(__group)
        }
    }
}
