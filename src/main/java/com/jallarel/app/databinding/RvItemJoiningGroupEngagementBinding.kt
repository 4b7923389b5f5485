/*
 * Holds the views of one join-request row for a list adapter. inflate is the only entry point: it
 * inflates without attaching, adds the row to the parent when asked, and resolves the picture, the
 * name and the accept button by id.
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
 * Binding of rv_item_joining_group_engagement, a reseller who asked to join the group: picture, name
 * with the request, and the accept button.
 */
class RvItemJoiningGroupEngagementBinding private constructor(
    @JvmField val root: ConstraintLayout,
    @JvmField val userImage: ImageView,
    @JvmField val userName: TextView,
    @JvmField val accept: TextView,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RvItemJoiningGroupEngagementBinding {
            val root = inflater.inflate(R.layout.rv_item_joining_group_engagement, parent, false)
            if (attachToParent) parent?.addView(root)
            // The root must be a ConstraintLayout for this cast to succeed; the three children are
            // found anywhere beneath it by id.
            return RvItemJoiningGroupEngagementBinding(
                root as ConstraintLayout,
                root.findViewById(R.id.userImage),
                root.findViewById(R.id.userName),
                root.findViewById(R.id.accept),
            )
        }
    }
}
