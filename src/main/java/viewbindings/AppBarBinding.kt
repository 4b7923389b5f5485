package viewbindings

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout
import toolbarviews.ToolbarViewBinding

/**
 * Binding of fragment_campaign_history: a group promotion's reach, clicks and joins, and the list
 * of members who joined through it.
 */
class AppBarBinding(
    private val rootView: CircularRevealCoordinatorLayout,
    val memberList: RecyclerView,
    val progressBar: ProgressBar,
    val showTextNoMember: TextView,
    val toolbarView: ToolbarViewBinding,
    val usersJoined: TextView,
    val valueClick: TextView,
    val valueReach: TextView,
    val valueUsedCoins: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
