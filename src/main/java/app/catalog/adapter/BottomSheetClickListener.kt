/*
 * Handles a tap on one bottom-sheet option of the group screen and picks the action by the index
 * fixed at construction. Index 0 sets the fragment's joinRequested flag and asks the group action
 * view model to leave the group. Indexes 1, 2, 3 and 5 reload a group by id through the join view
 * model. Index 4, 6, 7 and any other value send a join request tagged with an analytics source,
 * post a GroupJoinRunnable to the main thread and then dismiss the sheet.
 */
package app.catalog.adapter

import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.view.group.catalog.GroupFragment

/**
 * The group is held as Any and cast inside each branch, so its runtime type must match the index:
 * a Group for 0, 4, 6, 7 and other values, and a NewGroup for 1, 2, 3 and 5. A mismatch throws
 * ClassCastException when the option is tapped, not at construction.
 */
class BottomSheetClickListener(private val groupFragment: GroupFragment, private val group: Any, private val bottomSheetDialog: BottomSheetDialog,private val index:Int) : View.OnClickListener {

    /**
     * Takes the same four values with the dialog first and passes them to the primary constructor
     * unchanged.
     */
    constructor(bottomSheetDialog: BottomSheetDialog, groupFragment: GroupFragment, group: Any, index: Int) :
        this(groupFragment, group, bottomSheetDialog, index)

    override fun onClick(v: View?) {
        when(index){
            0->{
                bottomSheetDialog.dismiss()
                groupFragment.joinRequested = true
                groupFragment.groupActionViewModel.leaveGroup((group as Group).groupId)
            }
            1->{
                bottomSheetDialog.dismiss()
                groupFragment.joinGroupViewModel.loadGroupById((group as NewGroup).groupId)
            }
            2->{
                bottomSheetDialog.dismiss()
                groupFragment.joinGroupViewModel.loadGroupById((group as NewGroup).groupId)
            }
            3->{
                bottomSheetDialog.dismiss()
                groupFragment.joinGroupViewModel.loadGroupById((group as NewGroup).groupId)
            }
            4->{
                // The source comes from the fragment's navigation arguments. If the query equals
                // the group name or the chat number, ignoring case, it is viaGroupName; otherwise
                // it is appSearch when the screen was reached by search, else groupPromotion. For
                // example, query BAKERS with group name Bakers gives viaGroupName, while query
                // shoes with no match and isViaSearch true gives appSearch.
                val source =
                    if (groupFragment.groupArgs.query.equals(
                            groupFragment.groupArgs.group.groupName,
                            true
                        )
                        || groupFragment.groupArgs.query.equals(
                            groupFragment.groupArgs.group.chatNumber,
                            true
                        )
                    ) "viaGroupName"
                    else {
                        if (groupFragment.groupArgs.isViaSearch) "appSearch" else "groupPromotion"
                    }
                groupFragment.joinGroupViewModel.joinGroupWithLogin(
                    (group as Group).groupId,
                    group.numOfCoins,
                    source
                )
                // The join-action update runs 500 ms later on the main looper by a fixed delay and
                // is not chained to the join request's result. The runnable index differs per
                // branch (1 here, 0, 2 and 3 elsewhere), but every runnable index performs the
                // same SUBMIT update.
                Handler(Looper.getMainLooper()).postDelayed(
                    GroupJoinRunnable(groupFragment, group, 1),
                    500
                )

                // The sheet is dismissed only after the join call and the delayed post are issued,
                // whereas the reload branches dismiss it first.
                bottomSheetDialog.dismiss()

            }
            5->{
                bottomSheetDialog.dismiss()
                groupFragment.joinGroupViewModel.loadGroupById((group as NewGroup).groupId)
            }
            6->{
                val source =
                    if (groupFragment.groupArgs.query.equals(
                            groupFragment.groupArgs.group.groupName,
                            true
                        )
                        || groupFragment.groupArgs.query.equals(
                            groupFragment.groupArgs.group.chatNumber,
                            true
                        )
                    ) "viaGroupName"
                    else {
                        if (groupFragment.groupArgs.isViaSearch) "appSearch" else "groupPromotion"
                    }

                groupFragment.joinGroupViewModel.joinGroupWithLogin(
                    (group as Group).groupId,
                    group.numOfCoins,
                    source
                )
                Handler(Looper.getMainLooper()).postDelayed(
                    GroupJoinRunnable(groupFragment, group, 0),
                    500
                )
                bottomSheetDialog.dismiss()

            }
            7->{
                val source =
                    if (groupFragment.groupArgs.query.equals(
                            groupFragment.groupArgs.group.groupName,
                            true
                        )
                        || groupFragment.groupArgs.query.equals(
                            groupFragment.groupArgs.group.chatNumber,
                            true
                        )
                    ) "viaGroupName"
                    else {
                        if (groupFragment.groupArgs.isViaSearch) "appSearch" else "groupPromotion"
                    }
                groupFragment.joinGroupViewModel.joinGroupWithLogin(
                    (group as Group).groupId,
                    group.numOfCoins,
                    source
                )
                Handler(Looper.getMainLooper()).postDelayed(
                    GroupJoinRunnable(groupFragment, group, 2),
                    500
                )
                bottomSheetDialog.dismiss()
            }else->{
                val source =
                    if (groupFragment.groupArgs.query.equals(
                            groupFragment.groupArgs.group.groupName,
                            true
                        )
                        || groupFragment.groupArgs.query.equals(
                            groupFragment.groupArgs.group.chatNumber,
                            true
                        )
                    ) "viaGroupName"
                    else {
                        if (groupFragment.groupArgs.isViaSearch) "appSearch" else "groupPromotion"
                    }
                groupFragment.joinGroupViewModel.joinGroupWithLogin(
                    (group as Group).groupId,
                    group.numOfCoins,
                    source
                )
                Handler(Looper.getMainLooper()).postDelayed(
                    GroupJoinRunnable(groupFragment, group, 3),
                    500
                )
                bottomSheetDialog.dismiss()
            }
        }
    }
}
