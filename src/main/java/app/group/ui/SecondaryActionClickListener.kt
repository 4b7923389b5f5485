package app.group.ui

import android.content.Context
import android.view.View

/**
 * Accepts the reseller sectionId for the group: the screen records the accept and takes the row
 * at position out of its list.
 */
class SecondaryActionClickListener(
    context: Context,
    val contactListener: GroupActionCallbacks
) : View.OnClickListener {

    var sectionId = 0
    var position = 0

    override fun onClick(view: View) {
        contactListener.onMemberScopeChanged(sectionId, position)
    }
}
