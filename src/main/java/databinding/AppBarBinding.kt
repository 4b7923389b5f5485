/*
 * Gives one type to the views of two layouts that share a root, name field, progress bar and
 * toolbar. The private primary constructor keeps those four, and each secondary constructor sets
 * them through it, then fills the views of its own layout. The views of the other layout stay
 * uninitialized lateinit, so reading one throws UninitializedPropertyAccessException; a caller
 * must read only the views that belong to the constructor it used.
 */
package databinding

import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout
import com.google.android.material.textfield.TextInputEditText

/**
 * Binding of fragment_create_new_group (the create-group form) and of fragment_join_new_group (the
 * group search), each under its app bar: the two generated bindings stand merged in this class, and
 * each constructor fills the views of its own layout. The fragment looks the views up itself and
 * hands them in.
 */
class AppBarBinding private constructor(
    val root: CircularRevealCoordinatorLayout,
    val groupName: TextInputEditText,
    val progressBar: ProgressBar,
    val toolbar: Toolbar,
) {
    /**
     * These five are set only by the form constructor below.
     */
    lateinit var groupDesc: TextInputEditText; private set
    lateinit var groupJoiningOptions: RadioGroup; private set
    lateinit var groupLogo: ImageView; private set
    lateinit var logoButton: MaterialButton; private set
    lateinit var submitButton: Button; private set

    /**
     * These five are set only by the search constructor below.
     */
    lateinit var addOtherGroupButton: Button; private set
    lateinit var groupList: RecyclerView; private set
    lateinit var joinGroupText: TextView; private set
    lateinit var searchButton: ImageButton; private set
    lateinit var searchIcon: ImageView; private set

    /**
     * Form constructor: the shared views go to the primary constructor first, then the five form
     * views are assigned.
     */
    constructor(
        root: CircularRevealCoordinatorLayout,
        groupDesc: TextInputEditText,
        groupJoiningOptions: RadioGroup,
        groupLogo: ImageView,
        groupName: TextInputEditText,
        logoButton: MaterialButton,
        progressBar: ProgressBar,
        submitButton: Button,
        toolbar: Toolbar,
    ) : this(root, groupName, progressBar, toolbar) {
        this.groupDesc = groupDesc
        this.groupJoiningOptions = groupJoiningOptions
        this.groupLogo = groupLogo
        this.logoButton = logoButton
        this.submitButton = submitButton
    }

    /**
     * Search constructor; both secondary constructors take nine views, but their types differ
     * position by position, so Kotlin picks the one whose argument types match.
     */
    constructor(
        root: CircularRevealCoordinatorLayout,
        addOtherGroupButton: Button,
        groupList: RecyclerView,
        groupName: TextInputEditText,
        joinGroupText: TextView,
        progressBar: ProgressBar,
        searchButton: ImageButton,
        searchIcon: ImageView,
        toolbar: Toolbar,
    ) : this(root, groupName, progressBar, toolbar) {
        this.addOtherGroupButton = addOtherGroupButton
        this.groupList = groupList
        this.joinGroupText = joinGroupText
        this.searchButton = searchButton
        this.searchIcon = searchIcon
    }
}
