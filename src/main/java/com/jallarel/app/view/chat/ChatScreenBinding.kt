package com.jallarel.app.view.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.jallarel.app.R

/** Views of chat_screen_toolbar: the other side's avatar, name and status, and the call button. */
class ChatScreenToolbarBinding(
    val toolbar: Toolbar,
    val avatar: Avatar,
    val title: TextView,
    val subtitle: TextView,
    val callButton: View
) {
    companion object {
        fun bind(root: View) = ChatScreenToolbarBinding(
            root.findViewById(R.id.toolbar),
            root.findViewById(R.id.iv_chat_avatar),
            root.findViewById(R.id.tv_name),
            root.findViewById(R.id.tv_status),
            root.findViewById(R.id.call_btn)
        )
    }
}

/** Views of fragment_chat_screen, the message thread of ChatThreadFragment. */
class ChatScreenBinding(
    val root: View,
    val appBar: ChatScreenToolbarBinding,
    val recyclerView: RecyclerView,
    val smartReplyList: View,
    val blockedLayout: View,
    val blockedText: TextView,
    val composeBox: ComposeBox,
    val progressBar: View
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): ChatScreenBinding {
            val root = inflater.inflate(R.layout.fragment_chat_screen, parent, false)
            return ChatScreenBinding(
                root,
                ChatScreenToolbarBinding.bind(root),
                root.findViewById(R.id.rv_message_list),
                root.findViewById(R.id.rv_smartReply),
                root.findViewById(R.id.blocked_user_layout),
                root.findViewById(R.id.blocked_user_tv),
                root.findViewById(R.id.message_box),
                root.findViewById(R.id.progressBar)
            )
        }
    }
}
