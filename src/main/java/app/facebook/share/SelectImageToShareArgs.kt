/*
 * Holds the navigation arguments for the image-selection share screen and rebuilds them from a
 * Bundle. fromBundle requires catalog, group and shareType, and it throws IllegalArgumentException
 * when one of these keys is missing or holds null. When their keys are absent, maxImages falls
 * back to -1 and sharingText to the empty string. The constructor defaults match those fallbacks,
 * so direct construction and bundle parsing give the same values for omitted optional arguments.
 */
package app.facebook.share

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.util.text.CommonHelpers
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog
import com.jallarel.app.view.group.catalog.shareBottomSheets.TypeOfClick
import java.io.Serializable

data class SelectImageToShareArgs(
    val catalog: Catalog,
    val group: Group,
    val shareType: TypeOfClick,
    val maxImages: Int = -1,
    val sharingText: String = ""
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectImageToShareArgs {
            var sharingText: String
            // Presence of catalog is checked through CommonHelpers.containsBundleKey, while group
            // and shareType are checked with bundle.containsKey.
            if (!CommonHelpers.containsBundleKey(bundle,"bundle", SelectImageToShareArgs::class.java, "catalog")) {
                throw IllegalArgumentException("Required argument \"catalog\" is missing and does not have an android:defaultValue")
            }
            val catalog : Catalog
            // The type check runs on the Catalog class itself, not on the stored value, so its
            // outcome is the same on every call.
            if (Parcelable::class.java.isAssignableFrom(Catalog::class.java) || Serializable::class.java.isAssignableFrom(
                    Catalog::class.java
                )
            ) {
                // A present key mapped to null throws IllegalArgumentException; a value of another
                // type makes the cast throw ClassCastException.
                catalog = bundle["catalog"] as Catalog? ?: throw IllegalArgumentException("Argument \"catalog\" is marked as non-null but was passed a null value.")
            } else {
                throw UnsupportedOperationException(
                    Catalog::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            if (!bundle.containsKey("group")) {
                throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
            }
            val group : Group
            if (Parcelable::class.java.isAssignableFrom(Group::class.java) || Serializable::class.java.isAssignableFrom(
                    Group::class.java
                )
            ) {
                group = bundle["group"] as Group? ?: throw IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.")
            } else {
                throw UnsupportedOperationException(
                    Group::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            if (!bundle.containsKey("shareType")) {
                throw IllegalArgumentException("Required argument \"shareType\" is missing and does not have an android:defaultValue")
            }
            val shareType : TypeOfClick
            if (Parcelable::class.java.isAssignableFrom(TypeOfClick::class.java) || Serializable::class.java.isAssignableFrom(
                    TypeOfClick::class.java
                )
            ) {
                shareType = bundle["shareType"] as TypeOfClick? ?: throw IllegalArgumentException("Argument \"shareType\" is marked as non-null but was passed a null value.")
            } else {
                throw UnsupportedOperationException(
                    TypeOfClick::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // getInt is only called after containsKey, so an absent key gives -1 rather than
            // getInt's own default of 0.
            val maxImages: Int = if (bundle.containsKey("maxImages")) {
                bundle.getInt("maxImages")
            } else {
                -1
            }
            // Unlike maxImages, a sharingText key that is present with a null value is an error
            // rather than falling back to the empty string.
            sharingText = if (bundle.containsKey("sharingText")) {
                bundle.getString("sharingText")
                    ?: throw IllegalArgumentException("Argument \"sharingText\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            return SelectImageToShareArgs(
                catalog,
                group,
                shareType,
                maxImages,
                sharingText
            )
        }
    }
}
