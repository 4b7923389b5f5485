package androidx.appcompat.widget;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The app's own view bindings of two small layouts, merged into one class; the kind tells them
 * apart. Kind 11, the cart badge: p the cart icon, q the counter, r the root frame. Kind 16, a
 * catalog size row: p the root, q the image, r the image frame.
 */
public final class I0 implements ViewBinding {
    public final Object p;
    public final Object q;
    public final Object r;
    public final int kind;

    public I0(Object p, Object q, Object r, int kind) {
        this.p = p;
        this.q = q;
        this.r = r;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return (View) (kind == 11 ? r : p);
    }
}
