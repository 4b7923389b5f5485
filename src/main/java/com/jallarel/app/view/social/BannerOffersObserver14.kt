/*
 * Opens a one-to-one chat screen when a TempChatStore arrives. It builds a SingleChat from the
 * store's picture URL, name, uid and phone number, then navigates with HomeToSingleChatAction
 * through the fragment's nav controller.
 */
package com.jallarel.app.view.social

import app.feed.HomeToSingleChatAction
import com.jallarel.app.model.source.local.entity.chat.SingleChat
import com.jallarel.app.model.source.local.entity.chat.TempChatStore
import com.jallarel.app.view.ViewUtils
import navigation.NavControllerHelper

internal class BannerOffersObserver14(private val fragment: BannerOffersFragment) :
    (Any?) -> Unit {
    override fun invoke(t: Any?) {
        val result = t as? TempChatStore
        result?.let {
            // The last two SingleChat arguments are the fixed strings "online" and "user", not
            // values taken from the result.
            ViewUtils.navigateTo(
                NavControllerHelper.findNavController(fragment),
                (HomeToSingleChatAction(
                    SingleChat(
                        result.dpUrl,
                        result.name,
                        result.uid,
                        result.phoneNumber,
                        "online",
                        "user"
                    )
                ))
            )
        }
    }
}
