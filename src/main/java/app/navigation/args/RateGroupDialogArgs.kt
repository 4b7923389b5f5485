/*
 * Rebuilds the rating dialog's arguments from a Bundle. The group is required and is validated the
 * same way as in the other args classes, so a missing, null or unsupported group throws. The
 * orderId is optional, and reading it never throws.
 */
package app.navigation.args

import androidx.navigation.NavArgs

import android.os.Bundle
import android.os.Parcelable
import app.util.text.CommonHelpers
import com.jallarel.app.model.source.local.entity.Group
import java.io.Serializable

data class RateGroupDialogArgs(
    val group: Group,
    val orderId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RateGroupDialogArgs {
            val __group: Group?
            if (CommonHelpers.containsBundleKey(bundle, "bundle", RateGroupDialogArgs::class.java, "group")) {
                if (Parcelable::class.java.isAssignableFrom(Group::class.java) ||
                    Serializable::class.java.isAssignableFrom(Group::class.java)
                ) {
                    // A value stored under "group" that is not a Group fails this cast with a
                    // ClassCastException before the null check runs.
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
            val __orderId : Int
            // The containsKey check is needed because getInt returns 0 for an absent key. For
            // example, a bundle holding only "group" yields orderId -1, while an explicitly stored
            // 0 stays 0.
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getInt("orderId")
            } else {
                __orderId = -1
            }
            return RateGroupDialogArgs(__group, __orderId)
        }
    }
}
