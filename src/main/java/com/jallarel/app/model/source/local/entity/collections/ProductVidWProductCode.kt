/*
 * Pairs a File with a product code and id. The three fields are parcelled in a fixed order that
 * createFromParcel reads back the same way.
 */
package com.jallarel.app.model.source.local.entity.collections

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.io.File

@JsonClass(generateAdapter = true)
public data class ProductVidWProductCode(
  public val bitmap: File,
  public val productCode: String,
  public val productId: Int,
) : Parcelable {
  public override fun describeContents(): Int = 0

  public override fun writeToParcel(parcel: Parcel, flags: Int): Unit {
    // File is not Parcelable, so it goes through Java serialization, which stores the file's path
    // rather than its contents.
    parcel.writeSerializable(bitmap)
    parcel.writeString(productCode)
    parcel.writeInt(productId)
  }

  public companion object CREATOR : Parcelable.Creator<ProductVidWProductCode> {
    /**
     * The casts throw if the parcel holds null or another type at those positions, since neither
     * field is nullable.
     */
    public override fun createFromParcel(parcel: Parcel): ProductVidWProductCode =
        ProductVidWProductCode(
        bitmap = parcel.readSerializable() as File,
        productCode = parcel.readString() as String,
        productId = parcel.readInt())

    public override fun newArray(size: Int): Array<ProductVidWProductCode?> = arrayOfNulls(size)
  }
}
