/*
 * Opens the live session request popup for one row of a LiveSessionAdapter. It uses the adapter's
 * context and its inflateJoinPopup method to fill in the popup.
 */
package com.jallarel.app.view.group

import android.view.View
import com.jallarel.app.view.ViewUtils
import app.res.LayoutIds
import app.group.ui.LiveSessionAdapter

class JoinPopupClickListener(
    val owner: LiveSessionAdapter,
    val position: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The row position is passed as the dialog payload, so the popup is tied to the row bound
        // when the listener was made.
        ViewUtils.showDialog(
            position,
            LayoutIds.live_session_request_popup,
            "",
            "",
            "",
            "",
            owner.context,
            { _, _ -> },
            owner::inflateJoinPopup,
            false
        )
    }
}
