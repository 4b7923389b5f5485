/*
 * Holds one engagement card's views for a list adapter. inflate creates the row unattached, adds
 * it to the parent only when asked, and wraps the root with its children. The fields are
 * @JvmField, so Java adapters read them as plain fields.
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
 * Binding of rv_item_group_engagement, a reseller's engagement card on the group engagement
 * screen: picture, name, what they did, and the call and coupon buttons.
 */
class ItemCatalogBinding private constructor(
    @JvmField val root: ConstraintLayout,
    @JvmField val userImage: ImageView,
    @JvmField val userName: TextView,
    @JvmField val desc: TextView,
    @JvmField val primaryIcon: ImageView,
    @JvmField val secondaryIcon: ImageView,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemCatalogBinding {
            val root = inflater.inflate(R.layout.rv_item_group_engagement, parent, false)
            if (attachToParent) parent?.addView(root)
            // The cast requires the layout's root to be a ConstraintLayout, otherwise inflate
            // throws ClassCastException. The views with ids call and coupon are stored as
            // primaryIcon and secondaryIcon.
            return ItemCatalogBinding(
                root as ConstraintLayout,
                root.findViewById(R.id.userImage),
                root.findViewById(R.id.userName),
                root.findViewById(R.id.desc),
                root.findViewById(R.id.call),
                root.findViewById(R.id.coupon),
            )
        }
    }
}
