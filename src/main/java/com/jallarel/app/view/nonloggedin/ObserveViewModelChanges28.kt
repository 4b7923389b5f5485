/*
 * Opens a chat once a temporary chat store arrives. A toast names the viewer's verification type,
 * and then navigation moves to the single chat screen.
 */
package com.jallarel.app.view.nonloggedin

import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.jallarel.app.model.source.local.entity.chat.SingleChat
import com.jallarel.app.model.source.local.entity.chat.TempChatStore
import com.jallarel.app.view.ViewUtils

internal class ObserveViewModelChanges28(
    private val fragment: CatalogDetailsFragmentNonLoggedIn
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val store = value as TempChatStore?
        if (store != null) {
            // This local copy shadows the property for the rest of the block.
            val fragment = this.fragment
            Toast.makeText(
                fragment.context,
                "Opening chat with " + ViewUtils.verificationTypeLabel(
                    fragment.viewerInfo().profile.verificationType,
                    false
                ),
                Toast.LENGTH_SHORT
            ).show()
            ViewUtils.navigate(
                fragment.findNavController(),
                CatalogDetailsFragmentNonLoggedInDirections.actionCatalogDetailsFragmentToSingleChatFragment(
                    SingleChat(fragment.viewerInfo().profile.dpUrl, store.name, store.uid, store.phoneNumber, "online", "user")
                )
            )
        }

    }
}
