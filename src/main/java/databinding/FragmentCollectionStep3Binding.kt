/*
 * Holds the root of fragment_collection_step3, its five shipping-price text fields, the back image
 * and the submit button. It has no inflate or bind, so callers build it from views they have
 * already looked up.
 */
package databinding

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

/**
 * Binding of fragment_collection_step3: the five shipping-price fields and the step buttons.
 */
class FragmentCollectionStep3Binding(
    private val rootView: ConstraintLayout,
    val for10PlusEdit: TextInputEditText,
    val for1Edit: TextInputEditText,
    val for2Edit: TextInputEditText,
    val for35Edit: TextInputEditText,
    val for610Edit: TextInputEditText,
    val prev: ImageView,
    val submitButton: MaterialButton
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
