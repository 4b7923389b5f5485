/*
 * Window-insets listener that sets a view's left and right margins to fixed base offsets plus
 * values read from the insets. Each call rewrites both margins in place on the layout params and
 * returns the insets unchanged.
 */
package app.search.ui;

import U.F0_2;
import U.w_2;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.search.SearchView;

public final class MarginInsetsListener implements w_2 {

    public final ViewGroup.MarginLayoutParams layoutParams;
    public final int leftMarginOffset;
    public final int rightMarginOffset;

    public MarginInsetsListener(ViewGroup.MarginLayoutParams marginLayoutParams, int i, int i2) {
        this.layoutParams = marginLayoutParams;
        this.leftMarginOffset = i;
        this.rightMarginOffset = i2;
    }

    @Override // U.w_2
    public final F0_2 s(View view, F0_2 insets) {
        int i = SearchView.R;
        // The margin is rebuilt from the stored base each time rather than added to the current
        // value, so repeated dispatches do not pile up; for example, base 16 and b() of 24 give 40
        // on every call.
        this.layoutParams.leftMargin = this.leftMarginOffset + insets.b();
        this.layoutParams.rightMargin = this.rightMarginOffset + insets.c();
        // The insets are returned unchanged, so they still reach the rest of the view hierarchy.
        return insets;
    }
}
