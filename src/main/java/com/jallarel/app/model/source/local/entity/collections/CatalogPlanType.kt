/*
 * Numbers the catalog plans; the companion valueOf maps a stored number back to its plan, or null.
 */
package com.jallarel.app.model.source.local.entity.collections

enum class CatalogPlanType(val value:Int) {
    PLAN_1_75_HALF_KG(1),
    PLAN_2_60_1KG(2);

    companion object {
        fun valueOf(value: Int): CatalogPlanType? =
        CatalogPlanType.values().firstOrNull { it.value == value }
    }
}
