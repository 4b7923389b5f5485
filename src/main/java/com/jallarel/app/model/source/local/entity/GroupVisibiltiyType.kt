/*
 * Maps the public, private, blacklisted and blocked visibility states to codes 80 to 83 and looks
 * a constant up by its code.
 */
package com.jallarel.app.model.source.local.entity

enum class GroupVisibiltiyType(val value: Int) {
    GROUP_VISIBILITY_STATUS_PUBLIC(80),
    GROUP_VISIBILITY_STATUS_PRIVATE(81),
    GROUP_VISIBILITY_STATUS_BLACKLISTED(82),
    GROUP_VISIBILITY_STATUS_BLOCKED(83);


    companion object {

        /**
         * A code outside 80 to 83 returns null rather than throwing.
         */
        fun valueOf(value: Int): GroupVisibiltiyType? {

            for (item in GroupVisibiltiyType.values()) {
                if (item.value == value) return item
            }
            return null
        }

    }
}
