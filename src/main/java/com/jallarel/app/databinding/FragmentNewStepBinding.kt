/*
 * Binds fragment_new_step, the pricing step of making a catalog. inflate builds the layout
 * detached, attaches it on request, and wraps the progress part and the three price blocks in
 * their own bindings. It then passes these, with the plain lookups, to the private constructor.
 */
package com.jallarel.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.parts.ProgressViewBinding
import app.databinding.TitledEditTextBinding
import com.google.android.material.button.MaterialButton
import com.jallarel.app.R

/**
 * Binding of fragment_new_step: the picked images, the three price blocks (customer, reseller,
 * WhatsApp), the size and price links and the step buttons.
 */
class FragmentNewStepBinding private constructor(
    private val rootView: View,
    val progressViewBind: ProgressViewBinding,
    val prev: ImageView,
    val collectionImages: RecyclerView,
    val customerPriceLay: TitledEditTextBinding,
    val resellerPriceLay: TitledEditTextBinding,
    val whatsappPriceLay: TitledEditTextBinding,
    val differentPrices: TextView,
    val sizeQuantityInfo: TextView,
    val submitButton: MaterialButton
) : ViewBinding {
    /**
     * Returns the step's own view.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentNewStepBinding {
            // root is the step's own view; parent only sets its layout params.
            val root = inflater.inflate(R.layout.fragment_new_step, parent, false)
            // A null parent skips the add.
            if (attachToParent) parent?.addView(root)
            // The three price blocks, customerPriceLay, resellerPriceLay and whatsappPriceLay, go
            // through the same bindWithError call on their include roots. Being the same type,
            // they must stay in this order to land in the matching fields.
            return FragmentNewStepBinding(
                root,
                ProgressViewBinding.bind(root.findViewById(R.id.progress_view_bind)),
                root.findViewById(R.id.prev),
                root.findViewById(R.id.collection_images),
                TitledEditTextBinding.bindWithError(root.findViewById(R.id.customerPriceLay)),
                TitledEditTextBinding.bindWithError(root.findViewById(R.id.resellerPriceLay)),
                TitledEditTextBinding.bindWithError(root.findViewById(R.id.whatsappPriceLay)),
                root.findViewById(R.id.different_prices),
                root.findViewById(R.id.size_quantity_info),
                root.findViewById(R.id.submit_button)
            )
        }
    }
}
