/*
 * Maps the return policy codes 1 to 4 to named constants; valueOf(Int) checks each constant and
 * returns null for any other code.
 */
package com.jallarel.app.model.source.local.entity

enum class ReturnPolicyEnum(val value: Int) {
    EASY_RETURN_ALL(1),
    RETURN_ALL_BUT_ONE_SIDE(2),
    RETURN_ALL_BUT_TWO_SIDE(3),
    ONLY_DEFECTIVE(4);

    companion object {
        fun valueOf(value: Int): ReturnPolicyEnum? {
            for (i in values()) {
                if (i.value == value) return i
            }
            return null

        }
    }
}
