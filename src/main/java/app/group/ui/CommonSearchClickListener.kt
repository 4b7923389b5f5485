/*
 * Turns a click on the search screen into one of several behaviours, chosen by the integer action
 * code fixed when the listener is built. Codes 0 and 1 hand off to a back-press callback. Code 2
 * either resets the search in place or closes the screen, depending on the search arguments. Codes
 * 3 and 4 only hide the keyboard, code 5 always resets, and any other code pops the back stack.
 * The reset paths change the fragment's lists, adapter, page counter and views directly, so those
 * must already be set up.
 */
package app.group.ui

import android.view.View
import app.bridge.FragmentBackPressedCallback
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.group.CommonSearchFragment
import navigation.NavControllerHelper

class CommonSearchClickListener(val fragment: CommonSearchFragment, val action: Int):
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // A new callback with code 4 is built on every click, and its back handling is
                // called directly on this fragment.
                FragmentBackPressedCallback(fragment, 4).handleOnBackPressed()
            }

            1 -> {
                FragmentBackPressedCallback(fragment, 4).handleOnBackPressed()
            }

            2 -> {
                if (fragment.getSearchArgs().groups == null && fragment.getSearchArgs().catalogs == null){
                    // Opened without arguments: reset the search instead of leaving the screen
                    fragment.binding.searchBar.setText("")
                    fragment.binding.searchBar.requestFocus()
                    ViewUtils.showKeyboard(fragment.binding.searchBar)
                    // The fragment's list and the adapter's list are cleared one after the other
                    // before the full adapter refresh redraws an empty result.
                    fragment.groups.clear()
                    fragment.commonSearchAdapter.groups.clear()
                    fragment.commonSearchAdapter.notifyDataSetChanged()
                    fragment.binding.checkView.visibility = View.GONE
                    // Setting the page back to 0 makes the next search load results from the first
                    // page.
                    fragment.page = 0
                    fragment.binding.contentLayout.visibility = View.VISIBLE
                    fragment.binding.countView.visibility = View.VISIBLE
                    fragment.showInitialState()
                } else {
                    // Focus is cleared and the keyboard hidden before the pop, so the keyboard is
                    // not left over the screen underneath.
                    fragment.binding.searchBar.clearFocus()
                    ViewUtils.hideKeyboard(fragment.binding.searchBar)
                    NavControllerHelper.findNavController(fragment).popBackStack()
                }
            }

            3 -> {
                ViewUtils.hideKeyboard(fragment.binding.searchBar)
            }

            4 -> {
                ViewUtils.hideKeyboard(fragment.binding.searchBar)
            }

            5 -> {
                fragment.binding.searchBar.setText("")
                fragment.binding.searchBar.requestFocus()
                ViewUtils.showKeyboard(fragment.binding.searchBar)
                fragment.groups.clear()
                // Unlike action 2, this reset also empties the catalog offer query, and that step
                // is skipped when catalogOffers is null.
                fragment.catalogOffers?.query = ""
                fragment.commonSearchAdapter.groups.clear()
                fragment.commonSearchAdapter.notifyDataSetChanged()
                fragment.binding.checkView.visibility = View.GONE
                fragment.page = 0
                fragment.binding.contentLayout.visibility = View.VISIBLE
                fragment.binding.countView.visibility = View.VISIBLE
                fragment.showInitialState()
            }

            else -> {
                fragment.binding.searchBar.clearFocus()
                ViewUtils.hideKeyboard(fragment.binding.searchBar)
                NavControllerHelper.findNavController(fragment).popBackStack()

            }

        }

    }

}
