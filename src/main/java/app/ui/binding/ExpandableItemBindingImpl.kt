/*
 * Binds one expandable category row: a container, a title, an item count and an expand arrow,
 * driven by three setters. Each setter stores its value and sets one bit in dirtyFlags under the
 * object lock; x later snapshots and clears those bits and updates only the views whose inputs
 * changed. B sets the 0x8 bit, which every mask in x includes, to force a full rebind, and A
 * reports whether any bit is pending.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ids.colors.AppIcons
import java.text.DecimalFormat
import model.CategoryGroup
import util.ViewBindingUtils
import androidx.databinding.adapters.TextViewBindingAdapter

class ExpandableItemBindingImpl(root: View) : f0.e_2(root, 0, null) {

    private var countFormat: String? = null

    private var group: CategoryGroup? = null

    private val container: LinearLayout

    private val titleView: TextView

    private val countView: TextView

    private val arrowView: ImageView

    private var expanded = false

    /**
     * Bits: 0x1 countFormat, 0x2 expanded, 0x4 group, 0x8 full rebind. The starting value of -1
     * has every bit set.
     */
    private var dirtyFlags = -0x1L
    init {
        val bindings = f0.e_2.D(root, 4, null, null)
        // Views are taken by index 0 to 3 and cast, so a layout whose views differ in order or
        // type fails here with ClassCastException.
        container = bindings.get(0) as LinearLayout
        container.tag = null
        titleView = bindings.get(1) as TextView
        titleView.tag = null
        countView = bindings.get(2) as TextView
        countView.tag = null
        arrowView = bindings.get(3) as ImageView
        arrowView.tag = null
        F(root)
        B()
    }

    override fun A(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun B() {
        synchronized(this) { dirtyFlags = 0x8L }
        E()
    }

    fun setCountFormat(countFormat: String?) {
        this.countFormat = countFormat
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
        r()
        E()
    }

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
        r()
        E()
    }

    fun setGroup(group: CategoryGroup?) {
        this.group = group
        synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }
        r()
        E()
    }

    override fun x() {
        var groupVisible = false
        var dirtyFlagsLocal = 0L
        // Flags are copied and cleared in one locked step, so any bit a setter sets after this
        // point stays pending for the next pass.
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        val countFormatVal: String? = countFormat
        var groupIconRes: Drawable? = null
        val expandedVal: Boolean = expanded
        val groupVal: CategoryGroup? = group
        val countInText: String?
        val groupTitle: String?
        if ((dirtyFlagsLocal and 0xdL) != 0x0L) {
            val items = groupVal?.items
            val count = items?.size ?: 0
            countInText = java.lang.String.format(countFormatVal, DecimalFormat("#,###").format(count.toLong()))
            // Mask 0xc covers group or full rebind; the container is shown only when a group is
            // set.
            if ((dirtyFlagsLocal and 0xcL) != 0x0L) {
                groupTitle = groupVal?.title
                groupVisible = groupVal != null
            } else {
                groupTitle = null
            }
        } else {
            countInText = null
            groupTitle = null
        }
        // Mask 0xa covers expanded or full rebind; the arrow points up when expanded and down
        // otherwise.
        if ((dirtyFlagsLocal and 0xaL) != 0x0L) {
            dirtyFlagsLocal = dirtyFlagsLocal or if (expandedVal) 0x20L else 0x10L
            groupIconRes = W2.e_2.j(arrowView.context,
                if (expandedVal) AppIcons.ic_arrow_drop_up_black_24dp else AppIcons.ic_arrow_drop_down_black_24dp)
        }
        if ((dirtyFlagsLocal and 0xcL) != 0x0L) {
            container.setVisibility(ViewBindingUtils.toVisibility(groupVisible))
            TextViewBindingAdapter.setText(titleView, groupTitle)
        }
        if ((dirtyFlagsLocal and 0xdL) != 0x0L) {
            TextViewBindingAdapter.setText(countView, countInText)
        }
        if ((dirtyFlagsLocal and 0xaL) != 0x0L) {
            arrowView.setImageDrawable(groupIconRes)
        }
    }
}
