/*
 * Seven lowercase constants whose exact names are what valueOf and name use.
 */
package com.jallarel.app.model.source.local.entity

enum class Type {
    category,
    catalogs,
    reels,
    stories,
    newGroups,
    lowestPrices,
    banner
}
