/*
 * Parcelable wrapper around a single search flag, mapped to the JSON key isSearch.
 */
package com.jallarel.app.model.source.local.entity.order

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class OrderIdSearch (
    val isSearch: Boolean
) : Parcelable
