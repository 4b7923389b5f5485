/*
 * Describes navigation along R.id.action_faqs, carrying the screen string as the "screen"
 * argument.
 */
package app.chat.ui2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jallarel.app.R

data class ActionFaqs(val screen: String) : NavDirections {

    override fun getActionId(): Int = R.id.action_faqs


    override fun getArguments(): Bundle = Bundle().apply {
            putString("screen", this@ActionFaqs.screen)
        }


}
