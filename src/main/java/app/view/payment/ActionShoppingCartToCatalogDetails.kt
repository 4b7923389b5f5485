package app.view.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

data class ActionShoppingCartToCatalogDetails(

    val group: Group,

    val catalogId: Int,

    val position: Int,

    val eventName: String?,

    val sectionName: String?,

    val searchText: String?,

    ) : NavDirections {

    /**
     * This is never assigned, so "catalog" is always written as null and the destination must
     * accept a null catalog. It sits outside the constructor, so the generated equals and copy
     * ignore it.
     */
    val catalog: Catalog? = null

    override fun getActionId(): Int = ViewIds.action_shoppingCartFragment_to_catalogDetails

    override fun getArguments(): Bundle {

            val result = Bundle()

            result.putInt("position", this.position)

            if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {

                result.putParcelable("group", this.group as Parcelable?)

            } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {

                result.putSerializable("group", this.group as Serializable?)

            } else {
                throw UnsupportedOperationException(Group::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")

            }
            result.putInt("catalogId", this.catalogId)

            if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {

                result.putParcelable("catalog", this.catalog as Parcelable?)

            } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {

                result.putSerializable("catalog", this.catalog as Serializable?)

            } else {
                throw UnsupportedOperationException(Catalog::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")

            }
            // Null strings are still written, so the keys are present with null values.
            result.putString("eventName", this.eventName)

            result.putString("sectionName", this.sectionName)

            result.putString("searchText", this.searchText)

            return result

        }

    // catalog sits between catalogId and position in the hash and the text form
    override fun hashCode(): Int {
        // Int arithmetic wraps on overflow, which is acceptable for a hash. Catalog is always null
        // and adds 0. For group hash g, catalogId 2 and position 1 the first steps give
        // ((g*31+2)*31+0)*31+1.
        var result = group.hashCode() * 31 + catalogId
        result = (result * 31 + (catalog?.hashCode() ?: 0)) * 31 + position
        result = result * 31 + (eventName?.hashCode() ?: 0)
        result = result * 31 + (sectionName?.hashCode() ?: 0)
        return result * 31 + (searchText?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "ActionShoppingCartFragmentToCatalogDetails(group=$group, catalogId=$catalogId, catalog=$catalog" +
                ", position=$position, eventName=$eventName, sectionName=$sectionName, searchText=$searchText)"

}
