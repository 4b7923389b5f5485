/*
 * Wraps a single string under the JSON key googlePay, and is Parcelable so it can travel in
 * Android bundles.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class GooglePay(
    @Json(name = "googlePay")
    val googlePay:String,
): Parcelable {
}
