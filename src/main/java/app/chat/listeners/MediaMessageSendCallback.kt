package app.chat.listeners

import android.util.Log
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.exceptions.BeldeTroException
import com.beldetro.chat.models.MediaMessage

/**
 * Only logs the media send result under "BeldeTroForward"; a failed send is not shown to the
 * user.
 */
class  MediaMessageSendCallback():BeldeTro.CallbackListener<MediaMessage>(){
    override fun onSuccess(mediaMessage: MediaMessage) {
        Log.d("BeldeTroForward", "sendMediaMessage onSuccess: $mediaMessage")
    }

    override fun onError(e: BeldeTroException) {
        Log.d("BeldeTroForward", "onError: ${e.message}")
    }
}
