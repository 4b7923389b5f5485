/*
 * One View.OnClickListener class serves many controls on the non-logged-in group fragment, and the
 * integer action given at construction picks the behaviour. Most branches navigate through
 * ViewUtils.navigateTo with directions built from fragment.args.group, or call a helper on the
 * fragment. One branch starts a phone call flow. The listener keeps no state of its own: it reads
 * the fragment's args, view models, repositories and activity when clicked. So the fragment must
 * be attached, and its activity must be a MainActivity, before any click.
 */
package app.navigation

import android.Manifest
import android.text.Html
import android.view.View
import android.widget.Toast
import com.jallarel.app.model.source.local.entity.UserRegistrationSource
import com.jallarel.app.model.source.local.entity.analytics.Events
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.nonloggedin.GroupFragmentNonLoggedIn
import app.res.AppResources
import navigation.NavControllerHelper

class GroupClickListener(private val fragment: GroupFragmentNonLoggedIn, private val action : Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> fragment.navigateToHome()
            1 -> ViewUtils.navigateTo(NavControllerHelper.fromFragment(fragment), GroupInviteAction(fragment.args.group))
            2 -> ViewUtils.navigateTo(NavControllerHelper.findNavController(fragment), ActionGroupFragmentToUserAbuses(fragment.args.group))
            3 -> {
                // Visitors only get a login prompt and a chat-click analytics event with empty
                // parameters. Members go through the call flow below.
                if (fragment.args.group.isVisitor) {
                    fragment.showLoginPrompt()
                    (fragment.activity as MainActivity).logEvent(
                        Events.CLICK_TO_CHAT_FROM_VISITED_GROUP.value,
                        "", "",
                        "", ""
                    )
                } else {
                    // pendingAction is stored on the fragment and the action is recorded through
                    // groupMemberViewModel before the CALL_PHONE permission is requested. No call
                    // is placed here; the permission result comes back to the fragment tagged with
                    // callPhoneRequestCode.
                    fragment.pendingAction = ActionType.USER_GROUP_ACTIVITY_CALL_GROUP_PAGE
                    fragment.groupMemberViewModel.insertAction(ActionType.USER_GROUP_ACTIVITY_CALL_GROUP_PAGE, fragment.args.group.groupId)
                    (fragment.activity as MainActivity).logEvent(
                        Events.CLICK_TO_OWNER_CALL_FROM_JOINED_GROUP.value,
                        "groupId", fragment.args.group.groupId.toString(),
                        "userId", fragment.loginViewModel.getUserId().toString()
                    )
                    fragment.requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), fragment.callPhoneRequestCode)
                }
            }
            4 -> fragment.copyCatalogDescription()
            5 -> ViewUtils.navigateTo(NavControllerHelper.fromFragment(fragment), GroupCollectionStep1Action(fragment.args.group))
            6 -> fragment.showBecomeResellerPopup()
            7 -> {
                // Before opening login with the dynamic-link registration source, action 7
                // rewrites the stored login state: it sets the user id to -1 and marks the user as
                // new.
                fragment.loginRepository.setUserId(-1)
                fragment.loginRepository.setNewUser(true)
                ViewUtils.navigateTo(NavControllerHelper.findNavController(fragment), GroupToLoginAction(UserRegistrationSource.USER_REGISTRATION_SOURCE_DYNAMIC_LINK))
            }
            // Both the title and the body go through Html.fromHtml. The body is the contact_us
            // string resource, so any markup in that resource is rendered.
            8 -> ViewUtils.showHtmlDialog(
                fragment.requireContext(),
                Html.fromHtml("Contact Us"),
                Html.fromHtml(fragment.requireContext().resources.getString(AppResources.StringIds.contact_us))
            )
            9 -> ViewUtils.navigateTo(NavControllerHelper.findNavController(fragment), GroupEngagementAction(fragment.args.group))
            else -> {
                // This branch handles any action outside 0 to 9. A visitor gets a short toast. A
                // member is sent to the loyalty screen with the fragment's dealership details and
                // an empty string.
                if (fragment.args.group.isVisitor) {
                    Toast.makeText(
                        fragment.requireContext(),
                        "You are not part of this group. Kindly join the group to check offers from this group",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                } else
                    ViewUtils.navigateTo(NavControllerHelper.fromFragment(fragment), GroupToLoyaltyAction(fragment.args.group, fragment.groupDealershipDetails, ""))
            }
        }
    }
}
