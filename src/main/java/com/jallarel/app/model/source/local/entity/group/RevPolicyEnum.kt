package com.jallarel.app.model.source.local.entity.group

/**
 * valueOf returns the first matching entry, so each value must stay unique.
 */
enum class RevPolicyEnum(val value: Byte) {
    RETURN_I_WILL_BEAR(value = 1),
    ONLY_DAMAGED(value = 2),
    SPECIAL_FOR_HIGH_VALUE(value = 3),
    ALLOW_RESELLME(value = 4);

    companion object {
        /**
         * Returns the entry whose [value] matches, or null if there is none.
         */
        fun valueOf(value: Byte): RevPolicyEnum? = values().find { it.value == value }
    }
}
