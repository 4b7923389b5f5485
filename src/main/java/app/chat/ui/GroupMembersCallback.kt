/*
 * Turns one page of group members from the chat SDK into rows of the owner activity's member list.
 * Members whose scope is "participant" are kept, and "moderator" members are kept too unless
 * `owner.participantsOnly` is set. The first non-empty result builds a MultiViewAdapter and
 * attaches it to `rvUserList`. Later results are merged into that adapter's payload in place.
 * Failures are logged and shown in a Snackbar anchored on the same list.
 */
package app.chat.ui

import app.catalog.adapter.MultiViewAdapter
import com.google.android.material.snackbar.Snackbar
import app.res.StringIds
import util.StringFormatter
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.exceptions.BeldeTroException
import com.beldetro.chat.models.GroupMember

class GroupMembersCallback(val owner: GroupMembersActivity) : BeldeTro.CallbackListener<List<GroupMember?>>() {

    override fun onSuccess(users: List<GroupMember?>?) {
        // This cast makes `users` non-null, so a null result throws here; a null element throws at
        // the `!!` below.
        users as List<GroupMember?>
        // An empty page changes nothing, so the adapter is not created and the rows already shown
        // stay.
        if (users.size > 0) {
            val list = ArrayList<GroupMember?>()
            for (a in users.indices) {
                // Example: scopes [participant, moderator, admin] keep only the first entry when
                // participantsOnly is true and the first two otherwise; any other scope is always
                // dropped.
                if (owner.participantsOnly) {
                    if (users[a]!!.scope == "participant") {
                        list.add(users[a])
                    }
                } else {
                    if (users[a]!!.scope == "participant" || users[a]!!.scope == "moderator") {
                        list.add(users[a])
                    }
                }
            }
            if (owner.memberAdapter == null) {
                owner.memberAdapter = MultiViewAdapter(owner.requireContext(), list as List<GroupMember>)
                owner.rvUserList.adapter = owner.memberAdapter
            } else {
                // The adapter's own payload is edited in place, and notifyDataSetChanged makes the
                // list redraw it. A member already present (by equals) is replaced at its old
                // index, others are appended: payload [A, B] and page [B', C] with B' equal to B
                // gives [A, B', C].
                val secondList: MutableList<GroupMember?> = owner.memberAdapter!!.payload as MutableList<GroupMember?>
                for (i in list.indices) {
                    if (secondList.contains(list[i])) {
                        val index: Int = secondList.indexOf(list[i])
                        secondList.removeAt(index)
                        secondList.add(index, list[i]!!)
                    } else {
                        secondList.add(list[i]!!)
                    }
                }
                owner.memberAdapter!!.notifyDataSetChanged()
            }
        }
    }

    override fun onError(e: BeldeTroException?) {
        // `e!!` throws if the SDK reports a null exception.
        StringFormatter.log("onError: ", e!!.message, "BeldeTroGroupMember")
        // A duration of 0 is Snackbar.LENGTH_LONG.
        Snackbar.make(owner.rvUserList, owner.resources.getString(StringIds.group_member_list_error), 0).show()
    }

}
