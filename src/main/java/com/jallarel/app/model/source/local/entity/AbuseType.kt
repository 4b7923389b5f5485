/*
 * Integer codes 1 through 8 naming kinds of abuse report, with a lookup from a code back to its
 * constant.
 */
package com.jallarel.app.model.source.local.entity

/**
 * Enum for abuse type
 */

enum class AbuseType(val toInt: Int) {
    ABUSE_TYPE_ORDER_NOT_PROCESSED(1),
    ABUSE_TYPE_NOT_DESPATCHED(2),
    ABUSE_TYPE_WRONG_TRACKING(3),
    ABUSE_TYPE_WALLET_TO_BANK_FAILURE(4),
    ABUSE_TYPE_WANT_EXCHANGE(5),
    ABUSE_TYPE_DEFECTIVE_RECEIVED(6),
    ABUSE_TYPE_NO_CHAT(7),
    ABUSE_TYPE_NO_MARGIN(8);

    companion object {
        fun fromInt(abuseType: Int): AbuseType {
            // This relies on codes running from 1 in declaration order, so 3 gives index 2,
            // ABUSE_TYPE_WRONG_TRACKING, and codes outside 1..8 throw an index exception.
            return values()[abuseType - 1]
        }
    }
}
