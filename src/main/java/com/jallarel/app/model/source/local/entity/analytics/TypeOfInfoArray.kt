/*
 * Lists two info kinds, promotion and order, with codes 1 and 2.
 */
package com.jallarel.app.model.source.local.entity.analytics

enum class TypeOfInfoArray(val value: Int) {
    TYPE_INFO_PROMOTION(1),
    TYPE_INFO_ORDER(2)
}
