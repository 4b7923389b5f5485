/*
 * Handles the result of a group join request for BeldeTroUnified. Both outcomes dismiss the
 * progress dialog first. An error shows a short Snackbar with the exception message appended, and
 * a success opens the group chat unless the group is null.
 */
package chat

import app.res.StringIds
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.exceptions.BeldeTroException
import com.beldetro.chat.models.Group
import com.google.android.material.snackbar.Snackbar
import com.jallarel.app.view.chat.screen.unified.BeldeTroUnified

class JoinCallbackListener(val screen: BeldeTroUnified) : BeldeTro.CallbackListener<Group?>() {
    override fun onError(e: BeldeTroException) {
        screen.progressDialog.dismiss()
        // The `!!` throws if bottomNavBinding is null when the error arrives.
        Snackbar.make(screen.bottomNavBinding!!.bottomNavigation, screen.resources.getString(StringIds.unabl_to_join_message) + e.message, Snackbar.LENGTH_SHORT).show()
    }

    override fun onSuccess(group: Group?) {
        screen.progressDialog.dismiss()
        if (group != null) {
            screen.openGroupChat(group)
        }
    }
}
