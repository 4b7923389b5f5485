/*
 * Single RecyclerView adapter whose fixed variant, chosen by the constructor used, decides both
 * the row layout and how each list item is read. Variant 0 shows image resources in a framed image
 * row, variant 1 shows reply strings as chips, and every other variant shows call rows.
 * onCreateViewHolder builds the holder type that onBindViewHolder later casts to, so both methods
 * must agree on the variant. The viewType argument is ignored, so one adapter never mixes row
 * kinds.
 */
package app.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.R
import androidx.viewbinding.ViewBindings
import app.binding.parts.ProgressViewBinding
import app.chat.adapter.CallViewHolder
import app.chat.adapter.ReplyMessageViewHolder
import app.databinding.CallDetailBaseBinding
import androidx.databinding.DataBindingUtil
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.models.BaseMessage
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jallarel.app.model.source.local.cache.GlideApp

class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 0: creative images, 1: smart replies, 2: call history
    val variant: Int
    /**
     * Item type depends on the variant: Int drawable resource ids for 0, String for 1, BaseMessage
     * otherwise.
     */
    var messageList: MutableList<Any?>

    constructor(messageList: MutableList<Any?>) {
        variant = 0
        this.messageList = messageList
    }

    constructor(context: Context) {
        variant = 1
        messageList = ArrayList()
    }

    constructor(context: Context, callList: List<*>) {
        variant = 2
        // The list starts empty here, and the addAll below adds an empty list, so the item count
        // begins at zero.
        this.messageList = ArrayList()
        val loggedUid = BeldeTro.getLoggedInUser().uid
        this.messageList.addAll(ArrayList())
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return messageList.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val binding: ProgressViewBinding
        // The holder cast and the item cast both follow the variant. An item of the wrong type
        // throws ClassCastException at bind time.
        when (variant) {
            0 -> {
                binding = (holder as LoadingViewHolder).binding
                run {
                    // The Int item is loaded as a resource id, with the placeholder shown until
                    // the image arrives.
                    GlideApp.with(binding.getRoot().getContext())
                        .load(messageList[position] as Int)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_home_list_collection_small)
                        .into(binding.text as ImageView)
                }
            }

            1 -> {
                val replyHolder = holder as ReplyMessageViewHolder
                val replyText = messageList[position] as String
                replyHolder.replyChip.setText(replyText)
                // The reply text is also stored as a tag keyed by a string resource id, so code
                // holding only the row view can read it back.
                replyHolder.itemView.setTag(R.string.replyTxt, replyText)
            }

            else -> {
                val callViewHolder = holder as CallViewHolder
                val message = messageList[position] as BaseMessage
                // The cast above throws if the item is not a BaseMessage. The info text is then
                // set to empty.
                callViewHolder.binding.infoText.setText("")
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding: ProgressViewBinding
        // The layout is picked by the variant alone, matching the casts in onBindViewHolder.
        return when (variant) {
            0 -> {
                val view: View = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.rv_creative_img,
                    parent,
                    false
                )
                val image = R.id.image
                // findChildViewById returns null when the id is absent. The elvis then throws a
                // NullPointerException naming the missing resource.
                val imageView = ViewBindings.findChildViewById<View>(view, image) as ImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.getResources().getResourceName(image)
                    )
                // The root cast requires the inflated layout's root to be a FrameLayout, otherwise
                // ClassCastException.
                binding = ProgressViewBinding(17, view as FrameLayout, imageView)
                LoadingViewHolder(binding)
            }

            1 -> ReplyMessageViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.reply_list_row,
                    parent,
                    false
                )
            )

            else -> {
                // The generic inflate result is cast to the call-row binding class.
                val callDetailBinding = (DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.call_history_row,
                    parent,
                    false
                )) as CallDetailBaseBinding
                val callViewHolder =
                    CallViewHolder(callDetailBinding.getRoot())
                // The binding is attached after construction, so bind-time access to
                // callViewHolder.binding finds it set.
                callViewHolder.binding = callDetailBinding
                callViewHolder
            }
        }
    }
}
