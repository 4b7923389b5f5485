/*
 * Holds a product category with id, name, image URL and a UI selection flag that defaults to
 * false. Moshi maps it to JSON, and it can be sent through an Android `Parcel` with fields in a
 * fixed order.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductCategory(
	@Json(name = "categoryId")
    val categoryId: Int,
	@Json(name = "categoryName")
    val categoryName: String,
    @Json(name = "imageUrl")
    val imageUrl: String,
	@Json(name = "isSelected")
	var isSelected : Boolean = false
):Parcelable {

	override fun describeContents() = 0

	/**
	 * The order id, name, URL, flag must match the reads in `CREATOR`, and the flag becomes 1 or
	 * 0.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeInt(categoryId)
		writeString(categoryName)
		writeString(imageUrl)
		writeInt(if (isSelected) 1 else 0)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ProductCategory> = object : Parcelable.Creator<ProductCategory> {
			// The `!!` relies on both strings having been written from non-null properties, so a
			// parcel from another writer with a null there throws.
			override fun createFromParcel(source: Parcel): ProductCategory = ProductCategory(
					source.readInt(),
					source.readString()!!,
					source.readString()!!,
					source.readInt() != 0
			)
			override fun newArray(size: Int): Array<ProductCategory?> = arrayOfNulls(size)
		}
	}

}
