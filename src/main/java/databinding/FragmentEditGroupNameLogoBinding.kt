/*
 * Holds the views of the group edit form. bind looks up each one by its ViewIds id under a root
 * that the caller has already inflated.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioGroup
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import app.res.ViewIds
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

/** Binding of fragment_edit_group_name_logo, the form that edits a group's name, visibility and logo. */
class FragmentEditGroupNameLogoBinding(
    private val rootView: View,
    val toolbar: Toolbar,
    val groupLogo: ImageView,
    val logoButton: MaterialButton,
    val groupName: TextInputEditText,
    val groupJoiningOptions: RadioGroup,
    val submitButton: Button,
    val progressBar: ProgressBar,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Neither inflates nor attaches the root. Lookups are not checked: a missing id reaches a
         * non-null constructor parameter as null, and the constructor throws NullPointerException
         * naming that parameter rather than the resource.
         */
        @JvmStatic
        fun bind(root: View) = FragmentEditGroupNameLogoBinding(
            root,
            root.findViewById(ViewIds.toolbar),
            root.findViewById(ViewIds.group_logo),
            root.findViewById(ViewIds.logo_button),
            root.findViewById(ViewIds.group_name),
            root.findViewById(ViewIds.group_joining_options),
            root.findViewById(ViewIds.submit_button),
            root.findViewById(ViewIds.progress_bar),
        )
    }
}
