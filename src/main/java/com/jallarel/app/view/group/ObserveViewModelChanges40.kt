/*
 * Answers a posted GroupJoinResponse according to its joinActionType. CANCEL and NOT_INTERESTED
 * show a thank-you note naming the pending group, SUBMIT highlights adapter position 1 in
 * bookingList, NEED_HELP shows a contact notice, and REGISTER_NOW opens the reseller registration
 * popup. Any other type, or a null response, does nothing. ObserveViewModelChanges40Binder, bound
 * to this fragment, fills in the registration popup.
 */
package com.jallarel.app.view.group

import app.res.LayoutIds
import com.jallarel.app.model.source.local.GroupJoinActionType
import com.jallarel.app.model.source.local.entity.GroupJoinResponse
import com.jallarel.app.view.ViewUtils
import kotlin.jvm.internal.Lambda
import org.apache.commons.text.StringEscapeUtils

class ObserveViewModelChanges40(val homeFragment: HomeFragment) :
    Lambda<Unit>(1),
    Function1<Any?, Unit> {
    override fun invoke(`it`: Any?) {
        val groupJoinResponse: GroupJoinResponse? = `it` as GroupJoinResponse?
        if (groupJoinResponse != null) {
            val joinActionType: Int = groupJoinResponse.joinActionType
            if (joinActionType == GroupJoinActionType.CANCEL.value ||
                joinActionType == GroupJoinActionType.NOT_INTERESTED.value
            ) {
                // The group name goes through unescapeJava so that escape sequences stored in it
                // print as characters; for example, a stored backslash-n becomes a real line
                // break. With no pending update, the name is left blank.
                ViewUtils.showMessage(
                    homeFragment.requireContext(),
                    "",
                    "Thank you, for your response!\n\nNote that " +
                        StringEscapeUtils.unescapeJava(
                            homeFragment.pendingSocialUpdate?.groupName ?: "",
                        ) +
                        " may contact you, to take feedback.\n",
                    "OK",
                    -1,
                )
            } else {
                if (joinActionType == GroupJoinActionType.SUBMIT.value) {
                    // Position 1 is fixed here; it is not taken from the response or from the
                    // selection state.
                    homeFragment.homeAdapter.highlightPosition(homeFragment._binding.bookingList, 1)
                } else {
                    if (joinActionType == GroupJoinActionType.NEED_HELP.value) {
                        ViewUtils.showMessage(
                            homeFragment.requireContext(),
                            "",
                            "Our team will contact you shortly, and help you in verification process",
                            "OK",
                            16,
                        )
                    } else {
                        if (joinActionType == GroupJoinActionType.REGISTER_NOW.value) {
                            // The binder reference below takes a dialog and an object that it
                            // casts to SocialUpdate, the type of the pendingSocialUpdate passed
                            // first here.
                            ViewUtils.showPopup(
                                homeFragment.pendingSocialUpdate,
                                LayoutIds.fragment_register_for_reseller_3,
                                "",
                                "",
                                "",
                                "",
                                homeFragment.requireContext(),
                                ObserveViewModelChanges40Reference,
                                ObserveViewModelChanges40Binder(
                                    2,
                                    homeFragment,
                                    HomeFragment::class.java,
                                    "inflateRegisterForReseller2",
                                    "inflateRegisterForReseller2(Landroidx/appcompat/app/AlertDialog;Ljava/lang/Object;)V",
                                    0,
                                ),
                                false,
                                3584,
                            )
                        }
                    }
                }
            }
        }
    }
}
