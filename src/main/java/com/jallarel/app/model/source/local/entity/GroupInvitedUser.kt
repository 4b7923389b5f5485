/*
 * Holds one invited member of a group, read from and written to JSON under the keys given by
 * @Json. It is Parcelable so it can pass between Android components, and userLevelText defaults to
 * an empty string.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * joiningDate and name are read from the keys joinTime and userName, so renaming either property
 * leaves its JSON key unchanged.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class GroupInvitedUser(@Json(name = "userId") val userId : Int,
                            @Json(name = "phoneNumber") val phoneNumber: String,
                            @Json(name = "joinTime") val joiningDate: String,
                            @Json(name = "userName") val name : String,
                            @Json(name = "numOrder") val numOrder: Int,
                            @Json(name = "numJoining") val numJoining:Int,
                            @Json(name = "numShare") val numShare:Int,
                            @Json(name = "dpUrl") val dpUrl: String,
                            @Json(name = "userLevelText") val userLevelText: String = ""
                            ): Parcelable {




}
