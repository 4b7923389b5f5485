/*
 * Loads each non-null Uri into the fragment's overlayImage through Glide, with the imageBack
 * colour as placeholder; a null value leaves the overlay image untouched.
 */
package com.jallarel.app.view.collectionUpload

import android.net.Uri
import android.widget.ImageView
import com.jallarel.app.R
import com.jallarel.app.model.source.local.cache.GlideApp
import kotlin.jvm.internal.Lambda

class ObserveViewModelChanges6(@JvmField val fragment: CollectionStep2Fragment): Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val uri = value as Uri?
        if (uri != null) {
            val request = GlideApp.with(fragment.requireContext()).load(uri).placeholder(R.color.imageBack)
            request.into(fragment._binding.overlayImage as ImageView)
        }
    }
}
