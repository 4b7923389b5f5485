/*
 * Byte codes 1 through 11 for each way an abuse report can be closed, numbered consecutively in
 * declaration order.
 */
package com.jallarel.app.model.source.local.entity

enum class AbuseClosureType(val toInt: Byte) {
    CLOSURE_TYPE_ORDER_PROCESSED(1),
    CLOSURE_TYPE_PAYMENT_NOT_RECEIVED(2),
    CLOSURE_TYPE_PAYMENT_PROCESSED(3),
    CLOSURE_TYPE_REVERTED_TO_WALLET(4),
    CLOSURE_TYPE_TRACKING_UPDATE(5),
    CLOSURE_TYPE_NOW_TRACKABLE(6),
    CLOSURE_TYPE_REFUNDED(7),
    CLOSURE_TYPE_RTO(8),
    CLOSURE_TYPE_INVALID_TRACKING_UPDATE_ISSUE_LOGGED(9),
    CLOSURE_TYPE_ORDER_DISPATCHED(10),
    CLOSURE_TYPE_ORDER_CANCELLED(11);

    companion object
}
