package app.intro

import androidx.recyclerview.widget.RecyclerView
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.ProductCategory

/**
 * What the onboarding and suggestion lists (OnboardingAdapter) hand to their screen. The list
 * calls the second group of members; each passes on to the screen's own form in the first group.
 */
interface OnboardingActions {
    fun onCategoriesChanged(categoryId: ArrayList<ProductCategory>) {}
    fun onJoinGroupClick(group: NewGroup, position: Int, adapterPosition: Int) {}
    fun onFollowGroupClick(group: NewGroup, position: Int) {}
    fun onGroupAction(group: NewGroup, position: Int) {}

    fun selectCategory(category: ProductCategory) {}
    fun followGroup(group: NewGroup, position: Int, holder: RecyclerView.ViewHolder) =
        onJoinGroupClick(group, position, holder.bindingAdapterPosition)
    fun visitProfile(group: NewGroup, position: Int) = onGroupAction(group, position)
    /** position is the index into the list's groups, one less than the row. */
    fun addToMe(group: NewGroup, position: Int, connections: Int) = onJoinGroupClick(group, position, position + 1)
    fun removeFromMe(group: NewGroup, position: Int, connections: Int) = onFollowGroupClick(group, position)
    fun onFollowClick(group: NewGroup, position: Int, selectedIndex: Int) = onFollowGroupClick(group, position)
}
