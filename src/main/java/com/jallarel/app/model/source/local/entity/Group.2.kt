package com.jallarel.app.model.source.local.entity

import com.jallarel.app.model.source.local.entity.collections.catalogsToCatalog
import java.sql.Timestamp

/**
 * Copies the stored group fields and zeroes the stats and counters that aren't stored here.
 * isHidden comes from the catalog, not the group. The !! on offerJson throws NullPointerException
 * when the stored group has no offers.
 */
fun groupAndCatalogToNewGroup(group: GroupAndCatalog): NewGroup {
    return NewGroup(
        score = 0f,
        batchCount = 0,
        cityId = "",
        promotionScore = group.group.promotionScore,
        isOwner = group.group.isOwner,
        dpUrl = group.group.dpUrl,
        isVisitor = group.group.isVisitor,
        buySellRating = 0,
        groupId = group.group.groupId,
        groupName = group.group.groupName,
        ownerDp = group.group.ownerDp,
        city = group.group.city,
        categoryName = group.group.categoryName,
        chatNumber = group.group.chatNumber,
        numOfCoins = 0,
        createdDate = group.group.createdDate,
        groupInviteLink = group.group.groupInviteLink,
        participantInviteLink = group.group.participantInviteLink,
        shortInfo = group.group.shortInfo,
        isPublic = group.group.isPublic,
        ownerId = group.group.ownerId,
        ownerName = group.group.ownerName,
        catalog = group.catalog.catalogsToCatalog(),
        bannerInfo = null,
        verificationType = group.group.verificationType,
        ownerStatus = group.group.ownerStatus,
        categories = group.group.categories,
        groupPlan = group.group.groupPlan,
        isCodFree = group.group.isCodFree,
        isCodAvailable = group.group.isCodAvailable,
        salePer = group.group.salePer,
        isShippingFree = group.group.isShippingFree,
        groupCatalogCreativeUrl = "",
        groupVideoId = "",
        rating = 0f,
        txnCount = 0,
        returnPolicyNum = 0,
        isFavourite = false,
        isSubscribed = false,
        catalogReceiverId = "",
        showCatalog = true,
        isHidden = group.catalog.isHidden,
        offerJson = group.group.offerJson!!
    )
}

/**
 * Only isOwner, groupId, groupName and ownerId come from the group. Every other field gets a fixed
 * placeholder, so nothing built here should be read as real group details.
 */
fun groupToMyGroup(group: Group): NewGroup =
    NewGroup(
        score = 0f,
        batchCount = 0,
        cityId = "",
        promotionScore = 0,
        isOwner = group.isOwner,
        dpUrl = "",
        isVisitor = false,
        buySellRating = 0,
        groupId = group.groupId,
        groupName = group.groupName,
        ownerDp = "",
        city = "",
        categoryName = "",
        chatNumber = "",
        numOfCoins = 0,
        createdDate = "",
        groupInviteLink = "",
        participantInviteLink = "",
        shortInfo = "",
        isPublic = false,
        ownerId = group.ownerId,
        ownerName = "",
        catalog = null,
        bannerInfo = null,
        verificationType = 3,
        ownerStatus = 1,
        categories = "",
        groupPlan = 0,
        isCodFree = true,
        isCodAvailable = true,
        salePer = 0f,
        isShippingFree = true,
        groupCatalogCreativeUrl = "",
        groupVideoId = "",
        rating = 0f,
        txnCount = 0,
        returnPolicyNum = 0,
        isFavourite = false,
        isSubscribed = false,
        catalogReceiverId = "",
        showCatalog = true,
        isHidden = false,
        offerJson = emptyList()
    )

/**
 * date is stamped with the time of conversion, not copied, so converting the same group twice
 * gives different dates. lastMessage and unreadCount are reset, and rating, txnCount, reviewCount
 * and orderCount are zeroed instead of copied.
 */
fun myGroupToGroup(group: NewGroup): Group =
    Group(
        isOwner = group.isOwner,
        promotionScore = group.promotionScore,
        isVisitor = group.isVisitor,
        dpUrl = group.dpUrl,
        groupId = group.groupId,
        groupName = group.groupName,
        lastMessage = "",
        unreadCount = 0,
        date = Timestamp(System.currentTimeMillis()).toString(),
        createdDate = group.createdDate,
        groupInviteLink = group.groupInviteLink,
        participantInviteLink = group.participantInviteLink,
        shortInfo = group.shortInfo,
        isPublic = group.isPublic,
        chatNumber = group.chatNumber,
        ownerId = group.ownerId,
        ownerName = group.ownerName,
        ownerDp = group.ownerDp,
        city = group.city,
        categoryName = group.categoryName,
        numOfCoins = group.numOfCoins,
        verificationType = group.verificationType,
        categories = group.categories,
        ownerStatus = group.ownerStatus,
        groupPlan = group.groupPlan,
        isCodAvailable = group.isCodAvailable,
        salePer = group.salePer,
        isShippingFree = group.isShippingFree,
        groupCatalogCreativeUrl = group.groupCatalogCreativeUrl,
        groupVideoId = group.groupVideoId,
        rating = 0f,
        txnCount = 0,
        returnPolicyNum = group.returnPolicyNum,
        groupReviewCreativeUrl = group.groupReviewCreativeUrl,
        reviewCount = 0,
        orderCount = 0,
        offerJson = group.offerJson,
        categoryId = group.categoryId
    )

fun socialUpdatesToGroup(socialUpdate: SocialUpdate): Group =
    Group(
        isOwner = false,
        groupId = socialUpdate.groupId,
        groupName = socialUpdate.groupName,
        lastMessage = "",
        unreadCount = 0,
        date = Timestamp(System.currentTimeMillis()).toString(),
        createdDate = socialUpdate.createdDate,
        groupInviteLink = "",
        participantInviteLink = socialUpdate.participantInviteLink,
        shortInfo = socialUpdate.shortInfo,
        isPublic = socialUpdate.isPublic,
        chatNumber = socialUpdate.chatNumber,
        ownerId = socialUpdate.ownerId,
        ownerName = socialUpdate.ownerName,
        ownerDp = socialUpdate.ownerDp,
        city = socialUpdate.city,
        categoryName = socialUpdate.categoryName,
        numOfCoins = socialUpdate.numOfCoins,
        verificationType = socialUpdate.verificationType,
        categories = socialUpdate.categories,
        ownerStatus = if (socialUpdate.verificationType >= VerificationType.SUPPLIER.value) UserStatus.VERIFIED.value else UserStatus.OK.value,
        dpUrl = socialUpdate.dpUrl,
        promotionScore = socialUpdate.promotionScore,
        isShippingFree = socialUpdate.isShippingFree,
        groupPlan = socialUpdate.groupPlan,
        isCodAvailable = socialUpdate.isCodAvailable,
        salePer = socialUpdate.salePer,
        groupCatalogCreativeUrl = socialUpdate.groupCatalogCreativeUrl,
        rating = 0f,
        txnCount = 0,
        groupVideoId = socialUpdate.groupVideoId,
        returnPolicyNum = socialUpdate.returnPolicyNum,
        groupReviewCreativeUrl = socialUpdate.groupReviewCreativeUrl,
        isVisitor = true,
    )
