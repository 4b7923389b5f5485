/*
 * Wraps a list of ProductPrices that Moshi reads from the key productPrices. Android parcels it as
 * a count followed by each element in order.
 */
package com.jallarel.app.model.source.local.entity.collections

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ProductPricesObj(
  @Json(name = "productPrices")
  public val productPrices: List<ProductPrices>,
) : Parcelable {
  public override fun writeToParcel(parcel: Parcel, flags: Int): Unit {
    // The leading count tells createFromParcel how many elements to read back. An empty list
    // writes only 0.
    parcel.writeInt(productPrices.size)
    for (_item in productPrices) {
      _item.writeToParcel(parcel, flags)
    }
  }

  public override fun describeContents(): Int = 0

  public companion object CREATOR : Parcelable.Creator<ProductPricesObj> {
    public override fun createFromParcel(parcel: Parcel): ProductPricesObj = ProductPricesObj(
        productPrices = buildList {
      // Reads as many elements as the leading count says, in the order writeToParcel wrote them.
      repeat(parcel.readInt()) {
        add(ProductPrices.CREATOR.createFromParcel(parcel))
      }
    })

    public override fun newArray(size: Int): Array<ProductPricesObj?> = arrayOfNulls(size)
  }
}
