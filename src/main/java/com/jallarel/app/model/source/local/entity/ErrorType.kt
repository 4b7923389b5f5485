/*
 * Names two error kinds by an integer code.
 */
package com.jallarel.app.model.source.local.entity

enum class ErrorType(val value: Int) {
    ERROR_TYPE_NORMAL(0x01),
    ERROR_TYPE_LOW_BALANCE(0x02);

    companion object {
        /**
         * Linear lookup: valueOf(2) gives ERROR_TYPE_LOW_BALANCE, and an unmatched code gives
         * null.
         */
        fun valueOf(value: Int): ErrorType? = values().find { it.value == value }
    }
}
