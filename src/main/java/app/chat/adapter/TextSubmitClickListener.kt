/*
 * Sends the text of one quick-reply TextView in a SixTextViewHolder to the ChatThreadFragment when
 * the view is clicked. The action code picks the view: 0 gives textOne, 1 textTwo, 2 textFour, 3
 * textFive, 4 textSix, and any other value textSeven. For example, action 2 sends whatever
 * textFour shows at the moment of the click.
 */
package app.chat.adapter

import android.view.View
import com.jallarel.app.view.chat.ChatThreadFragment

class TextSubmitClickListener(
    private val adapter: ChatMessageAdapter,
    private val viewHolder: SixTextViewHolder,
    private val action: Int
) : View.OnClickListener {


    /**
     * The text is read when the click happens, not when the listener is built, so rebinding a
     * recycled holder changes what is sent.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // With no chatEventListener the click is ignored; a listener that is not a
                // ChatThreadFragment throws on the cast.
                adapter.chatEventListener?.let { listener ->
                    (listener as ChatThreadFragment).onQuickTextClicked(viewHolder.textOne.text.toString())
                }
            }
            1 -> {
                adapter.chatEventListener?.let { listener ->
                    (listener as ChatThreadFragment).onQuickTextClicked(viewHolder.textTwo.text.toString())
                }
            }
            2 -> {
                adapter.chatEventListener?.let { listener ->
                    (listener as ChatThreadFragment).onQuickTextClicked(viewHolder.textFour.text.toString())
                }
            }
            3 -> {
                adapter.chatEventListener?.let { listener ->
                    (listener as ChatThreadFragment).onQuickTextClicked(viewHolder.textFive.text.toString())
                }
            }
            4 -> {
                adapter.chatEventListener?.let { listener ->
                    (listener as ChatThreadFragment).onQuickTextClicked(viewHolder.textSix.text.toString())
                }
            }
            else -> {
                // Negative and out-of-range codes all fall through to this branch and send
                // textSeven.
                adapter.chatEventListener?.let { listener ->
                    (listener as ChatThreadFragment).onQuickTextClicked(viewHolder.textSeven.text.toString())
                }
            }
        }
    }
}
