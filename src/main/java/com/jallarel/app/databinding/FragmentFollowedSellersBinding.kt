/*
 * Binds fragment_followed_sellers. inflate builds and optionally attaches the layout, then bind
 * resolves the toolbar and list, failing on a missing view. bind also serves a view inflated
 * elsewhere.
 */
package com.jallarel.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jallarel.app.R

/** Binding of fragment_followed_sellers: the toolbar and the list of followed sellers. */
class FragmentFollowedSellersBinding(
    private val rootView: View,
    val toolbar: Toolbar,
    val rvSellers: RecyclerView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(root: View): FragmentFollowedSellersBinding {
            // The view type T comes from the constructor parameter at each call; a missing id
            // throws NullPointerException with the resource name.
            fun <T : View> find(id: Int): T = root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return FragmentFollowedSellersBinding(
                root,
                find(R.id.toolbar),
                find(R.id.rvSellers),
            )
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentFollowedSellersBinding {
            val root = inflater.inflate(R.layout.fragment_followed_sellers, parent, false)
            // Attachment happens before bind, so lookups run on the same root either way.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }
    }
}
