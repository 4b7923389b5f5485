/*
 * Reads the loyalty box screen's arguments back out of a navigation Bundle: group and
 * dealershipDetails are required and non-null, and screen is optional. The checks run in order
 * with group first, so a bundle missing both reports only group. Each failure throws
 * IllegalArgumentException, or UnsupportedOperationException when a type is neither Parcelable nor
 * Serializable.
 */
package app.group.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.util.text.CommonHelpers
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.group.GroupDealershipDetails
import java.io.Serializable

/**
 * screen is the empty string when the object is built directly without it, or when the bundle has
 * no screen key.
 */
data class LoyaltyBoxFragmentArgs(
    val group: Group,
    val dealershipDetails: GroupDealershipDetails,
    val screen: String? = ""
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoyaltyBoxFragmentArgs {
            val group: Group?
            if (CommonHelpers.containsBundleKey(bundle, "bundle", LoyaltyBoxFragmentArgs::class.java, "group")) {
                // This looks only at the declared class, so it passes or fails the same way for
                // every bundle.
                if (!Parcelable::class.java.isAssignableFrom(Group::class.java) && !Serializable::class.java.isAssignableFrom(
                        Group::class.java
                    )
                ) {
                    throw UnsupportedOperationException(Group::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A stored value of another type throws ClassCastException here instead of the
                // argument error.
                group = bundle.get("group") as Group?
                if (group == null) {
                    throw IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.")
                }
                // Presence is tested with bundle.containsKey directly, whereas group goes through
                // CommonHelpers.containsBundleKey.
                val dealershipDetails: GroupDealershipDetails?
                if (bundle.containsKey("dealershipDetails")) {
                    if (!Parcelable::class.java.isAssignableFrom(GroupDealershipDetails::class.java) && !Serializable::class.java.isAssignableFrom(
                            GroupDealershipDetails::class.java
                        )
                    ) {
                        throw UnsupportedOperationException(
                            GroupDealershipDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }

                    dealershipDetails = bundle.get("dealershipDetails") as GroupDealershipDetails?
                    if (dealershipDetails == null) {
                        throw IllegalArgumentException("Argument \"dealershipDetails\" is marked as non-null but was passed a null value.")
                    } else {
                        // A screen key that is present but holds null gives a null screen, not the
                        // empty default. For example, a bundle mapping screen to null produces
                        // screen == null.
                        return LoyaltyBoxFragmentArgs(
                            group, dealershipDetails, if (bundle.containsKey("screen")) bundle.getString("screen") else ""
                        )
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"dealershipDetails\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
