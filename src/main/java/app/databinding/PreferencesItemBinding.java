/*
 * Data-binding row that shows a User. The constructor takes the row's views from a twelve-slot
 * array built by CallRowBindingResult.mapBindings, passes six of them to UserItemBinding, clears
 * tags and calls invalidateAll. setUser and invalidateAll set bits in mDirtyFlags under the
 * object's lock and request a rebind, and executeBindings then writes the user's name and avatar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldetro.chat.models.User;
import com.jallarel.app.view.chat.Avatar;

import app.res.ViewIds;
import groupDealershipDetails.CallRowBindingResult;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class PreferencesItemBinding extends UserItemBinding  {
    /**
     * Slot numbers 3 to 11 for views found by id; the constructor also reads slots 0, 1 and 2.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, but the constructor's invalidateAll overwrites it with 2.
     */
    public long mDirtyFlags = -1;

    public final TextView nameText;

    static {
        viewIndexes.put(ViewIds.tv_title, 3);
        viewIndexes.put(ViewIds.user_container, 4);
        viewIndexes.put(ViewIds.tvSeperator, 5);
        viewIndexes.put(ViewIds.preference_layout, 6);
        viewIndexes.put(ViewIds.ivNotification, 7);
        viewIndexes.put(ViewIds.privacyAndSecurity, 8);
        viewIndexes.put(ViewIds.ivSecurity, 9);
        viewIndexes.put(ViewIds.ivChats, 10);
        viewIndexes.put(ViewIds.tvSeperator1, 11);
    }

    public PreferencesItemBinding(View _root) {
        this(_root, CallRowBindingResult.mapBindings(_root, 12, viewIndexes));
    }
    private PreferencesItemBinding(View _root, Object[] bindings) {
        super(null, _root, (Avatar) bindings[1], (RelativeLayout) bindings[8], (TextView) bindings[5], (TextView) bindings[11], (TextView) bindings[3], (RelativeLayout) bindings[4]);
        ImageView ivChats = (ImageView) bindings[10];
        ImageView ivNotification = (ImageView) bindings[7];
        ImageView ivSecurity = (ImageView) bindings[9];
        LinearLayout preferenceLayout = (LinearLayout) bindings[6];
        this.avatar.setTag(null);
        LinearLayout mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);

        setRootTag(_root);
        // Schedules the first bind, so the name and avatar are filled in when executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit value 2 asks for a full rebind and bit value 1 marks a changed user; executeBindings() reacts
            // to either through the mask 3.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setUser(User user) {
        this.user = user;
        synchronized(this) {
            // Bit 1 marks a changed user; the OR keeps any bit 2 already pending from
            // invalidateAll.
            mDirtyFlags |= (long) 1;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setUser that races with this call
        // leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String nameValue = null;
        User user = this.user;

        if ((dirtyFlags & 3) != 0) {

            // A null user leaves nameValue null, so the name text is cleared and the avatar
            // receives null.
            if (user != null) {
                nameValue = user.getName();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            this.avatar.setAvatar(user);
            TextViewBindingAdapter.setText(this.nameText, nameValue);
        }
    }

}
