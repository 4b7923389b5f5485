/*
 * Binds a row holding a title and an icon that take turns being visible, with four setters for
 * text, text color, background resource and visibility. Each setter stores its value and marks one
 * bit in dirtyFlags under the lock. x snapshots and clears the bits and touches only the affected
 * views, while B sets 0x10, which every mask includes, to force a full rebind.
 */
package app.ui.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import util.ViewBindingUtils
import androidx.databinding.adapters.TextViewBindingAdapter

class ItemBindingImpl(root: View) : f0.e_2(root, 0, null) {
    private var text: String? = null

    private val titleView: TextView

    private val iconView: ImageView

    private var backgroundResId: Int? = null

    private var textColorResId: Int? = null

    private var visible = false
    /**
     * Bits: 0x1 textColorResId, 0x2 text, 0x4 backgroundResId, 0x8 visible, 0x10 full rebind.
     */
    private var dirtyFlags = -0x1L
    init {
        val bindings = f0.e_2.D(root, 3, null, null)
        titleView = bindings.get(1) as TextView
        titleView.tag = null
        iconView = bindings.get(2) as ImageView
        iconView.tag = null
        (bindings.get(0) as FrameLayout).tag = null
        F(root)
        B()
    }

    override fun A(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun B() {
        synchronized(this) { dirtyFlags = 0x10L }
        E()
    }

    fun setBackgroundResId(backgroundResId: Int?) {
        this.backgroundResId = backgroundResId
        synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }
        r()
        E()
    }

    fun setVisible(visible: Boolean) {
        this.visible = visible
        synchronized(this) { dirtyFlags = dirtyFlags or 0x8L }
        r()
        E()
    }

    fun setText(text: String?) {
        this.text = text
        synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
        r()
        E()
    }

    fun setTextColorResId(textColorResId: Int?) {
        this.textColorResId = textColorResId
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
        r()
        E()
    }

    override fun x() {
        var dirtyFlagsLocal = 0L
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        val textColorResIdVal: Int? = textColorResId
        val textVal: String? = text
        var textColorResIdVal_1 = 0
        val backgroundResIdVal_1: Int? = backgroundResId
        val visibleVal: Boolean = visible
        var visibleVal_1 = false
        if ((dirtyFlagsLocal and 0x11L) != 0x0L) {
            // The resource id is resolved to a color through the title's context. With a null id
            // the color stays 0, which as an ARGB value is fully transparent.
            if (textColorResIdVal != null) {
                textColorResIdVal_1 = titleView.context.getColor(textColorResIdVal)
            }
        }
        // The title is given the inverse of visible, so title and icon always get opposite flags:
        // true goes to the icon, false to the title.
        if ((dirtyFlagsLocal and 0x18L) != 0x0L) {
            visibleVal_1 = !visibleVal
        }
        if ((dirtyFlagsLocal and 0x12L) != 0x0L) {
            TextViewBindingAdapter.setText(titleView, textVal)
        }
        if ((dirtyFlagsLocal and 0x11L) != 0x0L) {
            titleView.setTextColor(textColorResIdVal_1)
        }
        if ((dirtyFlagsLocal and 0x18L) != 0x0L) {
            titleView.setVisibility(ViewBindingUtils.toVisibility(visibleVal_1))
            iconView.setVisibility(ViewBindingUtils.toVisibility(visibleVal))
        }
        // The same resource id serves as the title's background and the icon's image. Each call
        // has its own catch, so an exception from the first still lets the second run.
        if ((dirtyFlagsLocal and 0x14L) != 0x0L) {
            if (backgroundResIdVal_1 != null) {
                try {
                    titleView.setBackgroundResource(backgroundResIdVal_1)
                } catch (e: Exception) {
                }

            }
            if (backgroundResIdVal_1 != null) {
                try {
                    iconView.setImageResource(backgroundResIdVal_1)
                } catch (e: Exception) {
                }

            }
        }
    }
}
