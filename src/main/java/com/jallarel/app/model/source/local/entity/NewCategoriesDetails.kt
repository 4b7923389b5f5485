/*
 * Holds the top-level category list, read from the JSON key categories into the non-null products
 * property.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class NewCategoriesDetails(
    @Json(name = "categories") val products:List<NewCategories>,
) : Parcelable
