package common

import app.group.ui.ViewGroupPageAction
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog

/** The search screen's way to a group page, opened at catalog when one is given. */
object CatalogNavigation {
    fun createDirections(group: Group, catalog: Catalog?, eventName: String?, sectionName: String?, searchText: String?) =
        ViewGroupPageAction(group, null, false, catalog, -1, true, false, null, eventName, sectionName, searchText)
}
