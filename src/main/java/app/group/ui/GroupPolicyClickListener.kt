/*
 * Routes a click on a policy screen to one GroupPolicyFragment action, chosen by the integer fixed
 * at construction.
 */
package app.group.ui

import android.view.View
import com.jallarel.app.view.group.GroupPolicyFragment

class GroupPolicyClickListener(
    private val policyFragment: GroupPolicyFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // action picks which of the fragment's click handlers this listener runs
        when (action) {
            // 0 shows the secondary content and hides the primary, and 1 does the reverse. 2 and
            // every other value close the fragment.
            0 ->
                policyFragment.run {
                    setPrimaryContentVisibility(View.GONE)
                    setSecondaryContentVisibility(View.VISIBLE)
                }
            1 -> policyFragment.run {
                setPrimaryContentVisibility(View.VISIBLE)
                setSecondaryContentVisibility(View.GONE)
            }
            2 -> policyFragment.onCloseClicked()
            else -> policyFragment.onCloseClicked()
        }
    }
}
