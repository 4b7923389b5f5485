/*
 * Holds the group info screen's views. The constructor is private, so inflate is the only way to
 * build one: it inflates fragment_group_info, adds it to parent when asked, and looks up each view
 * under the root, wrapping the toolbar in WalletHistoryBinding.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.WalletHistoryBinding
import com.jallarel.app.R

/**
 * Binding of fragment_group_info: the group toolbar, the owner and about texts, the call and chat
 * buttons, the overall rating and the ratings list in its scroll view, and the spinner.
 */
class FragmentGroupInfoBinding private constructor(
    private val rootView: View,
    val toolbarView: WalletHistoryBinding,
    val ownerName: TextView,
    val aboutGroup: TextView,
    val callBtn: View,
    val chatBtn: View,
    val groupMemberListInfo: TextView,
    val ratingbar: RatingBar,
    val noReview: TextView,
    val nestedScrollview: NestedScrollView,
    val memberList: RecyclerView,
    val progressBar: ProgressBar,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentGroupInfoBinding {
            val root = inflater.inflate(R.layout.fragment_group_info, parent, false)
            // With a null parent, nothing is attached.
            if (attachToParent) parent?.addView(root)
            // Lookups are not checked: a missing id gives null to a non-null parameter, and the
            // constructor throws NullPointerException naming that parameter. The lookup's type is
            // inferred from each parameter, so a view of another class under an id such as
            // nested_scrollview fails with ClassCastException.
            return FragmentGroupInfoBinding(
                root,
                WalletHistoryBinding.bind(root.findViewById(R.id.toolbar_view)),
                root.findViewById(R.id.owner_name),
                root.findViewById(R.id.about_group),
                root.findViewById(R.id.call_btn),
                root.findViewById(R.id.chat_btn),
                root.findViewById(R.id.group_member_list_info),
                root.findViewById(R.id.ratingbar),
                root.findViewById(R.id.no_review),
                root.findViewById(R.id.nested_scrollview),
                root.findViewById(R.id.member_list),
                root.findViewById(R.id.progress_bar),
            )
        }
    }
}
