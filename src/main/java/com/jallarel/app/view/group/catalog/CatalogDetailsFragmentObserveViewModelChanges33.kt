/*
 * Opens a one-to-one chat once the view model supplies a non-null TempChatStore. A toast first
 * names the group's verification label, then the screen navigates to the single chat.
 */
package com.jallarel.app.view.group.catalog

import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.jallarel.app.model.source.local.entity.chat.SingleChat
import com.jallarel.app.model.source.local.entity.chat.TempChatStore
import com.jallarel.app.view.ViewUtils
import app.catalog.adapter.CatalogDetailsToSingleChatAction
import kotlin.jvm.internal.Lambda

internal class CatalogDetailsFragmentObserveViewModelChanges33(private val fragment: CatalogDetailsFragment) : Lambda<Any?>(1),
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val chatStore = p1 as TempChatStore?
        if (chatStore != null) {
            Toast.makeText(
                fragment.context,
                "Opening chat with ${ViewUtils.verificationLabel(fragment.args.group.verificationType, false)}",
                Toast.LENGTH_SHORT
            ).show()

            val navController = fragment.findNavController()
            // The chat takes the group's picture from the screen arguments and its name, uid and
            // phone from the chat store, with fixed "online" and "user" values.
            val singleChat = SingleChat(
                fragment.args.group.dpUrl,
                chatStore.name,
                chatStore.uid,
                chatStore.phoneNumber,
                "online",
                "user"
            )
            val navAction = CatalogDetailsToSingleChatAction(singleChat)
            ViewUtils.safeNavigate(navController, navAction)
        }
        return Unit
    }
}
