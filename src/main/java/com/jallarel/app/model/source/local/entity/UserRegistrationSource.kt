/*
 * Names each registration source code. The constants are not in numeric order, so codes map by
 * value, never by ordinal.
 */
package com.jallarel.app.model.source.local.entity

import androidx.annotation.Keep

@Keep
enum class UserRegistrationSource(val value: Int) {
    USER_REGISTRATION_SOURCE_FB_ADS(10),
    USER_REGISTRATION_SOURCE_GOOGLE_ADS(11),
    USER_REGISTRATION_SOURCE_ORGANIC(12),
    USER_REGISTRATION_SOURCE_DYNAMIC_LINK(16),
    USER_REGISTRATION_SOURCE_SALES(13),
    USER_REGISTRATION_SOURCE_OWNER_REFERRAL(14),
    USER_REGISTRATION_SOURCE_PARTICIPANT_REFERRAL(15);

    companion object {
        /**
         * valueOf(16) gives DYNAMIC_LINK; an unlisted code gives null.
         */
        fun valueOf(value: Int) = values().firstOrNull { it.value == value }
    }
}
