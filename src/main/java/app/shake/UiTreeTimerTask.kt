package app.shake

import com.jallarel.app.view.chat.ChatThreadFragment
import java.util.TimerTask

/** A timer task whose kind picks its work: 1 marks a chat's compose box as no longer typed in. */
class UiTreeTimerTask(val target: Any, val kind: Int) : TimerTask() {
    override fun run() {
        when (kind) {
            1 -> (target as ChatThreadFragment).setComposeEmpty(true)
        }
    }
}
