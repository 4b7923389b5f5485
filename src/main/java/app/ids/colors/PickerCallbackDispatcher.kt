/*
 * One object serves as album-list consumer, Play Services success listener and dialog button
 * listener, so only the method its registrar calls matters. sdkStrict plays a different part in
 * each: it gates a loop in accept, is the value stored under proxy_retention in onSuccess, and is
 * forwarded in onButtonClick. kind is read only by onButtonClick.
 */
package app.ids.colors

import android.content.Context
import android.view.View
import androidx.core.content.edit
import navigation.NavControllerHelper
import app.ui.dialog.AlertDialog2
import app.ui.helpers.FailureListener
import com.beldetro.chatuikit.conversations.BeldeTroConversations
import com.beldetro.chatuikit.messagelist.BeldeTroMessageList
import com.beldetro.chatuikit.shared.resources.utils.custom_dialog.OnDialogButtonClickListener
import com.google.android.gms.tasks.OnSuccessListener
import gun0912.tedimagepicker.TedImagePickerActivity

class PickerCallbackDispatcher(
    private val target: Any,
    private val sdkStrict: Boolean,
    private val kind: Int,
) : FailureListener<List<Any?>>,
    OnDialogButtonClickListener,
    OnSuccessListener<Void?> {
    override fun accept(albumList: List<Any?>) {
        val activity = target as TedImagePickerActivity
        activity.q.value.c(albumList, false)
        activity.k(activity.v)
        // When sdkStrict is true, no entry of builder.E is passed to i, and a null E also skips
        // the loop.
        if (!sdkStrict) {
            activity.builder.E?.forEach { activity.i(it) }
        }
        activity.binding.A.A.visibility = View.VISIBLE
    }

    override fun onSuccess(p0: Void?) {
        NavControllerHelper.getPreferences(target as Context)
            .edit { putBoolean("proxy_retention", sdkStrict) }
    }

    override fun onButtonClick(
        dialog: AlertDialog2,
        button: Int,
        group: Int,
    ) {
        // Only kind 1 goes to the conversations screen; every other kind, 0 included, goes to the
        // message list.
        when (kind) {
            1 -> BeldeTroConversations.k(target as BeldeTroConversations, sdkStrict, dialog, button, group)
            else -> BeldeTroMessageList.d(target as BeldeTroMessageList, sdkStrict, dialog, button, group)
        }
    }
}
