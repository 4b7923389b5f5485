package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Entity class representing bank account details
 */
@JsonClass(generateAdapter = true)
@Parcelize
class BankAccount(
        @Json(name = "accountNumber")
        val accountNumber: String,
        @Json(name = "ifscCode")
        val ifscCode: String,
        @Json(name = "accountName")
        val accountName: String,
        @Json(name = "accountType")
        val accountType: String?,
        @Json(name = "branchAddress")
        val branchAddress: String
) : Parcelable
