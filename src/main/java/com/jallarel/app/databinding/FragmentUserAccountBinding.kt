/*
 * Holds the account screen's views so the fragment can fill in the profile and wire up the menu
 * rows. Only bind is offered, not inflate: the caller inflates the layout and passes its root.
 * bind resolves every id and throws with the resource name of the first one missing. The public
 * constructor also lets a binding be built from views found elsewhere.
 */
package com.jallarel.app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.jallarel.app.R

/** Binding of fragment_user_account: the user's name, phone, picture and wallet balance, and the account menu rows. */
class FragmentUserAccountBinding(
    private val rootView: View,
    val userName: TextView,
    val userPhone: TextView,
    val userImage: ImageView,
    val balance: TextView,
    val followedSellers: TextView,
    val edit: TextView,
    val cashback: TextView,
    val help: TextView,
    val sharedCatalog: TextView,
    val likedCatalog: TextView,
    val recentCatalog: TextView,
    val bank: TextView,
    val videoTutorials: TextView,
    val history: TextView,
    val wallet: TextView,
    val notiSetting: TextView,
    val legal: TextView,
    val rate: TextView,
    val version: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(root: View): FragmentUserAccountBinding {
            // Local generic helper whose target type is inferred from each constructor parameter.
            // An absent id fails here as a NullPointerException naming it, and a view of the wrong
            // type fails during bind rather than later.
            fun <T : View> find(id: Int): T = root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // Arguments must stay in the constructor's order, since most parameters share the type
            // TextView and a swap would still compile.
            return FragmentUserAccountBinding(
                root,
                find(R.id.userName),
                find(R.id.userPhone),
                find(R.id.userImage),
                find(R.id.balance),
                find(R.id.followedSellers),
                find(R.id.edit),
                find(R.id.cashback),
                find(R.id.help),
                find(R.id.sharedCatalog),
                find(R.id.likedCatalog),
                find(R.id.recentCatalog),
                find(R.id.bank),
                find(R.id.videoTutorials),
                find(R.id.history),
                find(R.id.wallet),
                find(R.id.notiSetting),
                find(R.id.legal),
                find(R.id.rate),
                find(R.id.version),
            )
        }
    }
}
