/*
 * Dispatches clicks on the group screen by the index fixed at construction, using the
 * GroupFragment's arguments, view models, binding and host MainActivity. Several branches
 * navigate: back, or to the engagement, dealership, collections, group info or collection-step
 * screens. Others show a dialog or popup, check whether a call is allowed, or open the owner chat.
 * The fallback branch records terms acceptance locally and posts it through the member view
 * model's repository.
 */
package app.catalog.adapter

import android.text.Html
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import navigation.NavControllerHelper
import app.viewmodel.ResponseObserver
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.SingleIntValue
import com.jallarel.app.model.source.local.entity.analytics.Events
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.group.catalog.GroupFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class GroupFragmentClickHandler(private val groupFragment: GroupFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                val context = groupFragment.requireContext()
                val title = Html.fromHtml("Contact Us")
                // The contact text is read from a string resource, parsed as HTML and flattened
                // with toString, so the dialog gets plain text without markup.
                val message = Html.fromHtml(groupFragment.requireContext().resources.getString(R.string.contact_us))
                ViewUtils.showInfoDialog(context, title.toString(), message.toString(), "OK", -1)
            }
            1 -> {
                val group = groupFragment.groupArgs.group
                // The group is stored under visitedGroup in the previous back-stack entry's saved
                // state before navigating back, so the screen underneath can read it. When there
                // is no previous entry, the ?. chain skips the write.
                groupFragment.findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "visitedGroup",
                    group
                )
                groupFragment.navigateBack(false)
            }
            2 -> groupFragment.openChatWithOwner()
            3 -> {
                // The marketing credit value is reset to SingleIntValue(0, -1) and the banner is
                // hidden before navigation begins.
                groupFragment
                    .groupInfoViewModel
                    .marketingCreditData
                    .value = SingleIntValue(0, -1)
                groupFragment._ownBinding.marketingCreditsBanner.visibility = View.GONE
                ViewUtils.navigate(
                    NavControllerHelper.navController(groupFragment), GroupFragmentToGroupEngagementAction(
                        groupFragment.groupArgs.group,
                        null, "joined"
                    )
                )
            }
            4 -> {
                // Visitors get a toast instead. Members go on only if groupDealershipDetails has
                // been assigned, because reading an unset lateinit property throws
                // UninitializedPropertyAccessException; that exception becomes null, so the tap
                // then does nothing.
                if (groupFragment.groupArgs.group.isVisitor) {
                    Toast.makeText(
                        groupFragment.requireContext(),
                        "You are not part of this group. Kindly join the group to check offers from this group",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // The dealership details are only set once they have been loaded
                    val dealershipDetails = try {
                        groupFragment.groupDealershipDetails
                    } catch (e: UninitializedPropertyAccessException) {
                        null
                    }
                    dealershipDetails?.let { r ->
                        ViewUtils.navigate(
                            groupFragment.findNavController(),
                            ActionGroupFragmentToDealershipDetailsFragment(groupFragment.groupArgs.group, r)
                        )
                    }
                }
            }
            5 -> ViewUtils.navigate(
                NavControllerHelper.navController(groupFragment),
                ActionGroupFragmentToCollections(groupFragment.groupArgs.group)
            )
            6 -> ViewUtils.navigate(
                groupFragment.findNavController(),
                GroupToGroupInfoAction(groupFragment.groupArgs.group, false)
            )
            7 -> {
                // Visitors see the become-reseller bottom sheet, and the click-to-chat event is
                // logged with only its name set. Members instead have the communication view model
                // check whether a call is allowed for this group.
                if (groupFragment.groupArgs.group.isVisitor) {
                    groupFragment.showBecomeResellerBottomSheet(false)
                    (groupFragment.activity as MainActivity).logEvent(
                        Events.CLICK_TO_CHAT_FROM_VISITED_GROUP.value,
                        "",
                        "",
                        "",
                        ""
                    )
                } else {
                    groupFragment.groupCommunicationViewModel.checkCanCall(groupFragment.groupArgs.group.groupId)
                }

            }
            8 -> {
                groupFragment.showBecomeResellerPopup()
            }
            9 -> ViewUtils.navigate(
                NavControllerHelper.navController(groupFragment),
                ActionGroupFragmentToCollectionStep1Fragment(groupFragment.groupArgs.group)
            )
            else -> {
                // The fallback hides the terms banner and marks each MainActivity group with a
                // matching groupId as terms-accepted before the request is sent.
                groupFragment._ownBinding.termsBanner.visibility = View.GONE
                val size = (groupFragment.activity as MainActivity).myGroups.size
                for (position in 0 until size) {
                    if ((groupFragment.activity as MainActivity).myGroups[position].groupId == groupFragment.groupArgs.group.groupId) {
                        (groupFragment.activity as MainActivity).myGroups[position].termsAccepted = true
                    }
                }
                val memberViewModel = groupFragment.groupMemberViewModel
                val groupId = groupFragment.groupArgs.group.groupId
                // Sets loading to true, then runs postTermsAccepted on the io scheduler and
                // delivers the result on the main thread to a ResponseObserver given
                // termsAcceptedResult. The observer is added to the view model's disposables.
                memberViewModel.loading.value = true
                val request = memberViewModel.repository.postTermsAccepted(groupId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                val observer = ResponseObserver(memberViewModel, memberViewModel.termsAcceptedResult, 4)
                request.subscribe(observer)
                memberViewModel.disposables.add(observer)
            }
        }
    }
}
