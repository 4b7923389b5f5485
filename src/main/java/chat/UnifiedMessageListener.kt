/*
 * Forwards every incoming custom, media and text message to BeldeTroUnified.handleNewMessage, so
 * all three kinds share one handling path on the screen.
 */
package chat

import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.models.CustomMessage
import com.beldetro.chat.models.MediaMessage
import com.beldetro.chat.models.TextMessage
import com.jallarel.app.view.chat.screen.unified.BeldeTroUnified

class UnifiedMessageListener(val screen: BeldeTroUnified) : BeldeTro.MessageListener() {
    override fun onCustomMessageReceived(message: CustomMessage) {
        screen.handleNewMessage(message)
    }

    override fun onMediaMessageReceived(message: MediaMessage) {
        screen.handleNewMessage(message)
    }

    override fun onTextMessageReceived(message: TextMessage) {
        screen.handleNewMessage(message)
    }
}
