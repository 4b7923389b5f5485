/*
 * A compound button that inflates its row layout into itself and then styles one text view and two
 * image views from custom XML attributes. The attributes are read only when an AttributeSet is
 * given. When the view is built in code without one, the layout's own defaults stay in place.
 * Every value is read from one TypedArray, and that array is recycled after the last read.
 */
package com.jallarel.app.view.customViews

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.res.ColorRes
import app.res.DrawableResources
import app.res.LayoutIds
import app.res.StyleableIds
import app.res.ViewIds

class ImageWTextButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // With attachToRoot true, inflate returns the root it was given, so view is this layout
        // itself and the later lookups search its new children.
        val view = LayoutInflater.from(context).inflate(LayoutIds.image_w_text_button, this, true)

        attrs?.let {
            val a = context.obtainStyledAttributes(it, StyleableIds.ImageWTextButton, 0, 0)

            val textIWT = a.getString(StyleableIds.ImageWTextButton_textIWT)
            // The default is 16 multiplied by screen density, in pixels: at density 2.0 that is 32 px,
            // at 3.0 it is 48 px.
            val textSizeIWT = a.getDimensionPixelSize(
                StyleableIds.ImageWTextButton_textSizeIWT,
                (16 * Resources.getSystem().displayMetrics.density).toInt()
            )

            // This int goes to Typeface.defaultFromStyle, where 0 is NORMAL, 1 BOLD, 2 ITALIC and
            // 3 BOLD_ITALIC, so a missing attribute gives normal text.
            val textStyleIWT = a.getInt(StyleableIds.ImageWTextButton_textStyleIWT, 0)
            val textColorIWT =
                a.getColor(StyleableIds.ImageWTextButton_textColorIWT, context.resources.getColor(ColorRes.color_accent))
            // The default of -1 marks "no icon"; the check below hides the icon for it.
            val iconIWT = a.getResourceId(StyleableIds.ImageWTextButton_iconIWT, -1)
            val iconCircleIWT =
                a.getResourceId(StyleableIds.ImageWTextButton_iconCircleIWT, DrawableResources.ic_circle_facebook)

            val text = view.findViewById<TextView>(ViewIds.text)
            // The unit is PX because getDimensionPixelSize has already converted the value to
            // pixels; a plain setTextSize would read it as sp and scale it again.
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeIWT.toFloat())
            // The textIWT attribute is required whenever attributes are given, because a missing
            // value makes the !! throw here.
            text.setText(textIWT!!)
            text.setTextColor(textColorIWT)
            text.typeface = Typeface.defaultFromStyle(textStyleIWT)

            // Real resource ids are positive, so the -1 default and an explicit 0 both hide the
            // icon.
            if (iconIWT > 0) {
                view.findViewById<ImageView>(ViewIds.icon).setImageResource(iconIWT)
                view.findViewById<ImageView>(ViewIds.icon).visibility = VISIBLE
            } else {
                view.findViewById<ImageView>(ViewIds.icon).visibility = GONE
            }

            view.findViewById<ImageView>(ViewIds.icon_circle).setImageResource(iconCircleIWT)

            a.recycle()
        }
    }
}
