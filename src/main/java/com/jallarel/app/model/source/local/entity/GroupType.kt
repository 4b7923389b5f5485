/*
 * Maps the owner, member and visitor roles to integer codes 20 to 22 and looks a constant up by
 * its code.
 */
package com.jallarel.app.model.source.local.entity

enum class GroupType(val value:Int) {
    GROUP_USER_TYPE_OWNER(20),
    GROUP_USER_TYPE_MEMBER(21),
    GROUP_USER_TYPE_VISITOR(22);

    companion object {

        /**
         * An unmatched code, such as 23, gives null rather than throwing.
         */
        fun valueOf(value: Int): GroupType? {

            for (item in GroupType.values()) {
                if (item.value == value) return item
            }
            return null
        }

    }
}
