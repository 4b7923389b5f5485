/*
 * Binds a Group into the row views. invalidateAll marks the binding dirty and requests a rebind;
 * executeBindings later copies the group's name and type into their text views and passes the
 * group to the avatar. dirtyFlags, guarded by this object's lock, is the only state those calls
 * share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.beldetro.chat.models.Group;
import com.jallarel.app.view.chat.Avatar;

import app.res.ViewIds;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class GroupItemBindingImpl extends GroupItemBinding  {

    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Starts at 0, so nothing is pending until invalidateAll() sets bit value 2.
     */
    public long dirtyFlags;

    static {
        viewIndexes.put(ViewIds.statusIndicator, 4);
        viewIndexes.put(ViewIds.tvSeprator, 5);
        viewIndexes.put(ViewIds.tvTimeStamp, 6);
    }

    public GroupItemBindingImpl(Object _bindingComponent, View _root, Avatar avatar, TextView timeStampText, TextView typeText, TextView nameText) {
        super(_bindingComponent, _root, avatar, timeStampText, typeText, nameText);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 2 makes the next executeBindings() rebind the avatar, type and name.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags in one locked step, so an invalidateAll that arrives after
        // the copy leaves bit 2 set for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String nameValue = null;
        String typeNameText = null;
        // Assigning group alone marks nothing dirty, so a new group appears only after something
        // sets the flags, such as invalidateAll.
        Group group = this.group;

        if ((dirtyFlags & 3) != 0) {

            // With a null group both strings stay null, so both text views are cleared and the
            // avatar receives null.
            if (group != null) {
                nameValue = group.getName();
                typeNameText = group.getGroupType();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            this.avatar.setAvatar(group);
            TextViewBindingAdapter.setText(this.typeText, typeNameText);
            TextViewBindingAdapter.setText(this.nameText, nameValue);
        }
    }

}
