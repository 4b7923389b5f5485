package com.jallarel.app.view.chat

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Chronometer
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import app.chat.actions.ComposeListenerHolder
import com.jallarel.app.R

/**
 * The chat's compose box: a text field with send, microphone and camera buttons. The buttons
 * report to composeActionListener.
 */
class ComposeBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var composeActionListener: ComposeListenerHolder? = null
    val etComposeBox: EditText
    val ivSend: ImageView
    val ivMic: ImageView
    val ivCamera: ImageView
    // A recorded clip's preview, which MediaCompletionDispatcher resets when its playback ends: the handler and its
    // pending progress update, the elapsed time and the progress bar. This box records no clip, so they stay unset.
    val accountRepository = Handler(Looper.getMainLooper())
    var groupOffer: Runnable? = null
    var chronometer: Chronometer? = null
    var progressBar: ProgressBar? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_message_box, this, true)
        etComposeBox = findViewById(R.id.etComposeBox)
        ivSend = findViewById(R.id.ivSend)
        ivMic = findViewById(R.id.ivMic)
        ivCamera = findViewById(R.id.ivCamera)
        ivSend.setOnClickListener { composeActionListener?.onSendActionClicked(etComposeBox) }
        ivCamera.setOnClickListener { composeActionListener?.onGalleryActionClicked() }
    }
}
