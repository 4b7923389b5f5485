/*
 * Ignores null or empty image lists. Otherwise it replaces collectionImages and stores the first
 * image's text as firstImageText, which the image observers compare with "null". It then puts the
 * adapter's first item text into the image text input, reading it before updateImages runs.
 */
package com.jallarel.app.view.collectionUpload

import com.google.android.material.textfield.TextInputEditText
import kotlin.jvm.internal.Lambda

class ObserveViewModelChanges10(@JvmField val fragment: CollectionStep2Fragment): Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val list = value as ArrayList<CollectionImage>?
        if (list != null && list.size > 0) {
            fragment.collectionImages.clear()
            val images = fragment.collectionImages
            images.addAll(list)
            fragment.firstImageText = images[0].text.toString()
            val binding = fragment._binding
            val text = fragment.collectionImageAdapter.items[0].text.toString()
            (binding.imageTextInput as TextInputEditText).setText(text)
            fragment.collectionImageAdapter.updateImages(list)
        }
    }

}
