/*
 * Copies each non-null string into the fragment's autoCompleteInput; a null value leaves the
 * field's current text unchanged.
 */
package com.jallarel.app.view.collectionUpload

import android.widget.AutoCompleteTextView
import kotlin.jvm.internal.Lambda

class ObserveViewModelChanges3(@JvmField val fragment: CollectionStep2Fragment): Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val text = value as String?
        if (text != null) {
            (fragment._binding.autoCompleteInput as AutoCompleteTextView).setText(text)
        }
    }
}
