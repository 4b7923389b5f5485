package app.chat.listeners

import android.widget.Toast
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.exceptions.BeldeTroException
import com.jallarel.app.view.chat.screen.BeldeTroGroupDetailScreenActivity

/**
 * Closes the group's details screen once the user has left the group, or once the group is
 * deleted; shows why otherwise.
 */
class LeaveGroupCallback(val activity: BeldeTroGroupDetailScreenActivity) : BeldeTro.CallbackListener<String>() {
    override fun onSuccess(result: String) = activity.finish()

    override fun onError(e: BeldeTroException) =
        Toast.makeText(activity, e.message, Toast.LENGTH_SHORT).show()
}

/** Deleting the group ends the screen the same way as leaving it. */
typealias DeleteGroupCallback = LeaveGroupCallback
