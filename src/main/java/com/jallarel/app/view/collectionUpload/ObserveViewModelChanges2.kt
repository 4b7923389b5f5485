/*
 * Copies each non-null string into the fragment's textInput field; a null value leaves the field's
 * current text unchanged.
 */
package com.jallarel.app.view.collectionUpload

import com.google.android.material.textfield.TextInputEditText
import kotlin.jvm.internal.Lambda

class ObserveViewModelChanges2(@JvmField val fragment: CollectionStep2Fragment): Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val text = value as String?
        if (text != null) {
            (fragment._binding.textInput as TextInputEditText).setText(text)
        }
    }
}
