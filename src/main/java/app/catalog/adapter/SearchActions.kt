package app.catalog.adapter

import com.jallarel.app.model.source.local.entity.LowPriceGroups
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.SearchListReels
import com.jallarel.app.model.source.local.entity.SearchListStories
import com.jallarel.app.model.source.local.entity.TopCategories

/**
 * What a screen that shows the search feed does when one of its sections is tapped: SearchAdapter
 * calls the open and forward members, the section rows of MultiViewAdapter the clicked ones, the
 * group rows onGroupClick, the price and brand shelves openLowPriceGroups and openSearchGroup.
 * Each screen that implements it handles the taps its own feed has; any other does nothing.
 */
interface SearchActions {
    fun openCategoryInfo(category: TopCategories) {}

    fun forwardToCatalogs(title: String, index: Int) {}

    fun openAllCatalogs(title: String) {}

    /** section is 0 for reels, 1 for stories and 2 for new groups. */
    fun forwardToStoryScreen(title: String, index: Int, section: Int) {}

    fun openLowestPriceGroup(group: LowPriceGroups?, title: String) {}

    fun onStoriesClicked(stories: SearchListStories, index: Int, title: String) {}

    fun onReelsClicked(reels: SearchListReels, index: Int, title: String) {}

    fun onSearchListClicked(category: TopCategories?, title: String?, sectionId: String) {}

    fun onCallbackClicked() {}

    fun onGroupClick(position: Int, group: NewGroup, query: String) {}

    fun openLowPriceGroups(minPrice: Int, maxPrice: Int, title: String, shopName: String) {}

    fun openSearchGroup(groupId: Int, shopName: String) {}
}
