/*
 * Handles the outcome of a group-creation request started from CreateGroupFragment. On success it
 * builds an intent for the message list screen that carries the new group's fields as extras,
 * closes the hosting activity and starts that screen through the fragment. On failure it shows an
 * error snackbar and logs the exception message under the fragment's log tag.
 */
package creategroup

import android.content.Intent
import app.res.StringIds
import util.StringFormatter
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.exceptions.BeldeTroException
import com.beldetro.chat.models.Group
import com.jallarel.app.view.chat.screen.messagelist.BeldeTroMessageListActivity
import com.google.android.material.snackbar.Snackbar

class GroupCreateCallback(val fragment: CreateGroupFragment) :  BeldeTro.CallbackListener<Group>() {

    override fun onSuccess(group: Group) {
        val intent = Intent(fragment.activity, BeldeTroMessageListActivity::class.java)

        intent.apply {
            putExtra("name", group.name)
            putExtra("group_owner", group.owner)
            putExtra("guid", group.guid)
            putExtra("avatar", group.icon)
            putExtra("group_type", group.groupType)
            putExtra("type", "group")
            putExtra("member_count", group.membersCount)
            putExtra("group_description", group.description)
            putExtra("group_password", group.password)
        }

        // The intent has already been built from fragment.activity, so finishing here does not
        // affect it; the null check guards only the finish call.
        if (fragment.activity != null) {
            fragment.activity!!.finish()
        }

        fragment.startActivity(intent)
    }

    override fun onError(e: BeldeTroException) {

        // A duration of 0 is Snackbar.LENGTH_LONG; the force-unwrap requires the fragment's view
        // to exist when the error arrives.
        Snackbar.make(fragment.contentView!!.rootView, fragment.getResources().getString(StringIds.create_group_error), 0).show()

        StringFormatter.logError("onError: ", e.message, fragment.logTag)
    }
}
