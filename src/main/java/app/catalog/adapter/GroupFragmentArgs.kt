/*
 * Carries the group screen's navigation arguments and rebuilds them from a Bundle. fromBundle
 * requires a non-null group and throws IllegalArgumentException otherwise. Every other key is
 * optional and has a default when absent: null for rating, catalog and query, false for isRefer
 * and isViaSearch, true for fromHome, -1 for position, and an empty string for the last three
 * strings. Each object-valued argument is checked to be Parcelable or Serializable before it is
 * cast.
 */
package app.catalog.adapter

import androidx.navigation.NavArgs

import android.os.Bundle
import android.os.Parcelable
import app.util.text.CommonHelpers
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.GroupRatings
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

data class GroupFragmentArgs(
    @JvmField
    val group: Group,
    val rating: GroupRatings?,
    val isRefer: Boolean,
    val catalog: Catalog?,
    val position: Int,
    val isViaSearch: Boolean,
    val fromHome: Boolean,
    val query: String?,
    val eventName: String?,
    val sectionName: String?,
    val searchText: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GroupFragmentArgs {
            // The presence check goes through CommonHelpers with the bundle, this class and the
            // key. A false result aborts before anything is read.
            if (!CommonHelpers.containsBundleKey(bundle, "bundle", GroupFragmentArgs::class.java, "group")) {
                throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(Group::class.java)
                && !Serializable::class.java.isAssignableFrom(Group::class.java)
            ) {
                throw UnsupportedOperationException(Group::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A present key that holds null still fails, because group is non-null in this class.
            val group = bundle.get("group") as Group?
                ?: throw IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.")

            // The type check runs only when the key exists; an absent rating skips it and yields
            // null.
            val rating = if (bundle.containsKey("rating")) {
                if (Parcelable::class.java.isAssignableFrom(GroupRatings::class.java) ||
                    Serializable::class.java.isAssignableFrom(GroupRatings::class.java)
                ) {
                    bundle.get("rating") as GroupRatings?
                } else {
                    throw UnsupportedOperationException(GroupRatings::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else null

            val isRefer = if (bundle.containsKey("isRefer")) {
                bundle.getBoolean("isRefer")
            } else false

            val catalog = if (bundle.containsKey("catalog")) {
                if (Parcelable::class.java.isAssignableFrom(Catalog::class.java) ||
                    Serializable::class.java.isAssignableFrom(Catalog::class.java)
                ) {
                    bundle.get("catalog") as Catalog?
                } else {
                    throw UnsupportedOperationException(Catalog::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else null

            // getInt is called only when the key exists, since it returns 0 for a missing key and
            // 0 could not be told apart from a real first position.
            val position = if (bundle.containsKey("position")) {
                bundle.getInt("position")
            } else -1

            val isViaSearch = if (bundle.containsKey("isViaSearch")) {
                bundle.getBoolean("isViaSearch")
            } else false

            val fromHome = if (bundle.containsKey("fromHome")) {
                bundle.getBoolean("fromHome")
            } else true

            val query = if (bundle.containsKey("query")) {
                bundle.getString("query")
            } else null

            // An absent key gives an empty string here, while a present key holding null still
            // passes null through.
            return GroupFragmentArgs(
                group, rating, isRefer, catalog, position, isViaSearch, fromHome, query,
                if (bundle.containsKey("eventName")) bundle.getString("eventName") else "",
                if (bundle.containsKey("sectionName")) bundle.getString("sectionName") else "",
                if (bundle.containsKey("searchText")) bundle.getString("searchText") else ""
            )
        }
    }
}
