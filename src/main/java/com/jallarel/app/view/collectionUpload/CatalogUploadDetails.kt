/*
 * Describes one collection upload as an immutable value: owner and group ids, title, description,
 * a shipping chart and per-product size info, each serialized under a JSON name equal to its
 * property name.
 */
package com.jallarel.app.view.collectionUpload

import androidx.annotation.Keep
import com.jallarel.app.model.source.local.entity.collections.CollectionShippingChart
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
@Keep
data class CatalogUploadDetails(

    @Json(name = "userId")
    val userId : Int,
    @Json(name = "groupId")
    val groupId : Int,
    @Json(name = "title")
    val title: String,
    @Json(name = "description")
    val description : String,
    @Json(name = "shippingChart")
    val shippingChart : CollectionShippingChart,
    @Json(name = "productsInfo")
    val productsInfo : ArrayList<ProductSizeInfoForUpload>,
)
