package app.chat.ui2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jallarel.app.R

/** Opens the issue form from a helpline topic tile; issueType is the tile's view id. */
data class NavigateToTopicAction(val issueType: Int) : NavDirections {

    override fun getActionId(): Int = R.id.action_helplineFragment_to_logIssueFragment

    override fun getArguments(): Bundle = Bundle().apply {
            putInt("issueType", this@NavigateToTopicAction.issueType)
        }
}
