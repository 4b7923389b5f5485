/*
 * Binds a view that is already inflated. It casts the view to ConstraintLayout, finds its children
 * by id, and binds the toolbarView include through ToolbarViewBinding.
 */
package binding

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.jallarel.app.R
import toolbar.ToolbarViewBinding

/** Binding of fragment_group_other_member: the invite screen's follower count and share buttons. */
class GroupInviteBinding(
    private val rootView: ConstraintLayout,
    val toolbarView: ToolbarViewBinding,
    val groupMembers: TextView,
    val shareWhatsApp: View,
    val shareOther: View,
    val progressBar: ProgressBar
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * The cast throws ClassCastException unless the view passed is that layout's
         * ConstraintLayout root.
         */
        @JvmStatic
        fun bind(view: View) = GroupInviteBinding(view as ConstraintLayout,
            ToolbarViewBinding.bind(view.findViewById(R.id.toolbarView)), view.findViewById(R.id.groupMembers),
            view.findViewById(R.id.shareWhatsApp), view.findViewById(R.id.shareOther), view.findViewById(R.id.progressBar))
    }
}
