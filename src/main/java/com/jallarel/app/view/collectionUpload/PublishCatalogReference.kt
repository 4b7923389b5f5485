/*
 * Dialog callback that dismisses the dialog if there is one, then collects the fragment's form
 * fields and image items and passes them to the view model to save and upload the collection.
 */
package com.jallarel.app.view.collectionUpload

import androidx.appcompat.app.AlertDialog
import com.jallarel.app.model.source.local.entity.VerificationType

class PublishCatalogReference(arity: Int, private val receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : Function2<AlertDialog?, Any?, Unit> {
    override fun invoke(
        p1: AlertDialog?,
        p2: Any?,
    ): Unit {
        // The receiver must be a CollectionStep2Fragment, or this cast throws before the dialog is
        // touched.
        val frag = receiver as CollectionStep2Fragment
        if (p1 != null) {
            p1.dismiss()
        }
        // The reseller price comes from the first image item, so the adapter must hold at least
        // one item or items[0] throws. The group name is sent only when verificationType is above
        // INTERESTED; otherwise the string "-1" is sent in its place.
        frag.collectionUploadViewModel.saveDataAndUploadCollection(
            frag.navArgs.group.groupId,
            frag.collectionImageAdapter.items[0].resellerPrice.toString(),
            frag._binding.groupRating.text.toString(),
            frag._binding.returns.text.toString(),
            frag.collectionImageAdapter.items,
            frag._binding.groupRatingNumbers.text.toString(),
            frag.collectionUploadViewModel.selectedIndex,
            if (frag.navArgs.group.verificationType > VerificationType.INTERESTED.value) frag._binding.groupName.text.toString() else "-1",
            frag.navArgs.group.verificationType
        )
    }
}
