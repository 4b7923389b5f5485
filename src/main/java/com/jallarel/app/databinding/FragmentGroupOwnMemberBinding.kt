/*
 * Binds an already inflated fragment_group_own_member view. bind wraps the toolbar_view child with
 * WalletHistoryBinding and looks up the member list and spinner by id; no inflate is offered here.
 */
package com.jallarel.app.databinding

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.WalletHistoryBinding
import com.jallarel.app.R

/**
 * Binding of fragment_group_own_member: the group toolbar, the member list and its spinner, which
 * sits in a CoordinatorLayout.
 */
class FragmentGroupOwnMemberBinding private constructor(
    private val rootView: View,
    val toolbarView: WalletHistoryBinding,
    val memberList: RecyclerView,
    val progressBar: ProgressBar,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Views are found from root directly, and the constructor is private, so this is the only
         * entry.
         */
        @JvmStatic
        fun bind(root: View): FragmentGroupOwnMemberBinding = FragmentGroupOwnMemberBinding(
            root,
            WalletHistoryBinding.bind(root.findViewById(R.id.toolbar_view)),
            root.findViewById(R.id.member_list),
            root.findViewById(R.id.progressBar),
        )
    }
}
