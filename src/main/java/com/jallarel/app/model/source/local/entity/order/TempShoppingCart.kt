/*
 * Holds a ShoppingCart and an Int position. Moshi converts it to JSON under the keys
 * "shoppingCart" and "position", and it can be passed between Android components as a Parcelable.
 */
package com.jallarel.app.model.source.local.entity.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TempShoppingCart(
    @Json(name = "shoppingCart")
    val shoppingCart: ShoppingCart,
    @Json(name = "position")
    val position: Int
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The cart is written inline with no class marker, so createFromParcel must read it first
    // through ShoppingCart.CREATOR and only then the position int.
    shoppingCart.writeToParcel(parcel, flags)
    parcel.writeInt(position)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TempShoppingCart> =
        object : Parcelable.Creator<TempShoppingCart> {
      override fun createFromParcel(parcel: Parcel): TempShoppingCart {
        return TempShoppingCart(ShoppingCart.CREATOR.createFromParcel(parcel), parcel.readInt())
      }

      override fun newArray(size: Int): Array<TempShoppingCart?> {
        return arrayOfNulls(size)
      }
    }
  }
}
