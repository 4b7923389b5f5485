/*
 * Holds four metrics read from JSON, each defaulting to zero when its key is absent, so an empty
 * object yields all zeros.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class GroupAnalytics(

    @Json(name = "catalogsAvailable")
    val catalogsAvailable: Int=0,

    @Json(name = "responseTime")
    val responseTime: Float=0f,

    @Json(name = "dispatchTime")
    val dispatchTime:Float=0f,

    @Json(name = "ordersDelivered")
    val ordersDelivered: Int=0

):Parcelable {
}
