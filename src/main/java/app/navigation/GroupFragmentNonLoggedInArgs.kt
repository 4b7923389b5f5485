/*
 * Holds the arguments of the non-logged-in group fragment and rebuilds them from a Bundle in
 * fromBundle. Only group is required: a missing or null group throws. rating, catalog and query
 * come back null when their keys are absent, while position, isViaSearch and fromHome fall back to
 * fixed defaults.
 */
package app.navigation

import androidx.navigation.NavArgs

import android.os.Bundle
import android.os.Parcelable
import app.util.text.CommonHelpers
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.GroupRatings
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

data class GroupFragmentNonLoggedInArgs(
    @JvmField
    val group: Group,
    val rating: GroupRatings?,
    val catalog: Catalog?,
    val position : Int,
    val isViaSearch : Boolean,
    val fromHome : Boolean,
    val query : String?) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GroupFragmentNonLoggedInArgs {
            val group : Group?
            if (CommonHelpers.containsBundleKey(bundle, "bundle", GroupFragmentNonLoggedInArgs::class.java, "group")) {
                // This reflective check runs only when the key is present. If Group implements
                // neither interface, even a present value fails with
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(Group::class.java) || Serializable::class.java.isAssignableFrom(Group::class.java)) {
                    // bundle.get returns an untyped object. The nullable cast lets a stored null
                    // through to the check below, but a value of another type throws
                    // ClassCastException.
                    group = bundle.get("group") as Group?
                } else {
                    throw UnsupportedOperationException(Group::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
            }
            if (group == null) {
                throw IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.")
            }
            var rating : GroupRatings? = null
            // For optional objects, an absent key and a key stored with null both give null.
            if (bundle.containsKey("rating")) {
                if (Parcelable::class.java.isAssignableFrom(GroupRatings::class.java) || Serializable::class.java.isAssignableFrom(GroupRatings::class.java)) {
                    rating = bundle.get("rating") as GroupRatings?
                } else {
                    throw UnsupportedOperationException(GroupRatings::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }

            var catalog : Catalog? = null
            if (bundle.containsKey("catalog")) {
                if (Parcelable::class.java.isAssignableFrom(Catalog::class.java) || Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
                    catalog = bundle.get("catalog") as Catalog?
                } else {
                    throw UnsupportedOperationException(Catalog::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }

            // For example, a bundle holding only "group" yields rating null, catalog null,
            // position -1, isViaSearch false, fromHome true and query null.
            val position = if (bundle.containsKey("position")) bundle.getInt("position") else -1
            val isViaSearch = if (bundle.containsKey("isViaSearch")) bundle.getBoolean("isViaSearch") else false
            val fromHome = if (bundle.containsKey("fromHome")) bundle.getBoolean("fromHome") else true
            val query = if (bundle.containsKey("query")) bundle.getString("query") else null
            return GroupFragmentNonLoggedInArgs(group, rating, catalog, position, isViaSearch, fromHome, query)
        }
    }
}
