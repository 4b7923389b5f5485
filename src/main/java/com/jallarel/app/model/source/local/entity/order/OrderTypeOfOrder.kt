/*
 * Three fixed constants that classify an order, with no other members.
 */
package com.jallarel.app.model.source.local.entity.order

enum class OrderTypeOfOrder {
    ORDER_OF_DOWNLINE_TO_ME,
    ORDER_OF_DOWNLINE_TO_UPLINE,
    ORDER_OF_ME_TO_OTHER_GROUP,

}
