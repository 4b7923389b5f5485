/*
 * Handles the reseller details screen's two actions. Ordinal 0 opens the group screen for the
 * group in the fragment's navigation arguments. Any other ordinal goes back one screen.
 */
package app.group.ui

import android.view.View

import navigation.NavControllerHelper

import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.group.ResellerDetailsFragment

class ResellerDetailsClickListener(val requireContext: ResellerDetailsFragment?, val ordinal:Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        when(ordinal){
            0-> {
                // Only the group is passed; the remaining arguments are null, false or -1.
                ViewUtils.navigate(
                    NavControllerHelper.findNavController(requireContext!!),
                    ActionGroupFragmentArgs(requireContext!!.navArgs.group, null, false, null, -1, false, false, null, null, null, null)
                )
            }
            else -> {
                NavControllerHelper.findNavController(requireContext!!).popBackStack()
            }

        }

    }
}
