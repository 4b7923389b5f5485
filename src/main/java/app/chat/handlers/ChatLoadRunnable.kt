/*
 * Starts one of three loads for the fragment's chatId, chosen by action: 0 fetches the user, 1 the
 * group, and any other value a page of group members. Each result goes to a listener bound to the
 * fragment.
 */
package app.chat.handlers

import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.core.GroupMembersRequest
import com.jallarel.app.view.chat.ChatThreadFragment

internal class ChatLoadRunnable(
    private val fragment: ChatThreadFragment,
    private val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                // Only the user lookup checks first that the fragment is still added and not
                // detached.
                if (!fragment.isDetached && fragment.isAdded) {
                    BeldeTro.getUser(fragment.chatId!!, UserInfoListener(fragment))
                }
            }
            1 -> {
                BeldeTro.getGroup(fragment.chatId!!, GroupInfoListener(fragment))
            }
            else -> {
                // A new request is built on every run, so fetchNext returns its first page of at
                // most 100 members.
                val request = GroupMembersRequest.GroupMembersRequestBuilder(fragment.chatId).setLimit(100).build()
                request.fetchNext(GroupMembersListener(fragment))
            }
        }
    }
}
