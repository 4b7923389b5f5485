package com.jallarel.app.model.source.local.entity.group

/**
 * [EngagementType] of a group: on joining, on cancellation or on delivery
 *
 */
public enum class EngagementType(public val value: Int) {
    ENGAGEMENT_ON_JOINING(1),
    ENGAGEMENT_ON_CANCELLATION(2),
    ENGAGEMENT_ON_DELIVERY(3);

    public companion object {
        /**
         * Returns null for an unknown code instead of throwing, so a new server value does not
         * crash parsing.
         */
        public fun valueOf(value: Int): EngagementType? = EngagementType.values().find { it.value == value }

    }
}
