/*
 * Handles focus changes for several screens, with type deciding what target is cast to and what
 * happens: swap a search field's leading icon, hide the keyboard once no field in a group keeps
 * focus, re-apply an expandable search's state, or update a search field controller.
 */
package app.group.ui

import android.view.View
import android.widget.EditText
import com.jallarel.app.view.ViewUtils
import app.res.AppResources
import app.search.ExpandableSearch
import app.search.SearchFieldController
import com.jallarel.app.view.group.CommonSearchFragment

class FocusChangeListener(
    val target: Any?,
    val type: Int,
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (type) {
            0 -> {
                // Type 0 needs a CommonSearchFragment whose closeView is an EditText; any other
                // object makes these casts throw.
                val fragment = target as CommonSearchFragment
                if (hasFocus) {
                    (fragment.binding.closeView as EditText).setCompoundDrawablesWithIntrinsicBounds(
                        AppResources.DrawableResources.search_icon_black,
                        0,
                        0,
                        0
                    )
                } else {
                    (fragment.binding.closeView as EditText).setCompoundDrawablesWithIntrinsicBounds(
                        AppResources.DrawableResources.search_icon_new,
                        0,
                        0,
                        0
                    )
                }
            }
            1 -> {
                val optInFields = target as Array<EditText?>
                // Every array entry must be non-null; if any field in the array reports focus,
                // this returns early and the keyboard stays open.
                for (optInField in optInFields) {
                    if (optInField!!.hasFocus()) {
                        return
                    }
                }
                ViewUtils.hideKeyboard(view)
            }
            2 -> {
                val search = target as ExpandableSearch
                search.setExpanded(search.isExpanded)
            }

            else -> {
                val controller = target as SearchFieldController
                controller.hasFocus = hasFocus
                controller.refresh()

                // refresh has already seen the new focus flag; losing focus then collapses the
                // controller and clears keepOpen.
                if (!hasFocus) {
                    controller.setExpanded(false)
                    controller.keepOpen = false
                }
            }
        }
    }
}
