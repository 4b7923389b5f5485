package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/** One item of the social feed: an update posted by a group, with the group's details. Read by SocialUpdateJsonAdapter. */
@Parcelize
@JsonClass(generateAdapter = true)
data class SocialUpdate(
    val promotionScore: Int,
    val socialUpdateId: Int,
    val content: SocialContent,
    val groupId: Int,
    val groupName: String,
    val postedDate: String,
    val updateType: Int,
    val updateSubType: Int,
    var groupType: Int,
    val chatNumber: String,
    val ownerDp: String = "",
    val city: String,
    val categoryName: String,
    val numOfCoins: Int,
    val createdDate: String,
    val ownerInviteLink: String,
    val participantInviteLink: String,
    val shortInfo: String,
    val ownerId: Int,
    val ownerName: String,
    val ownerLocation: String?,
    val ownerLogo: String?,
    val aboutGroup: String?,
    val groupLogo: String?,
    val groupCatalogCreativeUrl: String?,
    val groupVideoId: String?,
    val isPublic: Boolean,
    val verificationType: Int,
    val categories: String,
    val totalUsers: Int,
    val avgRating: Float,
    val dpUrl: String,
    val groupPlan: Int,
    val isCodAvailable: Boolean,
    val salePer: Float,
    val isShippingFree: Boolean,
    val returnPolicyNum: Int,
    val groupReviewCreativeUrl: String?
) : Parcelable
