/*
 * Rebuilds the registration source and invite code from a navigation Bundle, reversing
 * ActionMoveToLogin.getArguments with the same two keys. fromBundle succeeds only when both keys
 * are present with non-null values; a missing key, a null value, or a source type that is neither
 * Parcelable nor Serializable throws rather than falling back to a default.
 */
package app.intro

import androidx.navigation.NavArgs

import android.os.Bundle
import android.os.Parcelable
import app.util.text.CommonHelpers
import com.jallarel.app.model.source.local.entity.UserRegistrationSource
import java.io.Serializable

data class IntroFragmentArgs(
    val userRegistrationSource: UserRegistrationSource,
    val inviteCode: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IntroFragmentArgs {
            val __userRegistrationSource: UserRegistrationSource?
            if (CommonHelpers.containsBundleKey(bundle, "bundle", IntroFragmentArgs::class.java, "userRegistrationSource")) {
                if (Parcelable::class.java.isAssignableFrom(UserRegistrationSource::class.java) ||
                    Serializable::class.java.isAssignableFrom(UserRegistrationSource::class.java)
                ) {
                    // The untyped get is cast to the nullable type, so a stored value of another
                    // class fails at this cast, while a stored null reaches the check below.
                    __userRegistrationSource =
                        bundle.get("userRegistrationSource") as UserRegistrationSource?
                    if (__userRegistrationSource == null) {
                        throw IllegalArgumentException(
                            "Argument \"userRegistrationSource\" is marked as non-null but was passed a null value."
                        )
                    }
                } else {
                    throw UnsupportedOperationException(
                        UserRegistrationSource::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"userRegistrationSource\" is missing and does not have an android:defaultValue"
                )
            }
            val __inviteCode: String?
            if (bundle.containsKey("inviteCode")) {
                // getString yields null both for an explicit null and for a value that is not a
                // String, and either case throws here.
                __inviteCode = bundle.getString("inviteCode")
                if (__inviteCode == null) {
                    throw IllegalArgumentException(
                        "Argument \"inviteCode\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"inviteCode\" is missing and does not have an android:defaultValue"
                )
            }
            return IntroFragmentArgs(__userRegistrationSource, __inviteCode)
        }
    }
}
