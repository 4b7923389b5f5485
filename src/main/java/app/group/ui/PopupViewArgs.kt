/*
 * Rebuilds a popup screen's navigation arguments from a Bundle that must hold a non-null UserPopup
 * under the key "userPopup". fromBundle checks that the key is present, then that the type is
 * Parcelable or Serializable, then that the stored value is non-null, and throws on each failure.
 */
package app.group.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jallarel.app.model.source.local.entity.UserPopup
import java.io.Serializable

data class PopupViewArgs(val userPopup: UserPopup): NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PopupViewArgs {
            // Setting the class loader lets the stored UserPopup be read back with the app's own
            // classes.
            bundle.setClassLoader(PopupViewArgs::class.java.classLoader)
            if (!bundle.containsKey("userPopup")) {
                throw IllegalArgumentException("Required argument \"userPopup\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(UserPopup::class.java) && !Serializable::class.java.isAssignableFrom(
                    UserPopup::class.java)) {
                throw UnsupportedOperationException(UserPopup::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // If the key is present but holds null, this throws; a value of another type fails at
            // the cast instead.
            val userPopup = bundle["userPopup"] as UserPopup?
                ?: throw IllegalArgumentException("Argument \"userPopup\" is marked as non-null but was passed a null value.")
            return PopupViewArgs(userPopup)
        }

    }

}
