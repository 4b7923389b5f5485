/*
 * On a non-null result, thanks the user with a toast, asks the home view model to load its popup,
 * and marks the intro as fully seen in the login repository. A null result does nothing.
 */
package com.jallarel.app.view.group

import functions.ActionFunction
import android.widget.Toast
import com.jallarel.app.model.source.local.entity.SingleIntWMessage
import com.jallarel.app.utils.Constants
import kotlin.jvm.internal.Lambda

class ObserveViewModelChanges29(
    private val fragment: HomeFragment,
) : Lambda<Unit>(1), ActionFunction {
    override fun invoke(p1: Any?) {
        val result = p1 as SingleIntWMessage?
        result?.also {
            Toast.makeText(fragment.context, "Thank you!", Toast.LENGTH_SHORT).show()
            fragment.homeViewModel.loadPopup()
            fragment.homeViewModel.loginRepository.run {
                isIntroSeen = Constants.IsIntroSeen.SEEN_ALL
                // reads the stored state back
                isIntroSeen.ordinal
            }
        }
    }
}
