/*
 * Maps verification codes 120 to 126 to constants, listed out of numeric order; valueOf(120) gives
 * UNVERIFIED, and an unlisted code gives null.
 */
package com.jallarel.app.model.source.local.entity

enum class VerificationType(val value: Int) {
    SUPPLIER(122),
    MANUFACTURER(123),
    WHOLESALER(124),
    BRAND(125),
    DEALER(126),
    INTERESTED(121),
    UNVERIFIED(120);

    companion object {
        fun valueOf(value: Int) = values().firstOrNull { it.value == value }
    }
}
