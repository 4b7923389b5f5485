/*
 * Opens a one-to-one chat from a received temporary chat record. It copies the record's picture
 * URL, name, uid and phone number into a chat object with fixed "online" and "user" strings, then
 * navigates from the home screen to the single-chat screen. A null record does nothing.
 */
package com.jallarel.app.view.group

import functions.ActionFunction
import app.group.ui.ActionHomeFragmentToSingleChatFragment
import com.jallarel.app.model.source.local.entity.chat.SingleChat
import com.jallarel.app.model.source.local.entity.chat.TempChatStore
import com.jallarel.app.view.ViewUtils
import androidx.navigation.fragment.findNavController
import kotlin.jvm.internal.Lambda

class ObserveViewModelChanges26(
    private val fragment: HomeFragment,
) : Lambda<Unit>(1), ActionFunction {
    override fun invoke(p1: Any?) {
        val tempChatStore = p1 as TempChatStore?
        tempChatStore?.let {
            val action =
                ActionHomeFragmentToSingleChatFragment(
                    SingleChat(it.dpUrl, it.name, it.uid, it.phoneNumber, "online", "user"),
                )
            ViewUtils.navigateSafely(fragment.findNavController(), action)
        }
    }
}
