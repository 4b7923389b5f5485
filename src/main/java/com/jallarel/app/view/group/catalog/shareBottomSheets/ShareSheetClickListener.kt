/*
 * Opens a follow-up bottom sheet for a tapped share row, chosen by the row's fixed position.
 * Positions 0–3 and 5 use the margin layout, tagged with a target string and given a per-target
 * initializer built from the sheet. Position 4 shows the tips layout with no target and a no-op
 * initializer.
 */
package com.jallarel.app.view.group.catalog.shareBottomSheets

import android.view.View

import com.jallarel.app.R
import com.jallarel.app.view.showBottomSheet

class ShareSheetClickListener(
    val sheet: ShareAllBottomSheet,
    val position: Int
): View.OnClickListener{
    override fun onClick(view: View?) {
        // Any position other than 0–5, including a negative one, falls into the facebook branch.
        when(position){
            0->{ // 0 instagram
                showBottomSheet("instagram",R.layout.bottomsheet_add_margin,sheet.requireActivity(),InitViewsMarginA(sheet))
            }
            1->{ // 1 telegram
                showBottomSheet("telegram",R.layout.bottomsheet_add_margin,sheet.requireActivity(),InitViewsMarginB(sheet))
            }
            2->{ // 2 messenger
                // Messenger is tagged "orca", which is the same string ShareTargetClickListener
                // matches for its messenger branch.
                showBottomSheet("orca",R.layout.bottomsheet_add_margin,sheet.requireActivity(),InitViewsMarginC(sheet))
            }
            3->{ // 3 other
                showBottomSheet("other",R.layout.bottomsheet_add_margin,sheet.requireActivity(),InitViewsMarginD(sheet))
            }
            4->{// 4 share tips
                // The tips row has no target, so it passes null and uses its own layout; the sheet is only shown.
                showBottomSheet(null,R.layout.share_tips_bottomsheet,sheet.requireActivity(),{ _, _ -> })

            }
            5->{// 5 whatsapp
                showBottomSheet("whatsapp",R.layout.bottomsheet_add_margin,sheet.requireActivity(),InitViewsMarginE(sheet))

            }
            else->{// facebook
                showBottomSheet("facebook",R.layout.bottomsheet_add_margin,sheet.requireActivity(),InitViewsMarginF(sheet))

            }

        }

    }
}
