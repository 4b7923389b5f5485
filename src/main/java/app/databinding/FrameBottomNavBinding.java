/*
 * Concrete binding for a frame above a bottom navigation bar. Apart from the BottomNavigationView
 * kept by its base, it binds nothing; it maps two view ids to slots 1 and 2 and uses mDirtyFlags
 * only to mark a pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.res.ViewIds;

public final class FrameBottomNavBinding extends BottomNavBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.frame, 1);
        sViewsWithIds.put(ViewIds.bottom_navigation, 2);
    }

    public long mDirtyFlags;

    public FrameBottomNavBinding(Object bindingComponent, View root, BottomNavigationView bottomNavigation) {
        super(bindingComponent, root, bottomNavigation);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // invalidateAll sets the flags to 4 and executeBindings clears them to 0.
            // hasPendingBindings treats every nonzero value alike, so only zero versus nonzero
            // matters.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }
}
