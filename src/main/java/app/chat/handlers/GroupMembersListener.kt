/*
 * Turns a fetched member list into the comma-joined memberNames string, which GroupEventListener
 * later edits, and shows it as the header subtitle, while a failed fetch only shows a toast, and
 * only when the fragment has an activity.
 */
package app.chat.handlers

import android.widget.Toast
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.exceptions.BeldeTroException
import com.beldetro.chat.models.GroupMember
import com.jallarel.app.view.chat.ChatThreadFragment

/**
 * Shows the names of the group's members in the header
 */
class GroupMembersListener(private val chatFragment: ChatThreadFragment) :
    BeldeTro.CallbackListener<List<GroupMember?>?>() {

    override fun onError(e: BeldeTroException) {
        val activity = chatFragment.activity ?: return
        Toast.makeText(
            activity,
            "This user is not currently live on the new App.",
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onSuccess(groupMembers: List<GroupMember?>?) {
        // A null or empty list leaves names empty, so memberNames and the subtitle keep their
        // previous values.
        var names: Array<String?> = arrayOf()
        if (groupMembers != null && !groupMembers.isEmpty()) {
            names = arrayOfNulls(groupMembers.size)
            for (e in groupMembers.indices) {
                // Each entry is dereferenced with !!, so a null member throws; a null name is
                // appended by StringBuilder as the text "null".
                names[e] = groupMembers[e]!!.name
            }
        }
        if (names.isNotEmpty()) {
            val stringBuilder = StringBuilder()
            for (name in names) {
                stringBuilder.append(name).append(",")
            }
            // Drops the trailing comma: members Ann and Bob build "Ann,Bob," which becomes
            // "Ann,Bob".
            stringBuilder.deleteCharAt(stringBuilder.length - 1)
            chatFragment.memberNames = stringBuilder.toString()
            chatFragment._binding.appBar.subtitle.text = chatFragment.memberNames
        }
    }
}
