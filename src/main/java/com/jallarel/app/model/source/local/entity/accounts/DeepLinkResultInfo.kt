package com.jallarel.app.model.source.local.entity.accounts

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/** The result part of a payment gateway's deep-link answer, read by DeepLinkResultInfoJsonAdapter. */
@Parcelize
@JsonClass(generateAdapter = true)
data class DeepLinkResultInfo(val resultCode: String, val resultMsg: String, val resultStatus: String) : Parcelable
