/*
 * Binds an already inflated easy_return_bottomsheet view. bind collects fourteen required views by
 * id in one list, failing fast on any missing one, and hands them by index to the constructor.
 */
package com.jallarel.app.databinding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.parts.ProgressViewBinding
import com.jallarel.app.R

/**
 * Binding of easy_return_bottomsheet, the add-to-cart sheet: the easy-return option (its card,
 * price and labels) beside the plain-return option (its card, price and labels), the sizes, the
 * submit and close buttons and the progress overlay.
 */
class EasyReturnBottomsheetBinding(
    private val rootView: View,
    val contentContainer: View,
    val priceText: TextView,
    val titleText: View,
    val subtitleText: View,
    val overlayView: View,
    val actionContainer: View,
    val amountText: TextView,
    val dateText: View,
    val statusText: View,
    val badgeView: View,
    val sizeRecycler: RecyclerView,
    val submit: TextView,
    val dismissButton: View,
    val progressViewBind: ProgressViewBinding,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(root: View): EasyReturnBottomsheetBinding {
            // This order fixes each view's index: 0 to 4 are the easy-return card, price, title,
            // subtitle and mark, and 5 to 9 are the same for plain return. These are followed by
            // sizes at 10, submit at 11, dismiss at 12 and the progress part at 13.
            val ids = intArrayOf(
                R.id.easy_return_option, R.id.easy_return_price, R.id.easy_return_title, R.id.easy_return_subtitle,
                R.id.easy_return_mark, R.id.plain_return_option, R.id.plain_return_price, R.id.plain_return_title,
                R.id.plain_return_subtitle, R.id.plain_return_mark, R.id.size_recycler, R.id.submit, R.id.dismiss_button,
                R.id.progress_view_bind
            )
            // A missing id throws NullPointerException carrying its resource name, so no
            // half-filled binding is returned.
            val views = ids.map {
                root.findViewById<View>(it)
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(it))
            }
            // The casts at indexes 1, 6, 10 and 11 throw ClassCastException if those views are not
            // a TextView or RecyclerView, and index 13 is wrapped by ProgressViewBinding.bind.
            return EasyReturnBottomsheetBinding(
                root, views[0], views[1] as TextView, views[2], views[3], views[4], views[5], views[6] as TextView,
                views[7], views[8], views[9], views[10] as RecyclerView, views[11] as TextView, views[12],
                ProgressViewBinding.bind(views[13]),
            )
        }
    }
}
