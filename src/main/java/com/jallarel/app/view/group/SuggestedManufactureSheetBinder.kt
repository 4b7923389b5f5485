/*
 * Fills and shows a bottom sheet of actions for a suggested group. The first argument is cast to
 * BottomSheetDialog and the second to NewGroup, and either cast throws ClassCastException on
 * another type; the dismiss button is wired before the second cast. The NewGroup is converted once
 * with myGroupToGroup for the profile listener, while the call, follow and chat listeners take the
 * NewGroup itself. Views absent from the layout are skipped.
 */
package com.jallarel.app.view.group

import android.widget.ImageView
import android.widget.TextView
import app.bridge.BottomSheetDismissClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.myGroupToGroup
import app.group.ui.GroupMenuClickListener
import app.group.ui.GroupSheetClickListener
import org.apache.commons.text.StringEscapeUtils

internal class SuggestedManufactureSheetBinder(private val receiver: CommonSearchFragment) :
    Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        p1 as BottomSheetDialog
        receiver.run {
            val button = p1.findViewById<ImageView?>(R.id.dismiss)
            button?.setOnClickListener(BottomSheetDismissClickListener(p1, 4))
            p2 as NewGroup
            val group = p2.myGroupToGroup()
            p1.findViewById<TextView?>(R.id.tittle)?.apply {
                // Java escapes in the group name are turned into characters before it is set as
                // the title.
                setText(StringEscapeUtils.unescapeJava(p2.groupName))
            }
            p1.findViewById<TextView?>(R.id.call)?.setOnClickListener(
                GroupMenuClickListener(
                    p2,
                    p1,
                    this@run,
                    1
                )
            )
            p1.findViewById<TextView?>(R.id.visitProfile)
                ?.setOnClickListener(GroupSheetClickListener(p1, this@run, group, 0))
            // The follow listener passes the dialog, fragment and NewGroup in a different order
            // from the call and chat listeners, so it binds to another GroupMenuClickListener
            // constructor.
            p1.findViewById<TextView?>(R.id.follow)
                ?.setOnClickListener(
                    GroupMenuClickListener(
                        p1,
                        this@run,
                        p2,
                        2
                    )
                )

            p1.findViewById<TextView?>(R.id.chat)
                ?.setOnClickListener(
                    GroupMenuClickListener(
                        p2,
                        p1,
                        this@run,
                        3
                    )
                )


            p1.show()
        }
    }
}
