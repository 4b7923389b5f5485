/*
 * Observer that turns a TempChatStore into a SingleChat and navigates from the group screen to
 * that one-to-one chat. Null values are ignored.
 */
package com.jallarel.app.view.group.catalog

import app.catalog.adapter.GroupToSingleChatAction
import androidx.navigation.fragment.findNavController
import com.jallarel.app.model.source.local.entity.chat.SingleChat
import com.jallarel.app.model.source.local.entity.chat.TempChatStore
import com.jallarel.app.view.ViewUtils.navigate

class GroupFragmentObserveViewModelChanges14(
    private val fragment: GroupFragment
) : Function1<Any?, Unit> {

    override fun invoke(tempChatStore: Any?) {
        tempChatStore?.let {
            val store = it as TempChatStore
            val navController = fragment.findNavController()
            // The picture and chat number come from the fragment's group args, and the name and
            // uid come from the store. The status and type are fixed strings.
            val singleChat = SingleChat(
                fragment.args.group.dpUrl,
                store.name,
                store.uid,
                fragment.args.group.chatNumber,
                "online",
                "user"
            )
            navigate(navController, GroupToSingleChatAction(singleChat))
        }
    }
}
