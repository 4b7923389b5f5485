package ui;

import com.google.android.material.math.MathUtils;

/** Geometry of views. */
public final class UIUtils {
    private UIUtils() {
    }

    /** Distance from a point to the furthest corner of a view of the given size. */
    public static float distanceToFurthestCorner(float x, float y, int width, int height) {
        return MathUtils.distanceToFurthestCorner(x, y, 0, 0, width, height);
    }
}
