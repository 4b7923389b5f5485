/*
 * Concrete call-detail binding with no variables to bind. The static table maps three view ids to
 * slot numbers, and mDirtyFlags alone drives the bind cycle: invalidateAll sets it to 1 and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import app.res.ViewIds;

public final class CallDetailBinding extends CallDetailBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.call_date_tv, 1);
        sViewsWithIds.put(ViewIds.call_info_tv, 2);
        sViewsWithIds.put(ViewIds.call_time_tv, 3);
    }

    /**
     * Nonzero while a rebind is pending; every read and write of it happens under the instance
     * lock.
     */
    public long mDirtyFlags;

    public CallDetailBinding(Object bindingComponent, View root, TextView infoText) {
        super(bindingComponent, root, infoText);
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
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
