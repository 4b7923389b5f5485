package app.bridge

import android.widget.ImageView

/**
 * A screen that shows a list of images: a tap on one image (the flag marks the upload tile or a
 * video), the add tile, a removed image, and a changed list. A screen overrides what it handles;
 * the rest do nothing.
 */
interface AddImageInterface {
    fun onImageClick(position: Int, imageView: ImageView, isVideo: Boolean) = onImageClicked(position, imageView, isVideo)

    fun onImageClicked(position: Int, imageView: ImageView, isFirst: Boolean) {}

    fun onAddImage() {}

    fun onRemoveImage(position: Int) {}

    fun onDataChanged() {}
}
