package app.catalog.adapter

import com.jallarel.app.model.source.local.entity.Group

/**
 * What the host activity does for lists that show groups.
 */
interface MainActivityActions {
    fun openGroup(group: Group)
}
