/*
 * Gives the share-image picker typed access to its toolbar, its image grid and its share button.
 * The included progress overlay is bound through ProgressViewBinding from its container.
 */
package com.jallarel.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.parts.ProgressViewBinding
import com.jallarel.app.R

/** Binding of select_image_to_share: the toolbar, the grid of catalog images and the share button. */
class SelectImageToShareBinding(
    private val rootView: View,
    val toolbar: Toolbar,
    val collectionImages: RecyclerView,
    val submitButton: Button,
    val progressViewBind: ProgressViewBinding
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): SelectImageToShareBinding {
            // Unlike the sibling bindings, this passes the attach flag straight to the inflater
            // instead of calling addView afterwards.
            val root = inflater.inflate(R.layout.select_image_to_share, parent, attach)
            // The progress overlay is found by its container id and then bound on its own, so its
            // children are resolved inside that container.
            return SelectImageToShareBinding(
                root, root.findViewById(R.id.toolbar), root.findViewById(R.id.collection_images),
                root.findViewById(R.id.submit_button), ProgressViewBinding.bind(root.findViewById(R.id.progress_view_bind))
            )
        }
    }
}
