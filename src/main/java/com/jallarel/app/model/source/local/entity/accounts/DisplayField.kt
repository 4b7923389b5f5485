/*
 * Five required display strings (amount, bank logo, bank name, description and header), readable
 * by Moshi and able to pass through a Parcel.
 */
package com.jallarel.app.model.source.local.entity.accounts

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class DisplayField(
    val amount: String,
    val bankLogo: String,
    val bankName: String,
    val descriptionText: String,
    val headerText: String
) : Parcelable
