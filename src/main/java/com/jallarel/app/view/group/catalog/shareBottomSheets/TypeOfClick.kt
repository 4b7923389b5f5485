/*
 * Names each share destination; SelectImageToShare branches on the Facebook wall value and the two
 * Instagram values.
 */
package com.jallarel.app.view.group.catalog.shareBottomSheets

enum class TypeOfClick {
    TYPE_FACEBOOK_WALL,
    TYPE_FACEBOOK_PAGE,
    TYPE_FACEBOOK_GROUP,
    TYPE_FACEBOOK_MARKETPLACE,
    TYPE_INSTA_SHARE,
    TYPE_INSTA_STORY_SHARE,
    TYPE_TELEGRAM_SHARE,
    TYPE_TELEGRAM_MESSENGER,
    TYPE_INSTAGRAM_SHARE,
    TYPE_OTHER_SHARE
}
