/*
 * Replaces the fragment's itemList contents with each non-null list it receives; a null value
 * leaves the list unchanged.
 */
package com.jallarel.app.view.collectionUpload

import kotlin.jvm.internal.Lambda

class ObserveViewModelChanges1(@JvmField val fragment: CollectionStep2Fragment): Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val list = value as List<Nothing>?
        if (list != null) {
            fragment.itemList.clear()
            fragment.itemList.addAll(list)
        }
    }
}
