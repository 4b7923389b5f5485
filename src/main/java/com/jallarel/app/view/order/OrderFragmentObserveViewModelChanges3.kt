/*
 * Opens a one-to-one chat when the view model emits a TempChatStore. It builds a SingleChat from
 * the stored name, uid, phone and picture URL, with a missing picture URL turned into an empty
 * string, status "online" and type "user". It then navigates there with the order-to-single-chat
 * action, and null emissions do nothing.
 */
package com.jallarel.app.view.order

import com.jallarel.app.model.source.local.entity.chat.SingleChat
import com.jallarel.app.model.source.local.entity.chat.TempChatStore
import com.jallarel.app.view.ViewUtils
import kotlin.jvm.internal.Lambda
import navigation.NavControllerHelper
import app.nav.args.ActionOrderToSingleChat2

internal class OrderFragmentObserveViewModelChanges3(private val fragment: OrderFragment)
    : Lambda<Unit>(1), Function1<TempChatStore?, Unit> {

        override fun invoke(p1: TempChatStore?) {
            p1?.let {
                ViewUtils.navigateTo(
                    NavControllerHelper.findNavController(fragment),
                    ActionOrderToSingleChat2(
                        SingleChat(
                            dpUrl = it.dpUrl ?: "",
                            username = it.name,
                            uid = it.uid,
                            phone = it.phoneNumber,
                            status = "online",
                            type = "user"
                        )
                    )
                )
            }
        }
}
