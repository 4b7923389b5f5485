/*
 * Names four social-update type codes, 580 to 583.
 */
package com.jallarel.app.model.source.local.entity

enum class UpdateType(val value: Int) {
    SOCIAL_UPDATE_TYPE_JOINED_GROUP(580),
    SOCIAL_UPDATE_TYPE_PROMOTED_GROUP(581),
    SOCIAL_UPDATE_TYPE_TRENDING_GROUP(582),
    SOCIAL_UPDATE_TYPE_OTHER_GROUP(583);

    companion object {
        /**
         * Scans every constant; an unknown code such as 584 yields null.
         */
        fun valueOf(value: Int) = values().find { it.value == value }
    }
}
