/*
 * Handles the picked image Uri along the same three paths as the bitmap observer. When not
 * editing, it only records a non-null Uri in selectedImageUri, which the reset path here and in
 * ObserveViewModelChanges4 loads later. When editing with a first image text, the Uri is shown in
 * previewImage with the overlays visible. Otherwise editing ends, the image data is reset and
 * selectedImageUri is shown without overlays.
 */
package com.jallarel.app.view.collectionUpload

import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.jallarel.app.R
import com.jallarel.app.model.source.local.cache.GlideApp
import kotlin.jvm.internal.Lambda

class ObserveViewModelChanges5(@JvmField val fragment: CollectionStep2Fragment): Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val uri = value as Uri?
        if (!fragment.isEditing) {
            if (uri != null) {
                // A null Uri leaves the earlier selection in place.
                fragment.selectedImageUri = uri
            }
        } else if (fragment.firstImageText != "null") {
            val request = GlideApp.with(fragment.requireContext()).load(uri).placeholder(R.color.imageBack)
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
