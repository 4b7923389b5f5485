/*
 * Opens a one-to-one chat whenever a TempChatStore is emitted, copying its picture URL, name, uid
 * and phone number into a SingleChat with fixed "online" and "user" values and navigating there. A
 * null dpUrl becomes an empty string; null emissions cause no navigation.
 */
package com.jallarel.app.view.order

import com.jallarel.app.model.source.local.entity.chat.SingleChat
import com.jallarel.app.view.ViewUtils
import navigation.NavControllerHelper
import app.nav.args.ActionOrderToSingleChat

class TempChatStoreObserver(
    private val fragment: OrderDetailsFragment
) : Function1<com.jallarel.app.model.source.local.entity.chat.TempChatStore?, Unit> {
    override fun invoke(p0: com.jallarel.app.model.source.local.entity.chat.TempChatStore?): Unit {
        val chat = p0
        if (chat != null) {
            val navController = NavControllerHelper.findNavController(fragment)
            ViewUtils.navigateSafely(navController, ActionOrderToSingleChat(SingleChat(chat.dpUrl ?: "", chat.name, chat.uid, chat.phoneNumber, "online", "user")))
        }
        return Unit
    }
}
