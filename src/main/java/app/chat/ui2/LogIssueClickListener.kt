/*
 * Handles taps on the issue logging form, with an action code per listener choosing between
 * picking one of three attachment images, submitting the form and opening the group dropdown.
 * Submission reads the fragment's binding fields and validates them in a fixed order that shows at
 * most one toast. It then collects the non-null attachment slots and hands everything to
 * helplineViewModel.submitHelpline.
 */
package app.chat.ui2

import android.view.View
import android.widget.Toast
import com.jallarel.app.view.helpline.LogIssueFragment
import java.io.File
import java.util.ArrayList

class LogIssueClickListener(private val fragment: LogIssueFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            // Codes 0 to 2 fill attachment slots 1 to 3 through updateImage, which receives the
            // fragment's permission helper and activity.
            0 -> fragment.helplineViewModel.updateImage(fragment.rxPermissions, 1, fragment.requireActivity())
            1 -> fragment.helplineViewModel.updateImage(fragment.rxPermissions, 2, fragment.requireActivity())
            2 -> fragment.helplineViewModel.updateImage(fragment.rxPermissions, 3, fragment.requireActivity())
            3 -> {
                val orderIdOrGroup = fragment._binding.emailInput.text.toString()
                val suggestion = fragment._binding.suggestionView.text.toString()
                val details = fragment._binding.submitView.text.toString()
                // Non-numeric or out-of-range text gives null here.
                val orderId = orderIdOrGroup.toIntOrNull()
                when {
                    // Checks run top to bottom and only the first failure is shown; for issue type
                    // 7 the id field is not checked, since the group comes from the dropdown
                    // instead.
                    orderId == null && fragment.issueType != 7 -> Toast.makeText(fragment.requireContext(), "Please provide a valid order/request id", Toast.LENGTH_SHORT).show()
                    suggestion.isBlank() && fragment.issueType == 7 -> Toast.makeText(fragment.requireContext(), "Please select a valid group", Toast.LENGTH_SHORT).show()
                    details.isEmpty() -> Toast.makeText(fragment.requireContext(), "Please provide details of your issue", Toast.LENGTH_SHORT).show()
                    // With no type selected (0) and a non-numeric id, the order id toast appears
                    // first, because that check comes earlier.
                    fragment.issueType <= 0 -> Toast.makeText(fragment.requireContext(), "Please select your issue type", Toast.LENGTH_SHORT).show()
                    else -> {
                        val attachments = ArrayList<File>()
                        val files = fragment.attachments
                        // Slots keep their order and null slots are skipped, so attachments holds
                        // zero to three files; files needs at least three entries.
                        if (files[0] != null) {
                            attachments.add(files[0]!!)
                        }
                        if (files[1] != null) {
                            attachments.add(files[1]!!)
                        }
                        if (files[2] != null) {
                            attachments.add(files[2]!!)
                        }

                        // Issue type 7 is reported against the selected group instead of an order/request id
                        val id = if (fragment.issueType == 7) {
                            // A selectedGroupId of zero or less becomes -1 and is rejected below.
                            if (fragment.selectedGroupId > 0) fragment.selectedGroupId else -1
                        } else {
                            // This cannot throw: a type other than 7 only reaches here after
                            // toIntOrNull succeeded above.
                            orderIdOrGroup.toInt()
                        }
                        // Ids of zero or below are rejected too; for example, "0" passes the parse
                        // check but ends here with a toast.
                        if (id > 0) {
                            fragment.helplineViewModel.submitHelpline(id, details, fragment.issueType, attachments)
                        } else {
                            Toast.makeText(fragment.getContext(), "Please check the data and try again", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            else -> fragment._binding.suggestionView.showDropDown()
        }
    }
}
