/*
 * Carries the chat to open as a Parcelable under "singleChat". toBundle and fromBundle undo each
 * other, so a null chat comes back as null.
 */
package com.jallarel.app.view.chat

import android.os.Bundle
import androidx.navigation.NavArgs
import com.jallarel.app.model.source.local.entity.chat.SingleChat

/** The arguments of SingleChatFragment: the chat to open, under "singleChat". */
data class SingleChatFragmentArgs(val chat: SingleChat?) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putParcelable("singleChat", chat) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SingleChatFragmentArgs {
            // Sets the class loader so that getParcelable can rebuild the app's own SingleChat
            // class.
            bundle.classLoader = SingleChatFragmentArgs::class.java.classLoader
            return SingleChatFragmentArgs(bundle.getParcelable("singleChat"))
        }
    }
}
