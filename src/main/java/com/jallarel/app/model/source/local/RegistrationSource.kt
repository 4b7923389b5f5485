/*
 * Channels through which a user came to register, such as ads, organic, sales or owner or
 * participant referral, each with an integer code from 10 to 15.
 */
package com.jallarel.app.model.source.local

enum class RegistrationSource (val value:Int) {
    USER_REGISTRATION_SOURCE_FB_ADS(10),
    USER_REGISTRATION_SOURCE_GOOGLE_ADS(11),
    USER_REGISTRATION_SOURCE_ORGANIC(12),
    USER_REGISTRATION_SOURCE_SALES(13),
    USER_REGISTRATION_SOURCE_OWNER_REFERRAL(14),
    USER_REGISTRATION_SOURCE_PARTICIPANT_REFERRAL(15)
}
