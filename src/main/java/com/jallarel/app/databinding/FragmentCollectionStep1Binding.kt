/*
 * Binds fragment_collection_step1, the first step of making a catalog. inflate builds the layout
 * detached, attaches it on request, and fills the private constructor from six lookups whose types
 * come from the parameters.
 */
package com.jallarel.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.jallarel.app.R

/**
 * Binding of fragment_collection_step1: the picked images, the title and description, and the
 * step buttons, and the count of description characters left.
 */
class FragmentCollectionStep1Binding private constructor(
    private val rootView: View,
    val collectionImages: RecyclerView,
    val catalogTitleEdit: TextInputEditText,
    val catalogDescEdit: TextInputEditText,
    val submitButton: MaterialButton,
    val cancel: ImageView,
    val counter: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentCollectionStep1Binding {
            // Keeping attach false makes root the step's own top view; parent only sets its layout
            // params.
            val root = inflater.inflate(R.layout.fragment_collection_step1, parent, false)
            // With a null parent nothing is added.
            if (attachToParent) parent?.addView(root)
            // Argument order must match the parameters; the two TextInputEditText arguments, title
            // then description, would still compile if swapped.
            return FragmentCollectionStep1Binding(
                root,
                root.findViewById(R.id.collection_images),
                root.findViewById(R.id.catalog_title_edit),
                root.findViewById(R.id.catalog_desc_edit),
                root.findViewById(R.id.submit_button),
                root.findViewById(R.id.cancel),
                root.findViewById(R.id.counter)
            )
        }
    }
}
