/*
 * Tells a RecyclerView DiffUtil run how to match and compare mixed list entries of groups, new
 * groups, group-catalog pairs, step statuses, banner lists and other Parcelable items.
 * areItemsTheSame decides identity per entry type, and areContentsTheSame is consulted only for
 * pairs judged the same item. The two lists are read by position and kept as given.
 */
package com.jallarel.app.model.source.local.entity.group

import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.jallarel.app.model.source.local.entity.BannerList
import com.jallarel.app.model.source.local.entity.BannerListData
import com.jallarel.app.model.source.local.entity.CompletedStepStatus
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.GroupAndCatalog
import com.jallarel.app.model.source.local.entity.NewGroup

class GroupDiffCallback(val oldGroupList: List<Parcelable>, val newGroupList: List<Parcelable>) :
    DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldGroup = oldGroupList[oldItemPosition]
        val newGroup = newGroupList[newItemPosition]
        // Only Group pairs get a field-by-field content check.
        if (oldGroup is Group && newGroup is Group)
            return (oldGroup.groupName == newGroup.groupName &&
                    oldGroup.groupId == newGroup.groupId &&
                    oldGroup.isOwner == newGroup.isOwner &&
                    oldGroup.lastCatalogueName == newGroup.lastCatalogueName &&
                    oldGroup.lastCatalogueTime == newGroup.lastCatalogueTime &&
                    oldGroup.counter == newGroup.counter)

        // Any non-Group pair other than two CompletedStepStatus entries counts as unchanged; two
        // CompletedStepStatus entries are unchanged only when their value fields match.
        return !(oldGroup is CompletedStepStatus && newGroup is CompletedStepStatus) || oldGroup.value == newGroup.value

    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldGroup = oldGroupList[oldItemPosition]
        val neGroup = newGroupList[newItemPosition]
        // Pairs of different types fall to the last branch, which compares class simple names, so
        // a Group against a NewGroup is never the same item, while two entries of another shared
        // class always are.
        return when {
            (oldGroupList[oldItemPosition] is Group) &&
                    (newGroupList[newItemPosition] is Group) -> ((oldGroupList[oldItemPosition] as Group).groupId ==
                    (newGroupList[newItemPosition] as Group).groupId)

            (oldGroupList[oldItemPosition] is NewGroup) &&
                    (newGroupList[newItemPosition] is NewGroup) ->
                ((oldGroupList[oldItemPosition] as NewGroup).groupId ==
                        (newGroupList[newItemPosition] as NewGroup).groupId)

            (oldGroupList[oldItemPosition] is GroupAndCatalog) &&
                    (newGroupList[newItemPosition] is GroupAndCatalog) -> {

                ((oldGroupList[oldItemPosition] as GroupAndCatalog).group.groupId ==
                        (newGroupList[newItemPosition] as GroupAndCatalog).group.groupId) &&
                        (((oldGroupList[oldItemPosition] as GroupAndCatalog).catalog.collectionId ==
                                (newGroupList[newItemPosition] as GroupAndCatalog).catalog.collectionId))
            }

            (oldGroup is CompletedStepStatus) &&
                    (neGroup is CompletedStepStatus) -> oldGroup == neGroup

            (oldGroup is BannerListData) &&
                    (neGroup is BannerListData) -> {
                // Non-BannerList entries map to null, so [BannerList id 5, other] and [BannerList
                // id 5, another] both give [5, null] and match; order and length must agree.
                val old = oldGroup.bannerListData.map { (it as? BannerList)?.bannerId }
                val new = neGroup.bannerListData.map { (it as? BannerList)?.bannerId }
                (old == new)
            }

            else -> oldGroupList[oldItemPosition]::class.simpleName == newGroupList[newItemPosition]::class.simpleName
        }
    }

    override fun getOldListSize() = oldGroupList.size

    override fun getNewListSize() = newGroupList.size


    /**
     * No payload is supplied, so a changed item gets no partial-update data and is rebound as a
     * whole.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        return null
    }
}
