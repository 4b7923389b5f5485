/*
 * Binding for the forward screen that binds no data. The table maps eight view ids to slots 1 to
 * 8, and mDirtyFlags records whether a rebind is pending: invalidateAll sets it to 2 and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.res.ViewIds;

public final class ForwardScreenBinding extends ViewBindingBase {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.forward_toolbar, 1);
        viewIdMap.put(ViewIds.searchbar_view, 2);
        viewIdMap.put(ViewIds.search_bar, 3);
        viewIdMap.put(ViewIds.clear_search, 4);
        viewIdMap.put(ViewIds.selected_view, 5);
        viewIdMap.put(ViewIds.selected_user, 6);
        viewIdMap.put(ViewIds.rv_conversation_list, 7);
        viewIdMap.put(ViewIds.btn_forward, 8);
    }

    public long mDirtyFlags;

    /**
     * The caller supplies localFieldCount, which is passed unchanged to ViewBindingBase.
     */
    public ForwardScreenBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock that invalidateAll and executeBindings use, so it never
     * sees a half-written long.
     */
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
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
