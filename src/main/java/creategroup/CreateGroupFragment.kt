package creategroup

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout

/**
 * The chat kit's create-group screen, as its create button (PagerController), its confirm-password
 * watcher (MultiTextWatcher) and the create result (GroupCreateCallback) read it: the name and
 * password fields, and the group type, one of "public", "private" or "password".
 */
class CreateGroupFragment : Fragment() {
    val logTag = "CreateGroupFragment"
    var groupType = "public"
    lateinit var groupName: EditText
    lateinit var etGroupPassword: EditText
    lateinit var etGroupCnfPassword: EditText
    lateinit var groupCnfPasswordLayout: TextInputLayout

    /** The screen's view, on which the error snackbar is shown. */
    val contentView: View?
        get() = view
}
