package app.chat.adapter

import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui2.ListFilter
import app.databinding.ConversationItemBaseBinding
import app.res.AppResources
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.models.Action
import com.beldetro.chat.models.Conversation
import com.beldetro.chat.models.Group
import com.beldetro.chat.models.MediaMessage
import com.beldetro.chat.models.TextMessage
import com.beldetro.chat.models.User
import com.google.gson.internal.LinkedTreeMap
import com.jallarel.app.view.chat.utils.TimeFormatter
import java.util.Calendar
import org.json.JSONException
import org.json.JSONObject

class ConversationListAdapter : RecyclerView.Adapter<ConversationViewHolder>, Filterable {

    var conversations: MutableList<Conversation>? = null
    var backupList: MutableList<Conversation>? = null
    /**
     * Must be assigned before binding, because string and color lookups below read from it.
     */
    lateinit var context: Context

    constructor()

    constructor(conversations: MutableList<Conversation>, backupList: MutableList<Conversation>?, context: Context) {
        this.conversations = conversations
        this.backupList = backupList
        this.context = context
    }

    override fun getFilter(): Filter {
        return ListFilter(this, 2)
    }

    override fun getItemCount(): Int {
        // Throws if conversations was never assigned, so set it before attaching the adapter.
        return conversations!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        // The cast only holds while this layout generates ConversationItemBaseBinding.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, AppResources.LayoutIds.conversation_list_row, parent, false) as ConversationItemBaseBinding

        val viewHolder = ConversationViewHolder(binding.root)
        viewHolder.binding = binding

        return viewHolder

    }

    override fun onBindViewHolder(conversationViewHolder: ConversationViewHolder, position: Int) {
        val conversation = conversations!![position]
        val lastMessage = conversation.lastMessage
        val binding = conversationViewHolder.binding
        binding.setConversation(conversation)
        // Bindings are applied now so the direct setters below run afterwards and their values are
        // not overwritten by a pending binding pass.
        binding.executePendingBindings()

        var lastMessageString: CharSequence?

        if (lastMessage != null) {
            val type = lastMessage.type
            val category = lastMessage.category
            val textView = binding.nameText
            // Receipt icons appear only on one-to-one messages sent by the logged-in user; readAt
            // wins over deliveredAt, and 0 means not yet.
            if (BeldeTro.getLoggedInUser().uid != null && lastMessage.receiverType == "user" && lastMessage.sender.uid == BeldeTro.getLoggedInUser().uid) {
                if (lastMessage.readAt != 0L) {
                    textView.text = TimeFormatter.format(lastMessage.sentAt)
                    textView.setCompoundDrawablesWithIntrinsicBounds(AppResources.DrawableResources.ic_double_tick, 0, 0, 0)
                    textView.compoundDrawablePadding = 10
                } else if (lastMessage.deliveredAt != 0L) {
                    // sentAt is taken as seconds here, e.g. 1,700,000,000 becomes
                    // 1,700,000,000,000 ms for Calendar.
                    val timestamp = lastMessage.sentAt * 1000
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = timestamp
                    val date = Calendar.getInstance()
                    val mMessage = DateFormat.format("hh:mm a", calendar).toString()
                    textView.text = mMessage
                    textView.setCompoundDrawablesWithIntrinsicBounds(AppResources.DrawableResources.ic_done_all_black_24dp, 0, 0, 0)
                    textView.compoundDrawablePadding = 10
                } else {
                    val timestamp = lastMessage.sentAt * 1000
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = timestamp
                    val date = Calendar.getInstance()
                    val mMessage = DateFormat.format("hh:mm a", calendar).toString()
                    textView.text = mMessage
                    textView.setCompoundDrawablesWithIntrinsicBounds(AppResources.DrawableResources.ic_check_black_24dp, 0, 0, 0)
                    textView.compoundDrawablePadding = 10
                }
            } else {
                val timestamp = lastMessage.sentAt
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = timestamp
                val date = Calendar.getInstance()
                val mMessage = DateFormat.format("hh:mm a", calendar).toString()
                textView.text = mMessage
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }

            binding.nameText.visibility = View.VISIBLE
            val timestamp = lastMessage.sentAt
            binding.nameText.text = TimeFormatter.format(timestamp)

            if (lastMessage.type == "text") {
                var message: String? = null

                val senderName = lastMessage.sender.name
                val messageText: String
                val jsonObject = lastMessage.getRawMessage()
                try {
                    // The data field may arrive as a JSONObject, a Gson map or a JSON string
                    val data = jsonObject.get("data")
                    val dataJson: JSONObject

                    when (data) {
                        is JSONObject -> {
                            dataJson = data
                        }
                        is LinkedTreeMap<*, *> -> {
                            dataJson = JSONObject(data as Map<String, Object>)
                        }
                        is String -> {
                            val dataString = data

                            dataJson = JSONObject(dataString)
                        }
                        else -> {
                            throw JSONException("Unexpected type for data field: ${data?.javaClass?.name}")
                        }
                    }

                    // When the data carries a nested nameValuePairs object, text is read from
                    // inside it rather than from the top level.
                    messageText = if (dataJson.has("nameValuePairs")) {
                        val nameValuePairs = dataJson.getJSONObject("nameValuePairs")
                        nameValuePairs.getString("text")
                    } else {
                        dataJson.getString("text")
                    }
                    message = messageText;
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                lastMessageString = "$senderName: $message"
            } else if (lastMessage.type == "image") {
                lastMessageString = "${lastMessage.sender.name}: Sent a image"
            } else if (lastMessage.type == "audio") {
                lastMessageString = "${lastMessage.sender.name}: Sent a audio"
            } else if (lastMessage.type == "video") {
                lastMessageString = "${lastMessage.sender.name}: Sent a video"
            } else {
                // Reached only for types other than text, image, audio and video; a null or
                // unknown category falls back to the tap prompt.
                when {
                    lastMessage.category != null -> when (lastMessage.category) {
                        "message" -> lastMessageString = when {
                            // Within the "message" category, only TextMessage and MediaMessage
                            // yield text; any other class leaves null, which toString below
                            // renders as "null".
                            lastMessage is TextMessage -> if (lastMessage.sender.uid == BeldeTro.getLoggedInUser().uid) {
                                "You: ${lastMessage.text}"
                            } else {
                                "${lastMessage.sender.name}: ${lastMessage.text}"
                            }
                            lastMessage is MediaMessage -> if (lastMessage.sender.uid == BeldeTro.getLoggedInUser().uid) {
                                "You sent a ${lastMessage.type}"
                            } else {
                                "You received a ${lastMessage.type}"
                            }
                            else -> null
                        }
                        "custom" -> lastMessageString = if (lastMessage.sender.uid == BeldeTro.getLoggedInUser().uid) {
                            "You sent a ${lastMessage.type}"
                        } else {
                            "You received a ${lastMessage.type}"
                        }
                        "action" -> lastMessageString = (lastMessage as Action).message
                        "call" -> lastMessageString = "Call Message"
                        else -> lastMessageString = "Tap to start conversation"
                    }
                    else -> lastMessageString = "Tap to start conversation"
                }
            }
        } else {
            // With no last message, the prompt is shown on a single scrolling line and the time is
            // hidden.
            lastMessageString = context.resources.getString(AppResources.StringIds.tap_to_start_conversation)
            binding.timeText.setMarqueeRepeatLimit(100)
            binding.timeText.setHorizontallyScrolling(true)
            binding.timeText.setSingleLine(true)
            binding.nameText.visibility = View.GONE
        }

        binding.timeText.setText(lastMessageString.toString())

        val name: String
        val avatar: String?
        if (conversation.conversationType == "user") {
            // Any conversation type other than "user" is cast to Group; a mismatched object throws
            // ClassCastException.
            name = (conversation.conversationWith as User).name
            avatar = (conversation.conversationWith as User).avatar
        } else {
            name = (conversation.conversationWith as Group).name
            avatar = (conversation.conversationWith as Group).icon
        }

        binding.unreadBadge.setCount(conversation.unreadMessageCount)

        // Make Unreadbadge visible only while Unread messages are more than 0
        if (conversation.unreadMessageCount > 0) {
            binding.unreadBadge.visibility = View.VISIBLE
        } else {
            binding.unreadBadge.visibility = View.GONE
        }

        binding.separatorView.setText(name)
        binding.avatar.setBackgroundColor(context.resources.getColor(AppResources.ColorRes.colorPrimary))
        // A null or empty avatar falls back to initials drawn from the name.
        if (avatar == null || avatar.isEmpty()) {
            binding.avatar.setInitials(name)
        } else {
            binding.avatar.setAvatar(avatar)
        }

        binding.separatorView.setTextColor(context.resources.getColor(AppResources.ColorRes.primaryTextColor))
        binding.messageText.setBackgroundColor(context.resources.getColor(AppResources.ColorRes.light_grey))
        // setTag with a key needs an application resource id, so a string id serves as the key.
        binding.root.setTag(AppResources.StringIds.conversation, conversation)
    }

    /**
     * Matches by equals: a known conversation is replaced at its current index, and a new one is
     * appended at the end. Throws if the list was never set.
     */
    fun updateList(conversations: List<Conversation>) {
        for (i in conversations.indices) {
            if (this.conversations!!.contains(conversations[i])) {
                val indexOf = this.conversations!!.indexOf(conversations[i])
                this.conversations!!.remove(conversations[i])
                this.conversations!!.add(indexOf, conversations[i])
            } else {
                this.conversations!!.add(conversations[i])
            }
        }
        notifyDataSetChanged()
    }
}
