/*
 * Category node with a required id and name, a nullable image URL and a nullable list of child
 * NewCategories, so the type nests recursively; it is also Parcelable.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class NewCategories(
    @Json(name = "categoryId") val categoryId: Int,
    @Json(name = "categoryName") val categoryName: String ,
    @Json(name = "imageUrl") val imageUrl: String?,
    @Json(name = "childCategories") val childCategories: List<NewCategories>?,
) : Parcelable
