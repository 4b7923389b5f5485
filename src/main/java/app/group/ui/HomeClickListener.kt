/*
 * Handles taps on the home screen's bottom-sheet options. Ordinal 0 opens the order screen. Every
 * other ordinal clears the home category filter and reloads the list. Both paths close the sheet
 * afterwards.
 */
package app.group.ui

import android.view.View

import androidx.navigation.ActionOnlyNavDirections
import navigation.NavControllerHelper
import com.google.android.material.bottomsheet.BottomSheetDialog

import com.jallarel.app.R
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.group.HomeFragment

class HomeClickListener(val requireContext: HomeFragment?, val dialog: BottomSheetDialog?, val ordinal: Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        when(this.ordinal){
            0 -> {
                ViewUtils.navigate(
                    NavControllerHelper.findNavController(requireContext!!),
                    ActionOnlyNavDirections(R.id.action_orderFragment)
                )
                dialog!!.dismiss()
            }
            else -> {
                // Setting both the fragment's selection and the filter adapter's category to -1
                // comes before the list is reset and refetched. The first home adapter item is
                // then redrawn.
                requireContext!!.selectedPosition = -1
                requireContext.filterAdapter!!.selectedCategoryId = -1
                requireContext.filterAdapter!!.notifyDataSetChanged()
                requireContext.resetListAndFetchNewData()
                requireContext.homeAdapter!!.notifyItemChanged(0)
                dialog!!.dismiss()
            }
        }

    }
}
