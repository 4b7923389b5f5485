/*
 * Abstract data-binding base for a user row. It stores the avatar, two containers, two separator
 * texts and a title view given by the subclass, plus the User to show, and leaves binding to
 * subclasses.
 */
package app.databinding;

import android.view.View;

import groupDealershipDetails.CallRowBindingResult;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldetro.chat.models.User;
import com.jallarel.app.view.chat.Avatar;

public abstract class UserItemBinding extends CallRowBindingResult {
    public final Avatar avatar;
    public final RelativeLayout privacyContainer;
    public final TextView separatorTop;
    public final TextView separatorBottom;
    public final TextView titleText;
    public final RelativeLayout userContainer;
    public User user;

    public UserItemBinding(Object _bindingComponent, View _root, Avatar avatar, RelativeLayout privacyContainer, TextView separatorTop, TextView separatorBottom, TextView titleText, RelativeLayout userContainer) {
        super(_root, 0, _bindingComponent);
        this.avatar = avatar;
        this.privacyContainer = privacyContainer;
        this.separatorTop = separatorTop;
        this.separatorBottom = separatorBottom;
        this.titleText = titleText;
        this.userContainer = userContainer;
    }

    /**
     * Implementations must store the user and flag a rebind; PreferencesItemBinding sets dirty bit
     * 1 and requests one.
     */
    public abstract void setUser(User user);
}
