/*
 * Reads collection step 4's arguments from a Bundle. It requires a non-null Group under "group"
 * and a non-null String under "categoryName". A missing key or a null value throws
 * IllegalArgumentException, so no instance exists with either absent.
 */
package app.bridge

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jallarel.app.model.source.local.entity.Group
import java.io.Serializable

data class CollectionStep4FragmentArgs(
    val group: Group,
    val categoryName: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CollectionStep4FragmentArgs {
            val group: Group?
            bundle.setClassLoader(CollectionStep4FragmentArgs::class.java.classLoader)
            if (bundle.containsKey("group")) {
                // Even with the key present, a Group class that is neither Parcelable nor
                // Serializable throws UnsupportedOperationException before any read.
                if (!Parcelable::class.java.isAssignableFrom(
                        Group::class.java
                    ) && !Serializable::class.java.isAssignableFrom(Group::class.java)
                ) {
                    throw UnsupportedOperationException(Group::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The untyped get reads the value whether it was stored with putParcelable or
                // putSerializable, as ActionCollectionStep4ToCollectionStep2 does. A value of
                // another type fails the cast with ClassCastException.
                group = bundle["group"] as Group?
                if (group == null) {
                    throw IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
            }
            // Group is checked first, so when both keys are missing the error names "group".
            return if (!bundle.containsKey("categoryName")) {
                throw IllegalArgumentException("Required argument \"categoryName\" is missing and does not have an android:defaultValue")
            } else {
                val categoryName = bundle.getString("categoryName")
                if (categoryName == null) {
                    throw IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value.")
                }
                CollectionStep4FragmentArgs(group, categoryName)
            }
        }
    }
}
