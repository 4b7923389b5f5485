/*
 * Declares the contract between the home feed's rows and the screen that hosts them. Every member
 * is abstract and returns nothing, so an implementer must provide all of them, and rows can only
 * report events, not read answers back.
 */
package app.group.ui

import android.text.SpannableString
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.SearchListReels
import com.jallarel.app.model.source.local.entity.SearchListStories
import com.jallarel.app.model.source.local.entity.SocialUpdate
import com.jallarel.app.model.source.local.entity.TopCategories
import com.jallarel.app.model.source.local.entity.collections.Catalog
import com.jallarel.app.model.source.local.entity.collections.CommentsAndReviews

/**
 * What the home feed's rows (GroupsAdapter, as its actions) ask of the home screen beyond the
 * catalog row's own controls (GroupActionListener): sheets, navigation to a group, and the
 * search, category and welcome-step rows.
 */
interface GroupActions {
    fun onSeeAllClick(sectionId: Int, title: String?)
    /**
     * group may be null, so an implementer must handle a row with no group.
     */
    fun onGroupOpen(group: NewGroup?, position: Int, previousPosition: Int)
    fun onReplyClick(reviews: CommentsAndReviews?)
    /**
     * The list is typed as Any, so this signature does not fix what kind of value its entries
     * hold.
     */
    fun onCategoriesSelected(categoryId: ArrayList<Any>)
    fun onCatalogClick(group: Group, catalog: Catalog)
    fun onLikeChanged(socialUpdate: SocialUpdate, position: Int)
    fun onEmptyAction()
    fun onSearchClick(threeD: Boolean)
    fun onCashbackBannerClick()
    fun openGroup(group: Group)
    /**
     * stories may be null, and the same holds for reels in onReelClick.
     */
    fun onStoryClick(stories: SearchListStories?, position: Int, name: String)
    fun verifyAlertDialog()
    fun showBottomSheets(title: String?, message: SpannableString?, icon: Int)
    fun joinGroup(socialUpdate: SocialUpdate, position: Int)
    fun onReelClick(reels: SearchListReels?, position: Int, name: String)
    fun onChatClick(group: NewGroup)
    fun onGroupDetailsClick(group: NewGroup, position: Int)
    fun onItemAction(first: Int, second: Int, firstText: String?, secondText: String?)
    fun onGroupItemAction(position: Int, group: NewGroup?, tag: String?)
    /**
     * sectionId is a String here but an Int in onSeeAllClick, so the two cannot be passed to each
     * other without conversion.
     */
    fun onTopCategoryClick(categories: TopCategories?, title: String?, sectionId: String)
    fun onSocialClick()
    fun onCategorySelected(position: Int, categoryName: String)
    /**
     * group may be null here, as it may be in onGroupOpen and onSuggestedManufacturerClick.
     */
    fun onGroupViewed(group: NewGroup?, position: Int)
    fun applyFilters()
    fun onWelcomeStepCompleted(step: Int)
    fun onCategoryClick(categoryName: String)
    fun onSuggestedManufacturerClick(group: NewGroup?, position: Int)
}
