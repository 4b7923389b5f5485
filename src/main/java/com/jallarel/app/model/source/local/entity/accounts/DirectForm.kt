/*
 * An immutable form description with four non-null properties, read from JSON by Moshi and able to
 * travel in an Android Parcel.
 */
package com.jallarel.app.model.source.local.entity.accounts

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class DirectForm(
    val actionUrl: String,
    val content: Content,
    val method: String,
    val type: String
) : Parcelable
