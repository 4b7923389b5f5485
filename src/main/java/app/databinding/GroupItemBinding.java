/*
 * Abstract data-binding base for a group row. It keeps the avatar, name, time stamp and type views
 * passed in by the subclass, plus the Group to show, and passes the root to CallRowBindingResult.
 */
package app.databinding;

import android.view.View;

import groupDealershipDetails.CallRowBindingResult;
import android.widget.TextView;

import com.beldetro.chat.models.Group;
import com.jallarel.app.view.chat.Avatar;

public abstract class GroupItemBinding extends CallRowBindingResult {
    public final Avatar avatar;
    public final TextView nameText;
    public final TextView timeStampText;
    public final TextView typeText;
    /** The row's root view, which the list's holder wraps. */
    public final View rowLayout;
    /**
     * A plain field with no change tracking of its own; GroupItemBindingImpl reads it in
     * executeBindings.
     */
    public Group group;

    public GroupItemBinding(Object _bindingComponent, View _root, Avatar avatar, TextView timeStampText, TextView typeText, TextView nameText) {
        super(_root, 0, _bindingComponent);
        this.rowLayout = _root;
        this.avatar = avatar;
        this.timeStampText = timeStampText;
        this.typeText = typeText;
        this.nameText = nameText;
    }
}
