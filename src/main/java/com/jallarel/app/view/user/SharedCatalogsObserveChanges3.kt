/*
 * Turns a non-null temporary chat record into a one-to-one chat screen. Its picture URL, name, uid
 * and phone number are copied into a SingleChat with fixed status and role strings. The fragment's
 * nav controller then navigates there through ViewUtils.safeNavigate.
 */
package com.jallarel.app.view.user

import V7.SingleChatFragmentAction
import com.jallarel.app.model.source.local.entity.chat.SingleChat
import com.jallarel.app.model.source.local.entity.chat.TempChatStore
import com.jallarel.app.view.ViewUtils
import navigation.NavControllerHelper

class SharedCatalogsObserveChanges3(private val fragment: SharedCatalogsFragment) : (TempChatStore?) -> Unit {
    override fun invoke(tempChat: TempChatStore?) {
        if (tempChat == null) return
        NavControllerHelper.findNavController(fragment).let {
            val singleChat = SingleChat(
                tempChat.dpUrl,
                tempChat.name,
                tempChat.uid,
                tempChat.phoneNumber,
                "online",
                "user"
            )
            ViewUtils.safeNavigate(
                it,
                SingleChatFragmentAction(
                    singleChat
                )
            )
        }
    }
}
