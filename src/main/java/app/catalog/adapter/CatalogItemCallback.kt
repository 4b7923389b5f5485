/*
 * Every one of the eleven members is abstract with no default body, so each implementing screen
 * must define all of them.
 */
package app.catalog.adapter

import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.SearchListReels
import com.jallarel.app.model.source.local.entity.SearchListStories
import com.jallarel.app.model.source.local.entity.TopCategories

/** What the catalog details screen answers to: taps on its rows, its lists' paging and its product pick. */
interface CatalogItemCallback {
    fun onSeeAllGroupsClick(groupId: Int, groupName: String)
    fun onNotImplemented()
    /**
     * stories is nullable, as are reels below, so an implementer has to handle a tap that arrives
     * without its list.
     */
    fun onStoryClicked(stories: SearchListStories?, position: Int, name: String)
    fun onItemSelected(position: Int)
    fun onReelClicked(reels: SearchListReels?, position: Int, name: String)
    /**
     * tuId and id may be null, while mediaId is always given.
     */
    fun onMediaClicked(position: Int, mediaId: Int, tuId: String?, id: String?)
    fun onRefresh()
    fun onGroupClicked(position: Int, group: NewGroup, source: String?)
    fun onCategoryClicked(categories: TopCategories?, q: String?, sectionId: String)
    fun onLoadMore()
    fun onProductSelected(position: Int)
}
