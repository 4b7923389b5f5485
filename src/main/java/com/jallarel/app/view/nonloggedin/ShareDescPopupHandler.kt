/*
 * Prefills a margin input in the dialog when the data is a Catalog. It sets the field hint to
 * rupees. It uses the catalog's max margin when the login repository reports the MRP experiment
 * and that margin is positive. Otherwise it uses 50.
 */
package com.jallarel.app.view.nonloggedin

import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.collections.Catalog

class ShareDescPopupHandler(private val receiver: GroupFragmentNonLoggedIn) : Function2<AlertDialog, Any?, Unit> {
    override fun invoke(dialog: AlertDialog, data: Any?) {
        // Any other data, including null, leaves the dialog unchanged.
        if (data is Catalog) {
            val textInputLayout = dialog.findViewById<TextInputLayout?>(R.id.update_details_info)
            textInputLayout?.setHint("Margin (in ₹)")

            // Both conditions must hold. A margin of zero or below falls back to 50 even inside
            // the experiment.
            if (receiver.mainActivityViewModel.loginRepository.getIsPartOfMrpExperiment() && data.getMaxMargin() > 0) {
                val textInputEditText = dialog.findViewById<TextInputEditText?>(R.id.update_value)
                // The margin is shown as a whole number through toInt.
                textInputEditText?.setText(data.getMaxMargin().toInt().toString())
            } else {
                val textInputEditText = dialog.findViewById<TextInputEditText?>(R.id.update_value)
                textInputEditText?.setText("50")
            }
        }
    }
}
