/*
 * Adapts a list for a RecyclerView in one of two modes, fixed by the constructor used. Mode 0
 * shows DataWText entries as image, heading and text rows held by PagerController. Mode 1 shows
 * chat messages as image, video or file rows. In mode 1, getItemViewType turns each message's type
 * into a view type, and onCreateViewHolder inflates the matching layout. onBindViewHolder then
 * re-checks the message type before casting the holder, so both steps must keep the same mapping.
 */
package app.analytics

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.beldetro.chat.models.BaseMessage
import com.beldetro.chat.models.MediaMessage
import com.jallarel.app.R
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.analytics.DataWText

import app.chat.adapter.SharedMediaFileViewHolder
import app.chat.adapter.SharedMediaImageViewHolder
import app.chat.adapter.VideoMessageViewHolder

/**
 * mode selects behavior in every override. items holds either DataWText objects (mode 0) or
 * BaseMessage objects (mode 1), and the casts in the overrides depend on this.
 */
class SharedMediaAdapter private constructor(
    val mode: Int,
    val context: Context,
    val items: ArrayList<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Overload resolution picks this constructor only when the argument's static type is
     * FragmentActivity; a value typed as plain Context goes to mode 1. This mode keeps the
     * caller's list object itself, so later changes the caller makes to that list show up here.
     */
    constructor(context: FragmentActivity, items: ArrayList<Any>) :
            this(0, context, items)

    /**
     * Mode 1 starts from a new empty list and copies the given items in, so the caller's list is
     * not held.
     */
    constructor(context: Context, list: ArrayList<Any>) : this(1, context, ArrayList()) {
        addItems(list)
    }

    fun addItems(list: ArrayList<Any>) {
        items.addAll(list)
        // Refreshes every row, since no range is reported for the appended items.
        notifyDataSetChanged()
    }

    /**
     * Both modes return the list size, since the when has only an else branch.
     */
    override fun getItemCount(): Int = when (mode) {
        else -> items.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (mode) {
            // Maps "image" to 1, "video" to 2 and "file" to 3; any other message type gives -1.
            // Mode 0 falls to the RecyclerView default.
            1 -> {
                val message = items[position] as BaseMessage
                when {
                    message.type == "image" -> 1
                    message.type == "video" -> 2
                    message.type == "file" -> 3
                    else -> -1
                }
            }
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                // The casts rely on items holding DataWText and on onCreateViewHolder having built
                // a PagerController for mode 0.
                val holder = viewHolder as PagerController
                val info = items[position] as DataWText
                // Glide shows the placeholder drawable until the image at info.url loads.
                GlideApp.with(holder.adapter.context).load(info.url)
                    .placeholder(R.drawable.ic_defaulf_image)
                    .into(holder.itemView.findViewById<ImageView>(R.id.image))
                holder.itemView.findViewById<TextView>(R.id.heading).text =
                    info.data
                holder.itemView.findViewById<TextView>(R.id.text).text =
                    info.text
            }
            else -> {
                val baseMessage = items[position] as BaseMessage
                // Dispatches on the message type rather than on the holder's view type. Types
                // other than image, file and video bind nothing, leaving the row as inflated.
                when {
                    baseMessage.type == "image" -> {
                        val viewHolder1 = viewHolder as SharedMediaImageViewHolder
                        val message = items[position] as BaseMessage
                        // Assumes any "image" message is a MediaMessage; the cast throws
                        // otherwise.
                        Glide.with(context)
                            .load((message as MediaMessage).attachment.fileUrl)
                            .into(viewHolder1.imageView)
                        // Stores the message on the row view under the R.string.baseMessage key,
                        // so it can be read back from the view.
                        viewHolder1.itemView.setTag(
                            R.string.baseMessage,
                            message
                        )
                    }
                    baseMessage.type == "file" -> {
                        val viewHolder1 = viewHolder as SharedMediaFileViewHolder
                        val message = items[position] as BaseMessage
                        // Assumes any "file" message is a MediaMessage and shows its attachment's
                        // name and extension.
                        viewHolder1.fileNameText.text =
                            (message as MediaMessage).attachment.fileName
                        viewHolder1.extensionText.text =
                            message.attachment.fileExtension
                        viewHolder1.itemView.setTag(
                            R.string.baseMessage,
                            message
                        )
                    }
                    baseMessage.type == "video" -> {
                        val viewHolder1 = viewHolder as VideoMessageViewHolder
                        val message = items[position] as BaseMessage
                        // Loads the attachment URL into the video row's image view. The "video"
                        // message must be a MediaMessage or the cast throws.
                        Glide.with(context)
                            .load((message as MediaMessage).attachment.fileUrl)
                            .into(viewHolder1.videoImage)
                        viewHolder1.itemView.setTag(
                            R.string.baseMessage,
                            message
                        )
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            0 -> {
                // Mode 0 inflates with the adapter's own context, while mode 1 inflates with the
                // parent's context.
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.rv_item_analytics_info, parent, false)
                PagerController(this@SharedMediaAdapter, view)
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val holder: RecyclerView.ViewHolder

                when (viewType) {
                    1 -> {
                        val view = inflater.inflate(R.layout.shared_media_image_row, parent, false)
                        holder = SharedMediaImageViewHolder(view)
                    }
                    2 -> {
                        val view = inflater.inflate(R.layout.shared_media_video_row, parent, false)
                        holder = VideoMessageViewHolder(view)
                    }
                    3 -> {
                        val view = inflater.inflate(R.layout.shared_media_file_row, parent, false)
                        holder = SharedMediaFileViewHolder(view)
                    }
                    else -> {
                        val view = inflater.inflate(R.layout.shared_media_image_row, parent, false)
                        holder = SharedMediaFileViewHolder(view)
                    }
                }

                holder
            }
        }
    }
}
