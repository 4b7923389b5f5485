/*
 * Reacts to the catalog upload result, but only to a non-null status whose status field is true.
 * It shows a success toast and clears the upload state. If a policy was selected, it navigates to
 * the next step for the current group; if not, it shows a dialog offering the policy or group
 * screen. AppHelpers.onCatalogUploaded runs after either branch.
 */
package com.jallarel.app.view.collectionUpload

import android.widget.Toast
import androidx.navigation.fragment.findNavController
import app.player.PlayerCache
import com.jallarel.app.model.source.local.entity.collections.CollectionUploadStatus
import com.jallarel.app.view.ViewUtils
import app.shake.AppHelpers
import kotlin.jvm.internal.Lambda
import navigation.CollectionStep2Directions

class ObserveViewModelChanges12(@JvmField val fragment: CollectionStep2Fragment): Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val status = value as CollectionUploadStatus?
        if (status != null && status.status) {
            Toast.makeText(fragment.context, "Catalog uploading successful!", Toast.LENGTH_SHORT).show()
            // This runs before the navigation or the dialog, so the state is cleared whichever
            // branch follows.
            fragment.collectionUploadViewModel.clearUploadState()
            if (status.isPolicySelected) {
                ViewUtils.navigateSafely(fragment.findNavController(), CollectionStep2Directions.nextStepAction(fragment.args.group))
            } else {
                val context = fragment.requireContext()
                // The dialog is built with the fragment's moveToPolicyFragment and
                // moveToGroupFragment method references as its callbacks.
                ViewUtils.showAlertDialog("", null, "Select Now", "Ignore", "Important Note",
                        "You have not selected COD/Return Policy for resellers in your group!", context,
                        ShowPopupForPolicyUpdatesReference1(2, fragment, CollectionStep2Fragment::class.java,
                                "moveToPolicyFragment",
                                "moveToPolicyFragment(Landroidx/appcompat/app/AlertDialog;Ljava/lang/Object;)V", 0),
                        ShowPopupForPolicyUpdatesReference2(2, fragment, CollectionStep2Fragment::class.java,
                                "moveToGroupFragment",
                                "moveToGroupFragment(Landroidx/appcompat/app/AlertDialog;Ljava/lang/Object;)V", 0),
                        ShowPopupForPolicyUpdatesLambda3, true, true)
            }
            val cacheEntries = PlayerCache.players
            AppHelpers.onCatalogUploaded()
        }
    }

}
