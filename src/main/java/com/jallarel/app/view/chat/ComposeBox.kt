package com.jallarel.app.view.chat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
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
