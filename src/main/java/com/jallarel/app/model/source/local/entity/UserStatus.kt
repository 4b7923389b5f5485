/*
 * Maps status codes 1 to 3 to constants; valueOf gives null for any other code.
 */
package com.jallarel.app.model.source.local.entity

enum class UserStatus(val value: Int) {
    OK(1),
    BLACKLISTED(2),
    VERIFIED(3);

    companion object {
        fun valueOf(value: Int) = values().firstOrNull { it.value == value }
    }
}
