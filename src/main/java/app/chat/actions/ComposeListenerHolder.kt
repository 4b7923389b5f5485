package app.chat.actions

import android.widget.EditText

/**
 * Actions of the chat's compose box, handed to the screen that owns the box.
 */
open class ComposeListenerHolder {
    open fun onSendActionClicked(editText: EditText) {}

    open fun onGalleryActionClicked() {}
}
