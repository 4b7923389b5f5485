/*
 * Holds one follower row's views for a list adapter and is built only through inflate. The row is
 * inflated unattached, as RecyclerView item views must be, and attachToParent adds it by hand only
 * when set.
 */
package com.jallarel.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.jallarel.app.R

/**
 * Binding of rv_followers_item, a follower of the group: picture, name, the date they joined, and
 * the chat button (primaryText).
 */
class RvFollowersItemBinding private constructor(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val userImage: ImageView,
    @JvmField val userName: TextView,
    @JvmField val desc: TextView,
    @JvmField val primaryText: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RvFollowersItemBinding {
            val root = inflater.inflate(R.layout.rv_followers_item, parent, false)
            if (attachToParent) parent?.addView(root)
            // The cast needs a ConstraintLayout at the top of the layout; the view with id chat
            // becomes primaryText.
            return RvFollowersItemBinding(
                root as ConstraintLayout,
                root.findViewById(R.id.userImage),
                root.findViewById(R.id.userName),
                root.findViewById(R.id.desc),
                root.findViewById(R.id.chat),
            )
        }
    }
}
