package databinding

import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioGroup
import androidx.appcompat.widget.Toolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout
import com.google.android.material.textfield.TextInputEditText

/**
 * Binding of fragment_create_new_group, the create-group form under its app bar. The fragment
 * looks the views up itself and hands them in.
 */
class AppBarBinding(
    val root: CircularRevealCoordinatorLayout,
    val groupDesc: TextInputEditText,
    val groupJoiningOptions: RadioGroup,
    val groupLogo: ImageView,
    val groupName: TextInputEditText,
    val logoButton: MaterialButton,
    val progressBar: ProgressBar,
    val submitButton: Button,
    val toolbar: Toolbar,
)
