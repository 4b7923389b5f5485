/*
 * Handles clicks on chat message controls by branching on an integer action code fixed at
 * construction. Most codes remove the message from ChatMessageAdapter by id and then refresh the
 * whole list. Code 1 opens the media attachment's URL in an external viewer. Code 3 shows the
 * attachment in a zoom dialog and then removes the message. Code 6 hands the URL to the
 * ChatThreadFragment.
 */
package app.chat.adapter

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ui.ZoomImageDialog
import com.beldetro.chat.models.BaseMessage
import com.beldetro.chat.models.MediaMessage
import com.jallarel.app.view.chat.ChatThreadFragment

/**
 * The secondary constructor takes the message before the adapter, which is the reverse of the
 * order here.
 */
class MessageActionClickListener(
    private val adapter: ChatMessageAdapter,
    private val baseMessage: BaseMessage,
    private val action: Int
) : View.OnClickListener {

    // Without an explicit action the listener opens the attachment
    constructor(baseMessage: BaseMessage, adapter: ChatMessageAdapter) : this(adapter, baseMessage, 1)

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                adapter.removeMessage(baseMessage.id)
                adapter.notifyDataSetChanged()
            }
            1 -> {
                // Codes 1, 3 and 6 cast the message to MediaMessage, so they throw for any other
                // message type. startActivity throws ActivityNotFoundException if no installed app
                // can handle the parsed URL.
                val file_Url = (baseMessage as MediaMessage).attachment.fileUrl
                adapter.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(file_Url)))
            }
            2 -> {
                adapter.removeMessage(baseMessage.id)
                adapter.notifyDataSetChanged()
            }
            3 -> {
                val dialogListImage = ZoomImageDialog()
                val args1 = Bundle()
                args1.putString("url", (baseMessage as MediaMessage).attachment.fileUrl)
                dialogListImage.setArguments(args1)
                // This cast requires the adapter's context to be an AppCompatActivity. The message
                // is removed right after the dialog is shown.
                dialogListImage.show((adapter.context as AppCompatActivity).getSupportFragmentManager(), "ZoomImage")
                adapter.removeMessage(baseMessage.id)
                adapter.notifyDataSetChanged()
            }
            4 -> {
                adapter.removeMessage(baseMessage.id)
                adapter.notifyDataSetChanged()
            }
            5 -> {
                adapter.removeMessage(baseMessage.id)
                adapter.notifyDataSetChanged()
            }
            6 -> {
                // Throws if chatEventListener is unset, and the cast below requires it to be a
                // ChatThreadFragment.
                val listener = adapter.chatEventListener!!
                val fileURL = (baseMessage as MediaMessage).attachment.fileUrl
                (listener as ChatThreadFragment).onFileUrlClicked(fileURL)
            }
            else -> {
                adapter.removeMessage(baseMessage.id)
                adapter.notifyDataSetChanged()
            }
        }
    }
}
