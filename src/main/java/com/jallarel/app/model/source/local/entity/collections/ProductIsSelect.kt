/*
 * Holds a Product with a mutable selection flag; it can be passed in a Parcel and mapped to JSON
 * by Moshi.
 */
package com.jallarel.app.model.source.local.entity.collections

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ProductIsSelect(
    val product: Product,
    var isSelected: Boolean
): Parcelable
