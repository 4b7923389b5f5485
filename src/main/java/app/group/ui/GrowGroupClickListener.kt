package app.group.ui

import android.view.View
import androidx.navigation.fragment.findNavController
import app.nav.EventsFactory
import com.jallarel.app.model.source.local.entity.BulkCoupon
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.group.GrowGroupFragment

// Click actions of the grow group screen:
//   0, 1 → update the bulk coupon carried in the view's tag
//   2, 3 → navigate with the group from the fragment's arguments
//   else → share the special offer
class GroupLisenerForGrowGroup(
    private val fragment: GrowGroupFragment,
    private val action: Int,
) : View.OnClickListener {
    /**
     * The action is fixed when the listener is built, so one instance always does the same thing.
     */
    override fun onClick(view: View) {
        when (action) {
            // The view's tag must hold a BulkCoupon; a missing or other tag throws
            // ClassCastException.
            0 -> fragment.groupMemberViewModel.updateBulkCoupon(view.tag as BulkCoupon)
            1 -> fragment.groupMemberViewModel.updateBulkCoupon(view.tag as BulkCoupon)
            2 -> ViewUtils.navigate(
                fragment.findNavController(),
                EventsFactory.toGroupEngagement(fragment.navArgs.group),
            )
            // Unlike action 2, this passes the rating along with the group.
            3 -> ViewUtils.navigate(
                fragment.findNavController(),
                ActionGrowGroupFragmentToGroupEngagement(
                    fragment.navArgs.group,
                    fragment.navArgs.rating,
                ),
            )
            // Any action other than 0 to 3 also shares the offer.
            4 -> fragment.shareSpecialOffer()
            else -> fragment.shareSpecialOffer()
        }
    }
}

/** The name GrowGroupFragment builds these listeners under. */
typealias GrowGroupClickListener = GroupLisenerForGrowGroup
