package com.jallarel.app.view.social

import com.jallarel.app.view.ViewUtils
import h.j_2

/**
 * Singleton reference to ViewUtils.noActionPositiveButton; invoke forwards both arguments
 * unchanged.
 */
object ReasonForCallingNoActionFunction : (j_2, Any?) -> Unit {

    override fun invoke(p1: j_2, p2: Any?) {

        ViewUtils.noActionPositiveButton(
            p1,
            p2
        )
    }
}
