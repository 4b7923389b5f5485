/*
 * Keeps a dirty-flag word guarded by the object's own lock. invalidateAll sets the word to 2 and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * non-zero. A static table pairs six view ids with the numbers 1 to 6.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.res.ViewIds;

public final class UserListBinding extends ViewBindingBase {
    public static final SparseIntArray viewIdToLayoutId;
    /**
     * Zero means nothing is pending. Every read and write in this class happens inside a
     * synchronized (this) block.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToLayoutId = sparseIntArray;
        // Each view id maps to its position, 1 to 6. SparseIntArray.get returns 0 for any other id
        // by default.
        sparseIntArray.put(ViewIds.add_member_toolbar, 1);
        sparseIntArray.put(ViewIds.searchbar_view, 2);
        sparseIntArray.put(ViewIds.search_bar, 3);
        sparseIntArray.put(ViewIds.clear_search, 4);
        sparseIntArray.put(ViewIds.rv_user_list, 5);
        sparseIntArray.put(ViewIds.btn_add, 6);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value is replaced rather than combined with earlier bits. hasPendingBindings
            // then reports true until executeBindings resets the value to 0, and requestRebind
            // runs after the lock is released.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public UserListBinding(View view, int value, Object extra) {
        super(view, value, extra);
    }
}
