/*
 * Binding for a call-list row that holds no views or variables of its own. Eight view ids map to
 * slots 1 to 8, and a single dirty flag records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.res.ViewIds;

public final class CallItemBinding extends ViewBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.callView, 1);
        sViewsWithIds.put(ViewIds.user_detail_vw, 2);
        sViewsWithIds.put(ViewIds.call_sender_avatar, 3);
        sViewsWithIds.put(ViewIds.call_sender_name, 4);
        sViewsWithIds.put(ViewIds.call_message, 5);
        sViewsWithIds.put(ViewIds.tvSeprator, 6);
        sViewsWithIds.put(ViewIds.calltime_tv, 7);
        sViewsWithIds.put(ViewIds.call_iv, 8);
    }

    public long mDirtyFlags;

    /**
     * Unlike CallDetailBinding, the caller picks localFieldCount, which goes straight to the base
     * constructor.
     */
    public CallItemBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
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
        // Setting the flag under the lock before requestRebind means hasPendingBindings reports
        // true until executeBindings clears it.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
