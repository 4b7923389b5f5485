/*
 * Reads the login screen's two required navigation arguments back out of a Bundle, failing fast
 * when either one is missing or null.
 */
package app.ui.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jallarel.app.model.source.local.entity.UserRegistrationSource
import java.io.Serializable

data class LoginFragmentArgs(
    val userRegistrationSource: UserRegistrationSource,
    val inviteCode: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            // Sets the class loader so that a parcelled UserRegistrationSource can be rebuilt from
            // the Bundle.
            bundle.setClassLoader(LoginFragmentArgs::class.java.classLoader)
            val userRegistrationSource : UserRegistrationSource?
            if (bundle.containsKey("userRegistrationSource")) {
                // The class check is on the declared type, not on the stored value; once it
                // passes, the value is cast directly, and a value of another type would raise
                // ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(UserRegistrationSource::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserRegistrationSource::class.java)) {
                    userRegistrationSource =
                            bundle.get("userRegistrationSource") as UserRegistrationSource?
                    if (userRegistrationSource == null) {
                        throw IllegalArgumentException("Argument \"userRegistrationSource\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(UserRegistrationSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userRegistrationSource\" is missing and does not have an android:defaultValue")
            }
            val inviteCode : String?
            if (bundle.containsKey("inviteCode")) {
                inviteCode = bundle.getString("inviteCode")
                if (inviteCode == null) {
                    throw IllegalArgumentException("Argument \"inviteCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"inviteCode\" is missing and does not have an android:defaultValue")
            }
            // Both values are non-null at this point, matching the non-null constructor
            // parameters.
            return LoginFragmentArgs(userRegistrationSource, inviteCode)
        }
    }
}
