package com.jallarel.app.model.source.local.entity.catalog

/**
 * Each constant carries a numeric code. Codes are not contiguous (504, 520, 521 and 539 are
 * absent), and declaration order does not follow them, since 526 comes before 525. Map a code back
 * by matching value, never by ordinal or list index.
 */
enum class ActionType(val value: Int) {
    //case type 500 = Like
    USER_GROUP_ACTIVITY_LIKE(500),

    //case type 501 = Share to Whatsapp
    USER_GROUP_ACTIVITY_SHARE_WA(501),

    /**
     * Code 502 belongs to the run of share codes from 501 to 508.
     */
    USER_GROUP_ACTIVITY_SHARE_RM(502),

    //case type 503 = Share through downloading
    USER_GROUP_ACTIVITY_SHARE_DOWNLOAD(503),

    //case type 505 = Share to Facebook
    USER_GROUP_ACTIVITY_SHARE_FACEBOOK(505),

    //case type 506 = Share to Instagram
    USER_GROUP_ACTIVITY_SHARE_INSTA(506),

    //case type 507 = Share to Telegram
    USER_GROUP_ACTIVITY_SHARE_TELEGRAM(507),

    //case type 508 = Share to Other
    USER_GROUP_ACTIVITY_SHARE_OTHER(508),

    //case type 526 = Share to all
    USER_GROUP_ACTIVITY_SHARE_ALL(526),

    //case type 525 = Share to Messenger
    USER_GROUP_ACTIVITY_SHARE_MESSENGER(525),

    //case type 509 = Chat from group page
    USER_GROUP_ACTIVITY_CHAT_GROUP_PAGE(509),

    //case type 510 = Call from group page
    USER_GROUP_ACTIVITY_CALL_GROUP_PAGE(510),

    //case type 511 = Chat with owner from view catalog page
    USER_GROUP_ACTIVITY_CHAT_CATALOG_DETAILS(511),

    //case type 512 = Chat from member page
    USER_GROUP_ACTIVITY_CHAT_MEMBER_PAGE(512),

    //case type 513 = Chat from rating page
    USER_GROUP_ACTIVITY_CHAT_RATING_PAGE(513),

    //case type 514 = Contacting Owner from order request
    USER_GROUP_ACTIVITY_CHAT_ORDER_PAGE(514),

    //case type 515 = Call from rating page
    USER_GROUP_ACTIVITY_CALL_RATING_PAGE(515),
    /**
     * Code 516 sits among the call and chat codes from 509 to 517.
     */
    USER_GROUP_ACTIVITY_CALL_CHAT_PAGE(516),

    //case type 517 = Chat with owner from rating page
    USER_GROUP_ACTIVITY_CHAT_RATING_PAGE_OWNER(517),

    //case type 518 = Popup clicked
    USER_GROUP_ACTIVITY_CLICK_POPUP(518),

    //case type 519 = Not interested
    USER_GROUP_ACTIVITY_CANCEL_POPUP(519),

    //case type 522 = Calling from Engagement page
    USER_GROUP_ACTIVITY_CALL_FROM_ENGAGEMENT_PAGE(522),

    //case type 523 = Chat from Engagement page
    USER_GROUP_ACTIVITY_CHAT_FROM_ENGAGEMENT_PAGE(523),

    //case type 524 = Coupon from Engagement page
    USER_GROUP_ACTIVITY_COUPON_FROM_ENGAGEMENT_PAGE(524),

    //case type 527 = Verified
    USER_GROUP_ACTIVITY_VERIFIED(527),

    //case type 525: accepted from engagement page
    USER_GROUP_ACTIVITY_ACCEPT_FROM_ENGAGEMENT_PAGE(525),

    //case type 528 = Move From Home
    USER_GROUP_ACTIVITY_MOVE_FROM_HOME(528),

    //case type 529 = Join Group
    USER_GROUP_ACTIVITY_JOIN_GROUP(529),

    //case type 530 = Add to Cart
    USER_GROUP_ACTIVITY_ADD_TO_CART(530),

    //case type 531 = Order Catalog
    USER_GROUP_ACTIVITY_ORDER_CATALOG(531),

    //case type 532 = View Catalog
    USER_GROUP_ACTIVITY_VIEW_CATALOG(532),

    //case type 533 = Case where image appears from the Thumbeil not including previous
    USER_GROUP_I_HOME(533),

    //case type 534 = Case where image appears from product details not including previous
    USER_GROUP_I_DETAILS(534),

    //case type 535 = Case where Image is shared to Whatsapp from thumbeil
    USER_GROUP_SHARE_WA_HOME(535),

    //case type 536 = Case where Image is shared to Whatsapp from product details
    USER_GROUP_SHARE_WA_DETAILS(536),

    //case type 537 = Case where Image is shared to outside app from thumbeil
    USER_GROUP_SHARE_OT_HOME(537),

    //case type 538 = Case where image is shared to outside app from product details
    USER_GROUP_SHARE_OT_DETAILS(538),

    //case type 540 = Searched the app
    ACTIVITY_TYPE_SEARCH_VISIT(540),
    /**
     * Code 541 marks viewing a catalog video, and 542 below marks that video having finished. Both
     * follow the search code 540 with no gap.
     */
    USER_GROUP_ACTIVITY_VIEW_CATALOG_VIDEO(541),
    USER_GROUP_ACTIVITY_VIEW_CATALOG_VIDEO_FINISHED(542)
}
