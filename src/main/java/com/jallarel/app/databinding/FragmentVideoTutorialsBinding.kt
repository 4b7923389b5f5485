/*
 * Gives the video tutorials screen typed access to its toolbar and list. No inflate is offered, so
 * bind takes an already inflated root and looks both views up by id.
 */
package com.jallarel.app.databinding

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jallarel.app.R

/** Binding of fragment_video_tutorials: the toolbar and the list of tutorial videos. */
class FragmentVideoTutorialsBinding private constructor(
    private val rootView: View,
    val toolbar: Toolbar,
    val rvVideo: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(root: View): FragmentVideoTutorialsBinding =
            FragmentVideoTutorialsBinding(root, root.findViewById(R.id.toolbar), root.findViewById(R.id.rvVideo))
    }
}
