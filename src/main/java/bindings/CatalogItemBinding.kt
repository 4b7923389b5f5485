/*
 * Holds the login screen's views as fields. It has no bind or inflate of its own, so whoever
 * builds it passes each view in already found.
 */
package bindings

import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.mukesh.OtpView

/** The views of fragment_login that LoginFragment looks up. */
class CatalogItemBinding(
    private val rootView: ConstraintLayout,
    val contact: TextInputEditText,
    val loginButton: Button,
    val name: TextInputEditText,
    val nameInput: TextInputLayout,
    val otpButton: Button,
    val otpText: TextView,
    val otpView: OtpView,
    val phoneNumberInput: TextInputLayout,
    val progressBar: ProgressBar,
    val retryText: TextView,
    val tnc: TextView
) : ViewBinding {
    /**
     * Satisfies ViewBinding by handing back the constructor's root unchanged.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
