/*
 * Handles taps on the group detail screen, with the action code fixed at construction choosing
 * what a tap does. A tap can open the add-member or banned-member screen, mute or unmute, leave,
 * ask to confirm leaving or deleting, or open an edit dialog for name, description, type, password
 * and icon. Each branch reads group state held on the activity (guid, name, scope, members,
 * avatar, type) and hands the work back to activity methods or to the screens it starts.
 */
package app.chat.listeners

import android.app.AlertDialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Spinner
import o7.AddAddressTextWatcher
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jallarel.app.R
import com.jallarel.app.view.chat.Avatar
import com.jallarel.app.view.chat.screen.BeldeTroGroupDetailScreenActivity
import com.jallarel.app.view.chat.screen.addmember.BeldeTroAddMemberScreenActivity
import com.jallarel.app.view.chat.screen.banmembers.BeldeTroBanMemberScreenActivity

/**
 * Action codes: 0 edit, 1 banned members, 2 add members, 3 mute, 4 unmute, 5 nothing, 6 confirm
 * leave, 7 and 8 leave, and any other value confirm delete.
 */
class GroupDetailClickListener (val activity: BeldeTroGroupDetailScreenActivity, val action: Int): View.OnClickListener {
    override fun onClick(v: View?) {

        when (action) {

            // add members to the group
            2 -> {

                // Extras are passed by string key, so renaming a key changes what the started
                // screen receives; this launch also carries the current member list and
                // is_add_member set to true.
                val intent = Intent(activity, BeldeTroAddMemberScreenActivity::class.java)
                intent.putExtra("guid", activity.guid)
                intent.putExtra("group_members", activity.members)
                intent.putExtra("group_name", activity.groupName)
                intent.putExtra("member_scope", activity.memberScope)
                intent.putExtra("is_add_member", true)
                activity.startActivity(intent)
            }


            // mute
            3 -> {


                activity.setMuted(true);
            }

            // unmute
            4 -> {


                activity.setMuted(false);

            }


            // no action
            5 -> {


            }
            // show banned members
            1 -> {


                // Unlike action 2, only guid, name and scope are passed, with no member list and
                // no is_add_member flag.
                val intent = Intent(activity, BeldeTroBanMemberScreenActivity::class.java)
                intent.putExtra("guid", activity.guid)
                intent.putExtra("group_name", activity.groupName)
                intent.putExtra("member_scope", activity.memberScope)
                activity.startActivity(intent)

            }


            // confirm leaving the group
            6 -> {


                // This branch only asks for confirmation through the activity; it does not call
                // leaveGroup itself.
                val dialogTitle = activity.resources.getString(R.string.exit_group_title)
                val dialogMessage = activity.resources.getString(R.string.exit_group_message)
                val positiveButtonText = activity.resources.getString(R.string.exit)
                val negativeButtonText = activity.resources.getString(R.string.cancel)
                activity.showConfirmDialog(dialogTitle, dialogMessage, positiveButtonText, negativeButtonText)

            }

            // leave the group
            7 -> {


                // Codes 7 and 8 run the same leaveGroup call with no confirmation step.
                activity.leaveGroup();

            }

            // leave the group
            8 -> {


                activity.leaveGroup();

            }

            // edit group details
            0 ->{
                // The builder is kept on the activity, and each tap replaces it with a new one.
                activity.alertDialogBuilder = AlertDialog.Builder(activity)
                val layoutInflater = LayoutInflater.from(activity)
                val view = layoutInflater.inflate(R.layout.update_group, null)
                val group_icon = view.findViewById<Avatar>(R.id.group_icon)
                val iconUrl_edt = view.findViewById<TextInputEditText>(R.id.icon_url_edt)

                // groupAvatar must already be set when this branch runs, because the !! throws if
                // it is null. With no avatar URL the preview is hidden and the URL field starts
                // empty.
                if (activity.groupAvatar!!.getAvatarUrl() != null) {
                    group_icon.setVisibility(View.VISIBLE)
                    activity.groupAvatar!!.getAvatarUrl()?.let { group_icon.setAvatar(it) }
                    iconUrl_edt.setText(activity.groupAvatar!!.getAvatarUrl())
                } else {
                    group_icon.setVisibility(View.GONE)
                }

                val groupname_edt = view.findViewById<TextInputEditText>(R.id.groupname_edt)
                val groupdesc_edt = view.findViewById<TextInputEditText>(R.id.groupdesc_edt)
                val group_old_pwd = view.findViewById<TextInputEditText>(R.id.group_old_pwd)
                val group_new_pwd = view.findViewById<TextInputEditText>(R.id.group_new_pwd)
                val input_group_old_pwd = view.findViewById<TextInputLayout>(R.id.input_group_old_pwd)
                val input_group_new_pwd = view.findViewById<TextInputLayout>(R.id.input_group_new_pwd)
                val groupTypes = view.findViewById<Spinner>(R.id.groupTypes)
                val updateGroupBtn = view.findViewById<MaterialButton>(R.id.updateGroupBtn)
                val cancelBtn = view.findViewById<MaterialButton>(R.id.cancelBtn)
                groupname_edt.setText(activity.groupName)
                groupdesc_edt.setText(activity.groupDesc)
                // The spinner position follows groupType: "public" selects 0 and "private" selects
                // 1. Any other value, including an unexpected one, selects 2, and only that case
                // shows the old and new password fields.
                when (activity.groupType) {
                    "public" -> {
                        groupTypes.setSelection(0)
                        input_group_old_pwd.setVisibility(View.GONE)
                        input_group_new_pwd.setVisibility(View.GONE)
                    }

                    "private" -> {
                        groupTypes.setSelection(1)
                        input_group_old_pwd.setVisibility(View.GONE)
                        input_group_new_pwd.setVisibility(View.GONE)
                    }

                    else -> {
                        groupTypes.setSelection(2)
                        input_group_old_pwd.setVisibility(View.VISIBLE)
                        input_group_new_pwd.setVisibility(View.VISIBLE)
                    }
                }
                // The fields start from groupType above; this listener, given both password
                // layouts, handles the user changing the type afterwards.
                val spinnerSelectionListener = SpinnerSelectionListener(activity,input_group_old_pwd, input_group_new_pwd)
                groupTypes.setOnItemSelectedListener(spinnerSelectionListener)
                // The icon URL field gets a text watcher tied to the preview avatar, built with
                // the value 1 and the activity.
                iconUrl_edt.addTextChangedListener(
                    AddAddressTextWatcher(group_icon,
                    1, activity)
                )
                // The dialog is created before the buttons are wired, so this same instance can be
                // handed to the update button's listener; the inflated form is set on it
                // afterwards.
                val dialog = activity.alertDialogBuilder!!.create()
                dialog.setView(view)
                // The update listener receives the name field, the type spinner, both password
                // fields, the icon URL field and the dialog, plus the value 1.
                updateGroupBtn.setOnClickListener(
                    com.beldetro.chatuikit.extensions.sticker.a_2(
                        groupname_edt,
                    activity,
                    groupTypes,
                    group_old_pwd,group_new_pwd,
                    iconUrl_edt,
                    dialog,
                        1
                    )
                )

                // Cancel only dismisses the dialog; the next tap inflates a fresh form from the
                // activity's current values.
                cancelBtn.setOnClickListener{
                    dialog.dismiss()
                }

                dialog.show()
            }


            // confirm deleting the group
            else -> {

                // Reached for any action not matched above; like action 6, it only shows a
                // confirmation through the activity.
                val dialogTitle = activity.resources.getString(R.string.delete_group_title)
                val dialogMessage = activity.resources.getString(R.string.delete_group_message)
                val positiveButtonText = activity.resources.getString(R.string.delete)
                val negativeButtonText = activity.resources.getString(R.string.cancel)
                activity.showConfirmDialog(dialogTitle, dialogMessage, positiveButtonText, negativeButtonText)
            }


        }
    }
}
