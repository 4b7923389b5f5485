/*
 * Handles a click inside an alert dialog in one of two ways, chosen by which constructor built the
 * listener. Kind 0 reads the checked radio option, sends its text to the fragment's view model as
 * the call reason for the current group, and then shows a calling warning popup. Any other kind
 * opens the grow tips bottom sheet. Both paths dismiss the dialog only after the next UI is shown.
 */
package com.jallarel.app.view.group.catalog

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import com.jallarel.app.view.ViewUtils
import androidx.appcompat.app.AlertDialog
import app.res.LayoutIds
import app.res.ViewIds

class GroupDialogClickListener : View.OnClickListener {

    // 0: sends the chosen call reason, 1: opens the grow tips sheet
    private val kind: Int
    private val f: GroupFragment
    private val dialog: AlertDialog

    /**
     * Fragment-first argument order sets kind 1, the bottom sheet branch.
     */
    constructor(f:GroupFragment,dialog: AlertDialog){
        kind = 1
        this.f = f
        this.dialog = dialog
    }
    /**
     * Dialog-first argument order sets kind 0, the call reason branch.
     */
    constructor(dialog: AlertDialog, f:GroupFragment){
        kind = 0
        this.f = f
        this.dialog = dialog
    }

    override fun onClick(view: View?) {
        when(this.kind){
            0-> {
                val groupId = dialog.findViewById<RadioGroup>(ViewIds.radioGroup)
                val selectedOption = groupId?.checkedRadioButtonId
                var res = ""
                // RadioGroup reports -1 when no button is checked; the early return shows a toast
                // and keeps the dialog open so a reason can still be picked.
                if(selectedOption!=-1){
                    val radioButton = selectedOption?.let { dialog.findViewById<RadioButton>(it) }
                    res = radioButton?.text.toString()
                    f.groupCommunicationViewModel.reasonToCall(f.getGroupArgs().group.groupId, res)
                }else{
                    Toast.makeText(f.requireContext(),"Please select one reason",Toast.LENGTH_SHORT).show()
                    return
                }
                // The calling warning popup opens once a reason was sent, and then this dialog
                // closes.
                ViewUtils.showAlertDialog(null, LayoutIds.pop_up_caliing_warning,"", "","","",f.requireContext(),
                    { _, _ -> },f::showCallingWarning)
                dialog.dismiss()
            }
            else->{
                // Runs for any kind other than 0.
                ViewUtils.showBottomSheetDialog(null,LayoutIds.bottomsheet_grow_tips,f.requireActivity(),f::showBottomSheetGrow)
                dialog.dismiss()
            }
        }
    }
}
