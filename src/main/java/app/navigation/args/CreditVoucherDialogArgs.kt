/*
 * Rebuilds this dialog's required group argument from a Bundle. fromBundle asks a shared helper
 * whether "group" is present, then reads the stored value. It throws when the key is missing, when
 * the value is null, or when Group is neither Parcelable nor Serializable, so any instance it
 * returns holds a non-null group.
 */
package app.navigation.args

import androidx.navigation.NavArgs

import android.os.Bundle
import android.os.Parcelable
import app.util.text.CommonHelpers
import com.jallarel.app.model.source.local.entity.Group
import java.io.Serializable

data class CreditVoucherDialogArgs(
    val group: Group
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreditVoucherDialogArgs {
            val __group: Group?
            if (CommonHelpers.containsBundleKey(bundle, "bundle", CreditVoucherDialogArgs::class.java, "group")) {
                if (Parcelable::class.java.isAssignableFrom(Group::class.java) ||
                    Serializable::class.java.isAssignableFrom(Group::class.java)
                ) {
                    // The cast to Group? lets null through, and the check below rejects it. A
                    // stored value of some other type fails here with a ClassCastException.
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
            return CreditVoucherDialogArgs(__group)
        }
    }
}
