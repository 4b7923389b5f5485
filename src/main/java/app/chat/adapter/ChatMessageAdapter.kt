package app.chat.adapter

import android.content.Context
import android.media.MediaPlayer
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bridge.ItemClickHandler
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.models.BaseMessage
import com.beldetro.chat.models.MediaMessage
import com.beldetro.chat.models.TextMessage
import com.bumptech.glide.Glide
import com.jallarel.app.R

/**
 * Messages of one chat thread, oldest first. The logged-in user's own messages show on the right,
 * the other side's on the left with the sender's name and avatar.
 */
class ChatMessageAdapter(
    val context: Context,
    var chatEventListener: Any?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val messages = ArrayList<BaseMessage>()
    /** The player of audio messages, one for the thread, and the row it plays; ItemClickHandler drives them. */
    val mediaPlayer: MediaPlayer? by lazy { MediaPlayer() }
    var playingPosition = -1
    val tag = "ChatMessageAdapter"

    override fun getItemCount(): Int = messages.size

    override fun getItemViewType(position: Int): Int {
        val message = messages[position]
        val mine = message.sender?.uid == BeldeTro.getLoggedInUser()?.uid
        val image = message is MediaMessage && message.type == "image"
        val audio = message is MediaMessage && message.type == "audio"
        return (if (image) 2 else if (audio) 4 else 0) + (if (mine) 1 else 0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = when (viewType) {
            0 -> R.layout.left_message_item
            1 -> R.layout.right_message_item
            2 -> R.layout.message_left_list_image_item
            3 -> R.layout.message_right_list_image_item
            4 -> R.layout.beldetro_audio_layout_left
            else -> R.layout.beldetro_audio_layout_right
        }
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        // The holders read the view type from the item view's tag.
        view.tag = viewType
        return when (viewType) {
            0 -> AvatarTextMessageViewHolder(view)
            1 -> UserAvatarViewHolder(view)
            2, 3 -> ImageMessageViewHolder(view)
            else -> AudioMessageViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = messages[position]
        val time = DateFormat.format("hh:mm a", message.sentAt * 1000).toString()
        when (holder) {
            is AvatarTextMessageViewHolder -> {
                holder.messageText.text = textOf(message)
                holder.timeText.text = time
                holder.userName.text = message.sender?.name
                holder.avatar.setAvatar(message.sender)
            }
            is UserAvatarViewHolder -> {
                holder.messageText.text = textOf(message)
                holder.timeText.text = time
            }
            is ImageMessageViewHolder -> {
                val media = message as MediaMessage
                holder.timeText.text = time
                holder.userName?.text = message.sender?.name
                holder.avatar?.setAvatar(message.sender)
                Glide.with(context).load(media.attachment?.fileUrl ?: media.file).into(holder.messageImage)
                holder.messageImage.setOnClickListener(MessageActionClickListener(this, message, 6))
            }
            is AudioMessageViewHolder -> {
                holder.timeText.text = time
                // The row that plays shows pause; ItemClickHandler's playback branch (any type past 10) plays or pauses it.
                holder.playButton.setImageResource(if (position == playingPosition && mediaPlayer!!.isPlaying) R.drawable.ic_pause_24dp else R.drawable.ic_play_arrow_black_24dp)
                holder.playButton.setOnClickListener(ItemClickHandler(this, message, position, holder, 11))
            }
        }
    }

    private fun textOf(message: BaseMessage): String =
        if (message is TextMessage) message.text else "Sent a ${message.type}"

    fun addMessage(message: BaseMessage) {
        messages.add(message)
        notifyItemInserted(messages.size - 1)
    }

    /** A page of older messages goes before the ones already shown. */
    fun addMessages(older: List<BaseMessage>) {
        messages.addAll(0, older)
        notifyDataSetChanged()
    }

    /** Replaces the message with the same id, as after an edit, a deletion or a receipt. */
    fun updateMessage(message: BaseMessage) {
        val index = messages.indexOfFirst { it.id == message.id }
        if (index >= 0) {
            messages[index] = message
            notifyItemChanged(index)
        }
    }

    fun removeMessage(id: Int) {
        messages.removeAll { it.id == id }
    }
}
