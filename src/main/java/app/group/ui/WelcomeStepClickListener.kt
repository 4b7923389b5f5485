/*
 * Handles the action button of the welcome card held by WelcomeStepViewHolder, chosen by mode.
 * Each mode first reports a welcome step to the adapter's listener, then changes which parts of
 * the card are visible. If there is no listener, the report is skipped but the views still change.
 */
package app.group.ui

import android.view.View
import com.jallarel.app.model.repository.LoginRepository.CurrentWelcomeStep

class WelcomeStepClickListener(val adapter: GroupsAdapter, val holder: WelcomeStepViewHolder,
                               val mode: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            // Mode 0 and every mode other than 1 do the same thing: report WELCOME_FINISH and hide
            // the four card sections, which collapses the card.
            0 -> {
                adapter.listener?.run { onPositionChanged(CurrentWelcomeStep.WELCOME_FINISH.toInt) }
                holder.run {
                    binding.run {
                        dividerView.visibility = View.GONE
                        contentContainer.visibility = View.GONE
                        badgeView.visibility = View.GONE
                        actionContainer.visibility = View.GONE
                    }
                }
            }
            // Mode 1 reports GROUPS_CONNECTED and shows the content section, matching the layout
            // bindStatus builds for that step. It leaves actionContainer as it was.
            1 -> {
                adapter.listener?.run { onPositionChanged(CurrentWelcomeStep.GROUPS_CONNECTED.toInt) }
                holder.run {
                    binding.run {
                        dividerView.visibility = View.GONE
                        contentContainer.visibility = View.VISIBLE
                        badgeView.visibility = View.GONE
                    }
                }
            }
            else -> {
                adapter.listener?.run { onPositionChanged(CurrentWelcomeStep.WELCOME_FINISH.toInt) }
                holder.run {
                    binding.run {
                        dividerView.visibility = View.GONE
                        contentContainer.visibility = View.GONE
                        badgeView.visibility = View.GONE
                        actionContainer.visibility = View.GONE
                    }
                }
            }
        } }
}
