package app.group.ui

import android.view.View

import navigation.NavControllerHelper
import app.routes.NavActionBuilder

import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.group.ResellerDetailsFragment

/**
 * Ordinal 0 navigates with the group from the nav args, and any other value calls r() on the nav
 * controller. Both need a non-null fragment.
 */
class ResellerDetailsClickListener(val requireContext: ResellerDetailsFragment?, val ordinal:Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        when(ordinal){
            0-> {
                ViewUtils.navigate(
                    NavControllerHelper.findNavController(requireContext!!),
                    NavActionBuilder.build(requireContext!!.navArgs.value.group,0,2046)
                )
            }
            else -> {
                NavControllerHelper.findNavController(requireContext!!).r()
            }

        }

    }
}
