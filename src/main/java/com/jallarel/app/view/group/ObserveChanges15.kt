/*
 * Opens a one-to-one chat when a TempChatStore arrives. Its dpUrl, name, uid and phoneNumber are
 * copied into a SingleChat, followed by the fixed strings "online" and "user". That SingleChat is
 * wrapped in HomeToSingleChatDirections and passed to ViewUtils.navigate. A null value causes no
 * navigation.
 */
package com.jallarel.app.view.group

import androidx.navigation.fragment.findNavController
import com.jallarel.app.model.source.local.entity.chat.SingleChat
import com.jallarel.app.model.source.local.entity.chat.TempChatStore
import com.jallarel.app.view.ViewUtils
import app.group.ui.HomeToSingleChatDirections

class ObserveChanges15(private val fragment: CommonSearchFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val tempChat = p1 as TempChatStore?

        tempChat?.let {
            ViewUtils.navigate(
                fragment.findNavController(),
                HomeToSingleChatDirections(
                    SingleChat(
                        it.dpUrl,
                        it.name,
                        it.uid,
                        it.phoneNumber,
                        "online",
                        "user"
                    )
                )
            )

        }

    }
}
