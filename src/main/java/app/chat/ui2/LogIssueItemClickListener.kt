/*
 * Records the group picked from the issue form's dropdown into the fragment's selectedGroupId,
 * which the submit handler uses for issue type 7.
 */
package app.chat.ui2

import android.view.View
import android.widget.AdapterView
import com.jallarel.app.model.source.local.entity.GroupIdName
import com.jallarel.app.view.helpline.LogIssueFragment

class LogIssueItemClickListener(private val fragment: LogIssueFragment) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // The item index is read from the row view's tag, which must hold an Int; items that are
        // not GroupIdName leave the selection unchanged.
        val item = parent.getItemAtPosition(view.tag as Int)
        if (item is GroupIdName) {
            fragment.selectedGroupId = item.groupId
        }
    }
}
