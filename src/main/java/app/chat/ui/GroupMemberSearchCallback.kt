/*
 * Receives the result of a group member fetch and shows only members whose scope is participant in
 * the screen's member adapter. It replaces the adapter's payload and then refreshes the list.
 * Errors are only logged, so the list stays as it was.
 */
package app.chat.ui

import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.exceptions.BeldeTroException
import com.beldetro.chat.models.GroupMember
import util.StringFormatter

class GroupMemberSearchCallback(
    val fragment: GroupMembersActivity,
) : BeldeTro.CallbackListener<List<GroupMember>>() {

    override fun onError(exception: BeldeTroException) {
        StringFormatter.formatAndLog("onError: ", exception.message, "BeldeTroGroupMember")
    }

    override fun onSuccess(response: List<GroupMember>) {
        val list = response
        val screen = fragment
        // With no adapter on the screen, the response is dropped.
        if (screen.memberAdapter != null) {
            // only plain participants are listed
            val arrayList = ArrayList<GroupMember>()
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                // Scope is compared exactly: admins, moderators and any other scope are skipped.
                if (next.scope == "participant") arrayList.add(next)
            }
            val adapter = screen.memberAdapter!!
            // The filtered list replaces the whole payload rather than being appended, so a
            // response with no participants empties the list.
            adapter.payload = arrayList
            adapter.notifyDataSetChanged()
        }
    }
}
