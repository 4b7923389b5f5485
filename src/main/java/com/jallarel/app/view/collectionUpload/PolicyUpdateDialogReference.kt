/*
 * Dialog callback that navigates the held fragment to the group-policy screen, carrying the group
 * from its navigation arguments; the dialog and payload are unused.
 */
package com.jallarel.app.view.collectionUpload

import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import app.bridge.CollectionStep2ToGroupPolicyAction
import com.jallarel.app.view.ViewUtils

class PolicyUpdateDialogReference(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : Function2<AlertDialog?, Any?, Unit> {
    /**
     * After the first cast, the private val receiver is smart-cast, so reading navArgs needs no
     * second cast.
     */
    override fun invoke(p1: AlertDialog?, p2: Any?): Unit =
        ViewUtils.safeNavigate((receiver as CollectionStep2Fragment).findNavController(), CollectionStep2ToGroupPolicyAction(receiver.navArgs.group))
}
