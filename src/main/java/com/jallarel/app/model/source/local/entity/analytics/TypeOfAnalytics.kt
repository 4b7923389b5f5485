/*
 * Lists analytics kinds, each paired with an integer code; no constant uses 4.
 */
package com.jallarel.app.model.source.local.entity.analytics

enum class TypeOfAnalytics(val value: Int) {
    TYPE_RATING(1),
    TYPE_SALE(2),
    TYPE_OPEN_ISSUES(3),
    TYPE_DISPATCH_PENDING(5),
    TYPE_ACTIVE_RESELLERS(6)
}
