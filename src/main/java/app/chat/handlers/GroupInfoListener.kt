/*
 * Fills the thread header from a fetched group, copying its name and icon into the fragment's name
 * and avatarUrl, setting the title and avatar and then calling updateHeader, while errors are
 * ignored and results arriving without an attached activity are dropped.
 */
package app.chat.handlers

import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.exceptions.BeldeTroException
import com.beldetro.chat.models.Group
import com.jallarel.app.R
import com.jallarel.app.view.chat.ChatThreadFragment

/**
 * Receives the group info and sets it in the header
 */
class GroupInfoListener(private val chatFragment: ChatThreadFragment) : BeldeTro.CallbackListener<Group>() {

    override fun onError(e: BeldeTroException) {}
    override fun onSuccess(group: Group) {
        if (chatFragment.activity != null) {
            chatFragment.name = group.name
            chatFragment.avatarUrl = group.icon
            group.scope
            group.owner
            chatFragment._binding.appBar.title.text = chatFragment.name
            // A missing icon falls back to an empty url string, with ic_account as the placeholder
            // drawable.
            chatFragment._binding.appBar.avatar.setAvatar(
                chatFragment.requireActivity().resources
                    .getDrawable(R.drawable.ic_account), chatFragment.avatarUrl ?: ""
            )
            chatFragment.updateHeader()
        }
    }
}
