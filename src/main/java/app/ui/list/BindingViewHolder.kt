/*
 * Base row holder that inflates a layout without attaching it and binds a data-binding object to
 * the view; subclasses fill rows in bind and may clear them in unbind.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingViewHolder(
    parent: ViewGroup,
    layoutResId: Int
) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)) {

    /**
     * The !! means layoutResId must be a data-binding layout, or construction throws.
     */
    protected val binding: ViewDataBinding = DataBindingUtil.bind<ViewDataBinding>(itemView)!!

    abstract fun bind(item: Any)

    open fun unbind() {
    }

}
