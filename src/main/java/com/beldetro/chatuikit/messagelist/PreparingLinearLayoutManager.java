/*
 * A LinearLayoutManager that lays out extra off-screen space on one side only, so items there are
 * already built before they scroll into view. The margin, in pixels, defaults to 300 and can be
 * set through the second constructor or setExtraLayoutSpace.
 */
package com.beldetro.chatuikit.messagelist;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PreparingLinearLayoutManager extends LinearLayoutManager {


    private static final int DEFAULT_EXTRA_LAYOUT_SPACE = 300;
    private int extraLayoutSpace;

    public PreparingLinearLayoutManager(Context context) {
        super(context);
        this.extraLayoutSpace = DEFAULT_EXTRA_LAYOUT_SPACE;

    }

    public PreparingLinearLayoutManager(Context context,  int extraLayoutSpace, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.extraLayoutSpace = extraLayoutSpace;

    }

    /**
     * This is the constructor used when inflating from XML, which gives no way to pass a margin,
     * so it takes the default while orientation and reverse layout come from the attributes.
     */
    public PreparingLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.extraLayoutSpace = DEFAULT_EXTRA_LAYOUT_SPACE;
    }

    // Reserves the configured extra space at the start edge only.
    @Override
    public void calculateExtraLayoutSpace(RecyclerView.State state, int[] extraLayoutSpace) {
        // In LinearLayoutManager's contract, index 0 is the top or left side and index 1 is the
        // bottom or right side, and the second gets none here.
        extraLayoutSpace[0] = this.extraLayoutSpace;
        extraLayoutSpace[1] = 0;
    }

    @Override
    public boolean isSmoothScrolling() {

        // This logs the framework value at error level on every query and returns it unchanged.
        Log.e("", "isSmoothScrolling: " + super.isSmoothScrolling());
        return super.isSmoothScrolling();
    }
    /**
     * The new value is used on the next layout pass, because calculateExtraLayoutSpace reads the
     * field each time it runs.
     */
    public void setExtraLayoutSpace(int extraLayoutSpace){
        this.extraLayoutSpace=extraLayoutSpace;
    }
}
