/*
 * Dialog callback that navigates the held fragment to the collection-upload destination built from
 * its navigation group; the dialog and payload arguments are ignored.
 */
package com.jallarel.app.view.collectionUpload

import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import com.jallarel.app.view.ViewUtils
import directions.CollectionUploadState

class PolicyUpdateAlertReference(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : Function2<AlertDialog?, Any?, Unit> {
    /**
     * The receiver must be a CollectionStep2Fragment or the cast throws; receiver is the only
     * constructor argument that is kept.
     */
    override fun invoke(p1: AlertDialog?, p2: Any?): Unit = ViewUtils.safeNavigate((receiver as CollectionStep2Fragment).findNavController(), CollectionUploadState.fromGroup((receiver as CollectionStep2Fragment).navArgs.group))
}
