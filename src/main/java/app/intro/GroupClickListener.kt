package app.intro

import android.view.View
import com.jallarel.app.model.source.local.entity.NewGroup

class GroupClickListener(private val host: GroupMemberViewModel, private val group: NewGroup, private val position:Int, private val mode:Int)
    : View.OnClickListener {
    override fun onClick(view: View?) {
        when(mode){
            // Modes 0 and 1 pass position minus one, so position 3 becomes 2. Modes 2, 3 and any
            // other value pass it unchanged.
            0->host.groupListener.onGroupClick(group, position - 1, 0)
            1->host.groupListener.onGroupOptionsClick(group, position - 1)
            2->host.groupListener.onGroupItemClick(group, position)
            3->host.groupListener.onGroupItemClick(group, position)
            else->host.groupListener.onGroupItemClick(group, position)
        }

    }
}
