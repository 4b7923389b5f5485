/*
 * Turns a non-empty search string posted to the home screen into navigation. It builds a
 * top-category request from the text, navigates there, and then clears the shared search value.
 */
package com.jallarel.app.view.group

import com.jallarel.app.view.ViewUtils
import app.jalrinia.DrawableCompatUtils
import kotlin.jvm.internal.Lambda
import navigation.NavControllerHelper

class HomeFragmentObserveViewModelChanges4(val homeFragment: HomeFragment) :
    Lambda<Unit>(1),
    Function1<Any?, Unit> {
    override fun invoke(`it`: Any?) {
        val text: String? = `it` as String?
        if (text != null && text.length > 0) {
            ViewUtils.navigateTo(
                NavControllerHelper.getNavController(homeFragment),
                DrawableCompatUtils.createTopCategoryRequest(
                    null,
                    text,
                    false,
                    text,
                    348,
                ),
            )
            // Once this is reset, any later delivery is null and fails the length check, so one
            // search navigates only once.
            homeFragment.mainActivityViewModel.searchText.value = null
        }
    }
}
