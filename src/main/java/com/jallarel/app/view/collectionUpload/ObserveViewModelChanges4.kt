/*
 * Handles the preview bitmap along three paths set by isEditing and firstImageText. When not
 * editing, a non-null bitmap is loaded into previewImage and both overlay views are shown. When
 * editing with a first image text, the bitmap is loaded the same way, even when it is null. When
 * editing and firstImageText is "null", editing ends, the view model's image data is reset and
 * selectedImageUri is shown without overlays.
 */
package com.jallarel.app.view.collectionUpload

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.jallarel.app.R
import com.jallarel.app.model.source.local.cache.GlideApp
import kotlin.jvm.internal.Lambda

class ObserveViewModelChanges4(@JvmField val fragment: CollectionStep2Fragment): Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val bitmap = value as Bitmap?
        if (!fragment.isEditing) {
            if (bitmap != null) {
                val request = GlideApp.with(fragment.requireContext()).load(bitmap).placeholder(R.color.imageBack)
                request.into(fragment._binding.previewImage as ImageView)
                fragment._binding.previewOverlay.visibility = View.VISIBLE
                (fragment._binding.overlayImage as ImageView).visibility = View.VISIBLE
            }
        } else if (fragment.firstImageText != "null") {
            val request = GlideApp.with(fragment.requireContext()).load(bitmap).placeholder(R.color.imageBack)
            request.into(fragment._binding.previewImage as ImageView)
            fragment._binding.previewOverlay.visibility = View.VISIBLE
            (fragment._binding.overlayImage as ImageView).visibility = View.VISIBLE
        } else {
            fragment.isEditing = false
            fragment.collectionUploadViewModel.imageData.j(null)
            fragment.collectionUploadViewModel.imagePreviewData.j(null)
            fragment.collectionUploadViewModel.imagePreviewData.i(null)
            fragment.collectionUploadViewModel.imageData.i(null)
            val request = GlideApp.with(fragment.requireContext()).load(fragment.selectedImageUri).placeholder(R.color.imageBack)
            request.into(fragment._binding.previewImage as ImageView)
            fragment._binding.previewOverlay.visibility = View.GONE
            (fragment._binding.overlayImage as ImageView).visibility = View.GONE
        }
    }
}
