/*
 * Holds the views of the full-screen image viewer: the image and its cancel and download buttons.
 * inflate is the only way to build it. It inflates unattached, attaches on request and looks up
 * the three image views by id.
 */
package com.jallarel.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.jallarel.app.R

/**
 * Binding of zoom_image_view: the zoomed image with its cancel and download buttons.
 */
class ZoomImageViewBinding private constructor(
    private val rootView: View,
    val image: ImageView,
    val cancel: ImageView,
    val download: ImageView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ZoomImageViewBinding {
            val root = inflater.inflate(R.layout.zoom_image_view, parent, false)
            if (attachToParent) parent?.addView(root)
            return ZoomImageViewBinding(
                root,
                root.findViewById(R.id.image),
                root.findViewById(R.id.cancel),
                root.findViewById(R.id.download)
            )
        }
    }
}
