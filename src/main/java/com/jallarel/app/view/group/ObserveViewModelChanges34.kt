/*
 * Shows a user popup whenever one is posted and picks the layout by popup type: type 2 uses the
 * live session layout, and any other type uses the general popup layout. Both branches pass the
 * same entity, blank strings and the fragment's context. Each also passes a reference to the
 * matching HomeFragment inflate method, bound to this fragment, which takes an AlertDialog and an
 * Object to fill in the popup view. A null value shows nothing.
 */
package com.jallarel.app.view.group

import app.res.LayoutIds
import com.jallarel.app.model.source.local.entity.UserPopup
import com.jallarel.app.view.ViewUtils
import kotlin.jvm.internal.Lambda

class ObserveViewModelChanges34(val homeFragment: HomeFragment) :
    Lambda<Unit>(1),
    Function1<Any?, Unit> {
    override fun invoke(`it`: Any?) {
        val etNoteFromUser: UserPopup? = it as UserPopup?
        if (etNoteFromUser != null) {
            if (etNoteFromUser.popupType == 2) {
                ViewUtils.showPopup(
                    etNoteFromUser,
                    LayoutIds.live_session_popup,
                    "",
                    "",
                    "",
                    "",
                    homeFragment.requireContext(),
                    ShowGeneralPopup1,
                    ShowGeneralPopup2(
                        2,
                        homeFragment,
                        HomeFragment::class.java,
                        "inflateLiveSessionPopupView",
                        "inflateLiveSessionPopupView(Landroidx/appcompat/app/AlertDialog;Ljava/lang/Object;)V",
                        0
                    ),
                    false,
                    3072
                )
            } else {
                ViewUtils.showPopup(
                    etNoteFromUser,
                    LayoutIds.general_popup_view,
                    "",
                    "",
                    "",
                    "",
                    homeFragment.requireContext(),
                    ShowGeneralPopup3,
                    ShowGeneralPopup4(
                        2,
                        homeFragment,
                        HomeFragment::class.java,
                        "inflateGeneralPopupView",
                        "inflateGeneralPopupView(Landroidx/appcompat/app/AlertDialog;Ljava/lang/Object;)V",
                        0
                    ),
                    false,
                    3072
                )
            }
        }
    }
}
