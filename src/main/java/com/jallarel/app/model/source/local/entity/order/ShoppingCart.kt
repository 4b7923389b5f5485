/*
 * Models one shopping-cart line item, filled from JSON through a Moshi-generated adapter and
 * passed between Android components as a Parcelable. The nineteen constructor properties are the
 * only data in the JSON and parcel forms, and only they take part in the data class's equals,
 * hashCode and copy; the two body flags are excluded. writeToParcel and createFromParcel must
 * handle the same fields in the same order with matching types.
 */
package com.jallarel.app.model.source.local.entity.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Two JSON keys differ from the property names: "sizeString" fills size and "additionalInfo" fills
 * additionalNotes.
 */
@JsonClass(generateAdapter = true)
data class ShoppingCart(
    @Json(name = "groupId") var groupId: Int,
    @Json(name = "groupName") val groupName: String,
    @Json(name = "collectionId") val collectionId: Int,
    @Json(name = "collectionTitle") val collectionTitle: String,
    @Json(name = "productId") val productId: Int,
    @Json(name = "quantity") var quantity: Int,
    @Json(name = "isHidden") val isHidden: Boolean,
    @Json(name = "askForAvailability") val askForAvailability: Boolean,
    @Json(name = "sizeString") var size: String,
    @Json(name = "imageUrl") val imageUrl: String,
    @Json(name = "sourceCatalogId") val sourceCatalogId: Int,
    @Json(name = "additionalInfo") var additionalNotes: String,
    @Json(name = "verificationType") val verificationType: Int,
    @Json(name = "cashbackPerOrder") val cashbackPerOrder: Int,
    @Json(name = "startingPrice") var startingPrice: Float,
    @Json(name = "maxMrp") var maxMrp: Float,
    @Json(name = "margin") val margin: Int,
    @Json(name = "easyReturnSelected") val easyReturnSelected: Boolean,
    @Json(name = "easyReturnAmount") val easyReturnAmount: Int
) : Parcelable {
    /**
     * The row's stock state on the cart screen (0 in stock), cleared when a new quantity is chosen.
     * The backend does not send these, so the JSON and parcel forms leave them at their defaults.
     */
    var stockType: Int = 0
    var hasOutOfStock: Boolean = false

    /**
     * Android finds this creator through the static CREATOR field. It reads the nineteen values
     * back in the order writeToParcel wrote them, so adding or moving a field means changing both
     * methods together.
     */
    companion object CREATOR : Parcelable.Creator<ShoppingCart> {
        override fun createFromParcel(parcel: Parcel): ShoppingCart {
            // Each readString()!! throws if a null string was written. Each boolean is read back
            // as an int, where any value other than 0 gives true.
            return ShoppingCart(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),

                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),

                parcel.readInt(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ShoppingCart?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(groupId)
        parcel.writeString(groupName)
        parcel.writeInt(collectionId)
        parcel.writeString(collectionTitle)
        parcel.writeInt(productId)
        parcel.writeInt(quantity)
        // Booleans are stored as ints, so true is written as 1 and read back as true by the != 0
        // test.
        parcel.writeInt(if (isHidden) 1 else 0)
        parcel.writeInt(if (askForAvailability) 1 else 0)
        parcel.writeString(size)
        parcel.writeString(imageUrl)
        parcel.writeInt(sourceCatalogId)
        parcel.writeString(additionalNotes)
        parcel.writeInt(verificationType)

        parcel.writeInt(cashbackPerOrder)
        parcel.writeFloat(startingPrice)
        parcel.writeFloat(maxMrp)
        parcel.writeInt(margin)
        parcel.writeInt(if (easyReturnSelected) 1 else 0)
        parcel.writeInt(easyReturnAmount)
    }
}
