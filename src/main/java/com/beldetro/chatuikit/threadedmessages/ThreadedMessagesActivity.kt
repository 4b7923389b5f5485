/*
 * Shows the thread for one parent message. A launch overload writes the parent message, its
 * template and an optional configuration into companion fields, then starts the activity. onCreate
 * copies those values into the ViewModel, or reads them back from it after recreation, and applies
 * them to the threaded-messages view. onResume registers a UI-events listener that finishes the
 * activity when a chat is opened, and onDestroy removes it and clears the shared fields.
 */
package com.beldetro.chatuikit.threadedmessages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.beldetro.chat.models.BaseMessage
import com.beldetro.chat.models.Group
import com.beldetro.chat.models.User
import com.beldetro.chatuikit.R
import com.beldetro.chatuikit.groupswithmessages.MessageBubbleFactory
import com.beldetro.chatuikit.shared.constants.UIKitConstants
import com.beldetro.chatuikit.shared.events.BeldeTroUIEvents
import com.beldetro.chatuikit.shared.models.BeldeTroMessageTemplate
import com.beldetro.chatuikit.shared.resources.utils.Utils

open class ThreadedMessagesActivity : AppCompatActivity() {

    private lateinit var threadedMessageActivityViewModel: ThreadedMessageActivityViewModel
    private var threadedMessages: BeldeTroThreadedMessages? = null

    /**
     * Launch arguments travel in these fields rather than the Intent. There is one set for all
     * instances, so a later launch overwrites an earlier one.
     */
    companion object {
        private var baseMessage: BaseMessage? = null
        private var beldeTroMessageTemplate: BeldeTroMessageTemplate? = null
        private var configuration: ThreadedMessagesConfiguration? = null

        @JvmStatic
        fun createBubbleView(
            context: Context,
            baseMessage: BaseMessage?
        ): View? {
            // Returns null when no template or bubble view is stored. Otherwise it creates a
            // left-aligned view for the given message and binds it, passing null and 0 for the
            // remaining arguments.
            return beldeTroMessageTemplate?.bubbleView?.let { bubbleView ->

                val boundView = bubbleView.createView(
                    context,
                    null,
                    UIKitConstants.MessageBubbleAlignment.LEFT
                )
                bubbleView.bindView(
                    context,
                    boundView,
                    baseMessage,
                    UIKitConstants.MessageBubbleAlignment.LEFT,
                    null,
                    null,
                    0
                )

                // Detaches the bound view from any parent so the caller can add it to its own
                // layout.
                Utils.removeParentFromView(boundView)

                return boundView


            }
        }

        /**
         * launches ThreadedMessagesActivity
         */
        @JvmStatic
        fun launch(
            context: Context,
            baseMessage: BaseMessage?,
            parentMessageTemplate: BeldeTroMessageTemplate?
        ) {
            // This overload clears configuration, so no value held from an earlier launch is
            // applied.
            this.baseMessage = baseMessage
            this.beldeTroMessageTemplate = parentMessageTemplate
            this.configuration = null
            context.startActivity(Intent(context, ThreadedMessagesActivity::class.java))
        }

        /**
         * launches ThreadedMessagesActivity
         */
        @JvmStatic
        fun launch(
            context: Context,
            baseMessage: BaseMessage?,
            parentMessageTemplate: BeldeTroMessageTemplate?,
            configuration: ThreadedMessagesConfiguration?
        ) {
            // Stores the given configuration. Passing null matches the three-argument overload.
            this.baseMessage = baseMessage

            this.beldeTroMessageTemplate = parentMessageTemplate

            this.configuration = configuration

            context.startActivity(Intent(context, ThreadedMessagesActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.beldetro_activity_threaded_messages)

        threadedMessageActivityViewModel = ViewModelProvider(this).get(
            ThreadedMessageActivityViewModel::class
        )


        // Captures the companion values before the branch, since the recreation path overwrites
        // them.
        val m = threadedMessageActivityViewModel
        val savedBase = baseMessage
        val savedTemplate = beldeTroMessageTemplate
        val savedConfig = configuration
        // The "store_instance" flag, set in onSaveInstanceState, marks a recreated activity.
        // onDestroy has already nulled the companion fields by then, so the values come from the
        // ViewModel, which outlives configuration changes.
        if (savedInstanceState != null && savedInstanceState.containsKey("store_instance")) {
            baseMessage = m.getBaseMessage()
            beldeTroMessageTemplate = m.getBeldeTroMessageTemplate()
            configuration = m.getConfiguration()
        } else {
            // On first creation the launch arguments are saved in the ViewModel so a later
            // recreation can restore them.
            m.setConfiguration(savedConfig)
            m.setBeldeTroMessageTemplate(savedTemplate)
            m.setBaseMessage(savedBase)
        }


        threadedMessages = findViewById(R.id.threaded_messages)

        // The layout must contain a threaded_messages view, or the non-null assertion throws.
        threadedMessages!!.setParentMessage(baseMessage)

        // setting a default bubble view
        threadedMessages?.setMessageBubbleView(MessageBubbleFactory(27))

        // Runs after the default bubble view is set, so a configuration's messageBubbleView
        // replaces MessageBubbleFactory(27). With no configuration, the defaults stay.
        configuration?.let {

            threadedMessages?.setCloseIcon(it.closeIcon)

            threadedMessages?.setTitle(it.title)

            threadedMessages?.setMessageBubbleView(it.messageBubbleView)

            threadedMessages?.setMessageActionView(it.messageActionView)

            // setting BeldeTroMessageListConfiguration
            threadedMessages?.setMessageListConfiguration(it.messageListConfiguration)


            threadedMessages?.setMessageComposerConfiguration(it.messageComposerConfiguration)


            threadedMessages?.setMessageListView(it.messageListView)

            threadedMessages?.setMessageComposerView(it.messageComposerView)

            threadedMessages?.setHideMessageComposer(it.isHideMessageComposer)

            threadedMessages?.setStyle(it.style)

        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same class-name key that onResume registered under.
        BeldeTroUIEvents.removeListener(ThreadedMessagesActivity::class.java.name)
        // onDestroy also runs on configuration changes, which is why onCreate restores these
        // fields from the ViewModel.
        baseMessage = null
        beldeTroMessageTemplate = null
        threadedMessages = null
        configuration = null

    }


    override fun onResume() {
        super.onResume()

        BeldeTroUIEvents.addListener(
            ThreadedMessagesActivity::class.java.name,
            object : BeldeTroUIEvents() {
                // Opening any user or group chat closes this thread screen.
                override fun ccOpenChat(user: User?, group: Group?) {
                    this@ThreadedMessagesActivity.finish()
                }
            })

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Marks the bundle so onCreate can tell a recreation from a fresh launch.
        outState.putBoolean("store_instance", true)
    }
}
