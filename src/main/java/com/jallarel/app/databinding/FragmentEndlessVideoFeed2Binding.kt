/*
 * Binds fragment_endless_video_feed2 to its one list. inflate builds the layout detached, adds it
 * to parent on request, and looks up rvFeed as a RecyclerView.
 */
package com.jallarel.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jallarel.app.R

/**
 * Binding of fragment_endless_video_feed2: the list of catalog videos.
 */
class FragmentEndlessVideoFeed2Binding private constructor(
    private val rootView: View,
    val rvFeed: RecyclerView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentEndlessVideoFeed2Binding {
            // root is the layout's top view; a null parent leaves it unattached even when
            // attachToParent is true.
            val root = inflater.inflate(R.layout.fragment_endless_video_feed2, parent, false)
            if (attachToParent) parent?.addView(root)
            return FragmentEndlessVideoFeed2Binding(root, root.findViewById(R.id.rvFeed))
        }
    }
}
