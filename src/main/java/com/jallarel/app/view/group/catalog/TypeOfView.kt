/*
 * Lists four view types; each ordinal follows declaration order.
 */
package com.jallarel.app.view.group.catalog

enum class TypeOfView {
    TYPE_WO_DETAILS,
    TYPE_MAKE_PAYMENT,
    TYPE_FULL_DETAILS,
    TYPE_READ_ONLY_DETAILS,
}
