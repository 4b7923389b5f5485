/*
 * Wraps one call to the owner's ensureCometSubscription as a Runnable, with the user, group id,
 * channel id and join channel fixed when it is built.
 */
package app.group.viewmodel

import com.jallarel.app.model.source.local.entity.User
import com.jallarel.app.viewmodel.group.GroupViewModel

class ChannelJoinRunnable(
    val owner: GroupViewModel,
    val user: User,
    val groupId: Int,
    val channelId: Int,
    val joinChannel: String
) :
    Runnable {
    override fun run() {
        owner.ensureCometSubscription(user, groupId, channelId, joinChannel)
    }
}
