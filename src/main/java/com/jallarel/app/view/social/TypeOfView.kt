/*
 * Names three view types as a plain enum with no fields or behavior.
 */
package com.jallarel.app.view.social

enum class TypeOfView {
    TYPE_WO_DETAILS, TYPE_MAKE_PAYMENT, TYPE_FULL_DETAILS
}
