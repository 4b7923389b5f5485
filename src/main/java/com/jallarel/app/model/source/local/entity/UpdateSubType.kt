/*
 * Names ten social-update subtype codes, 550 through 559, and converts a raw code back to its
 * constant.
 */
package com.jallarel.app.model.source.local.entity

enum class UpdateSubType(val value: Int){
    SOCIAL_UPDATE_GROUP_JOINEES(550),
    SOCIAL_UPDATE_GROUP_RATINGS(551),
    SOCIAL_UPDATE_GROUP_TRENDINESS(552),
    SOCIAL_UPDATE_GROUP_HOTSELLING(553),
    SOCIAL_UPDATE_GROUP_INFO(554),
    SOCIAL_UPDATE_GROUP_LOGO(555),
    SOCIAL_UPDATE_GROUP_DISCOUNT(556),
    SOCIAL_UPDATE_CATALOG_RElEASE(557),
    SOCIAL_UPDATE_CATALOG_SALE(558),
    SOCIAL_UPDATE_GROUP_DEAL(559);

    companion object {
        /**
         * Returns null, not an exception, for an unmatched code such as 549.
         */
        fun valueOf(value: Int) = values().find { it.value == value }
    }
}
