/*
 * Three view-kind constants; name and valueOf use these exact lowercase spellings.
 */
package com.jallarel.app.model.source.local.entity

enum class ViewType {
    groups,
    catalog,
    newGroups
}
