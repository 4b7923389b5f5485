/*
 * Holds a product id, an availability flag and an optional list of SizeInfo, and parcels them
 * field by field. createFromParcel must read the fields in exactly the order writeToParcel writes
 * them.
 */
package com.jallarel.app.model.source.local.entity.collections

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ProductSizeInfo(
  @Json(name = "productId")
  public val productId: Int,
  @Json(name = "askForAvailability")
  public val askForAvailability: Boolean,
  @Json(name = "sizeInfo")
  public val sizeInfo: List<SizeInfo>?,
) : Parcelable {
  public override fun describeContents(): Int = 0

  public override fun writeToParcel(parcel: Parcel, flags: Int): Unit {
    parcel.writeInt(productId)
    // The flag is stored as the int 1 or 0 and is read back as true for any nonzero value.
    parcel.writeInt(if (askForAvailability) 1 else 0)
    // A leading 0 or 1 marker tells null apart from an empty list. Null writes just 0, while an
    // empty list writes 1 and then 0.
    if(sizeInfo == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(sizeInfo.size)
      for (_item in sizeInfo) {
        _item.writeToParcel(parcel, flags)
      }
    }
  }

  public companion object CREATOR : Parcelable.Creator<ProductSizeInfo> {
    public override fun createFromParcel(parcel: Parcel): ProductSizeInfo {
      return ProductSizeInfo(
        productId = parcel.readInt(),
        askForAvailability = parcel.readInt() != 0,
        sizeInfo = if(0 == parcel.readInt()) {
          null
        } else{ buildList {
          repeat(parcel.readInt()) {
            // Each element is read back through the Parcelable creator looked up for SizeInfo.
            add(parcelableCreator<SizeInfo>().createFromParcel(parcel))
          }
        }})
        }


    public override fun newArray(size: Int): Array<ProductSizeInfo?> = arrayOfNulls(size)
  }
}
