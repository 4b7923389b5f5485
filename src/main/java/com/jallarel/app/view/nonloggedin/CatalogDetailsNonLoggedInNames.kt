package com.jallarel.app.view.nonloggedin

import com.jallarel.app.model.source.local.entity.GroupJoinResponse
import com.jallarel.app.model.source.local.entity.GroupOffer
import com.jallarel.app.model.source.local.entity.GroupRatings
import com.jallarel.app.model.source.local.entity.collections.CommentsAndReviewsCollection

// The names under which CatalogDetailsFragmentNonLoggedIn reads the answers it observes.

/** The group's reach from its ratings answer: the resellers connected to it. */
val GroupRatings.views get() = connections

/** The number of comments and reviews loaded. */
val CommentsAndReviewsCollection.count get() = commentReviewList.size

/** A connect answer names the group whose cart the order goes to. */
val GroupJoinResponse.cartGroupId get() = groupId
val GroupJoinResponse.responseType get() = joinActionType

/** The offer applied to an order is the group's first, as the logged-in page takes it. */
val List<GroupOffer>.groupOffer get() = firstOrNull()
