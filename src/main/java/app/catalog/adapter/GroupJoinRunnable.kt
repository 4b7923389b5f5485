/*
 * Runnable posted after a join request that asks the fragment's group action view model to record
 * a SUBMIT join action for the group, with null as the third argument. Every index, listed or not,
 * runs the same update, and the group must be a Group or the cast throws.
 */
package app.catalog.adapter

import com.jallarel.app.model.source.local.GroupJoinActionType
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.view.group.catalog.GroupFragment

class GroupJoinRunnable(private val groupFragment: GroupFragment, private val group: Any,private val index:Int) : Runnable {
    override fun run() {
        when(index){
            0->{
                groupFragment.groupActionViewModel.updateJoinAction((group as Group).groupId, GroupJoinActionType.SUBMIT,null)
            }
            1->{
                groupFragment.groupActionViewModel.updateJoinAction((group as Group).groupId, GroupJoinActionType.SUBMIT,null)
            }
            2->{
                groupFragment.groupActionViewModel.updateJoinAction((group as Group).groupId, GroupJoinActionType.SUBMIT,null)
            }
            else->{
                groupFragment.groupActionViewModel.updateJoinAction((group as Group).groupId, GroupJoinActionType.SUBMIT,null)
            }
        }

    }
}
