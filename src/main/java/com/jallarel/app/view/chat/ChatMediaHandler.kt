package com.jallarel.app.view.chat

import android.net.Uri

/** Takes the media that the user picked for a chat message. */
interface ChatMediaHandler {
    fun handleSelectedUri(uri: Uri)
}
