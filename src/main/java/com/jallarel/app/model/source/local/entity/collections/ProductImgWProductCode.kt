/*
 * Holds a bitmap together with a product code string and an integer product id, so it can be
 * passed in a Parcel or mapped to JSON by Moshi.
 */
package com.jallarel.app.model.source.local.entity.collections

import android.graphics.Bitmap
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ProductImgWProductCode(
    val bitmap: Bitmap,
    val productCode: String,
    val productId: Int
): Parcelable
