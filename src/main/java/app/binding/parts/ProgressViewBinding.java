package app.binding.parts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the progress view that screens include (progress_view_bind). Its callers name the one
 * view they show and hide in several ways; each name is that root. The constructors with a kind
 * hold a root and one text or image view of another small layout.
 */
public final class ProgressViewBinding implements ViewBinding {
    public final int kind;
    public final View rootView;
    public final Object text;
    public final View progressLayout;
    public final View progressFrame;
    public final View progressContainer;
    public final View container;
    public final View frameLayout;
    public final View frame;
    public final View progressViewLinearLayout;
    public final View parentProgressView;
    public final View loadingContent;

    public ProgressViewBinding(int kind, View rootView, View text) {
        this.kind = kind;
        this.rootView = rootView;
        this.text = text;
        this.progressLayout = rootView;
        this.progressFrame = rootView;
        this.progressContainer = rootView;
        this.container = rootView;
        this.frameLayout = rootView;
        this.frame = rootView;
        this.progressViewLinearLayout = rootView;
        this.parentProgressView = rootView;
        this.loadingContent = rootView;
    }

    public ProgressViewBinding(int kind, TextView text, LinearLayout rootView) {
        this(kind, (View) rootView, text);
    }

    /** A binding with no views yet, as Lottie's font asset holder makes it. */
    public ProgressViewBinding(int kind, boolean bound) {
        this(kind, (View) null, (View) null);
    }

    public static ProgressViewBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ProgressViewBinding(0, rootView, null);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
