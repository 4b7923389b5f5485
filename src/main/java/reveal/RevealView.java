package reveal;

import android.graphics.Canvas;

/** A view whose content a circular reveal draws. */
public interface RevealView {
    void drawContent(Canvas canvas);

    boolean isContentOpaque();
}
