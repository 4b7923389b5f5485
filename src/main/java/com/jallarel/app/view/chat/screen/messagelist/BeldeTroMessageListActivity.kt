package com.jallarel.app.view.chat.screen.messagelist

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.beldetro.chatuikit.messagelist.BeldeTroMessageList

/**
 * The chat screen of one group or user, opened with its extras ("guid", "name", "type", ...), as
 * after a group is created: the chat's name as title over the chat kit's message list.
 */
class BeldeTroMessageListActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("name")
        setContentView(BeldeTroMessageList(this, null))
    }
}
