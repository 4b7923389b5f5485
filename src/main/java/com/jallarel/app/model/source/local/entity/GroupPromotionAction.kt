/*
 * Maps integer next-action codes 1 to 7 onto named constants.
 */
package com.jallarel.app.model.source.local.entity

/**
 * Group promotion action
 *
 * @property value integer representing next action
 */
internal enum class GroupPromotionAction(val value: Int) {

    ACTION_CLOSE(1),
    ACTION_POST_CATALOG(2),
    ACTION_VIEW_ISSUES(3),
    ACTION_VIEW_RATINGS(4),
    ACTION_VIEW_ORDERS(5),
    ACTION_INVITE(6),
    ACTION_ENGAGE(7);

    companion object {

        /**
         * Searches every constant: 3 gives ACTION_VIEW_ISSUES, while 0 or 8 gives null.
         */
        fun valueOf(value: Int): GroupPromotionAction? = GroupPromotionAction.values().firstOrNull { it.value == value }
    }
}
