package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jallarel.app.view.LinearSwipeLayout;

/**
 * Binding of the home screen's live session row (rv_live_session): the swipe layout, which is the
 * root, and the list of live sessions.
 */
public final class SwipeRowBinding implements ViewBinding {
    public final LinearSwipeLayout root;
    public final LinearSwipeLayout swipeLayout;
    public final RecyclerView liveSessions;

    /** The last two arguments are the row's layout hints from the caller; the binding keeps none. */
    public SwipeRowBinding(LinearSwipeLayout root, LinearSwipeLayout swipeLayout, RecyclerView liveSessions, int unused,
            boolean unusedFlag) {
        this.root = root;
        this.swipeLayout = swipeLayout;
        this.liveSessions = liveSessions;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
