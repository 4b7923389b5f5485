/*
 * Decides for each grid position whether a cell takes one column or two on the group catalog
 * screen. It reads login and account state from the host fragment on every call. The mode given at
 * construction picks which fragment class the host is cast to, so mode and fragment must match or
 * the cast fails.
 */
package app.catalog.adapter;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jallarel.app.model.source.local.entity.UserStatus;
import com.jallarel.app.view.group.catalog.GroupFragment;
import com.jallarel.app.view.nonloggedin.GroupFragmentNonLoggedIn;

public final class GroupSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final Fragment fragment;
    public final int mode;

    public GroupSpanSizeLookup(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    // Single span for eligible items after the first one, full row otherwise
    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int position) {
        int mode = this.mode;
        Fragment host = this.fragment;
        switch(mode) {
            case 0:
                GroupFragment fragmentHost2 = (GroupFragment) host;
                // With a logged-in host, span 1 needs a non-owner who is new or verified at a
                // position other than 0. For example, a verified non-owner at position 3 gets 1,
                // and an owner at any position gets 2.
                return (!fragmentHost2.getGroupArgs().group.isOwner() && (fragmentHost2.getLoginRepository().getIsNewUser() || fragmentHost2.getAccountRepository().getOwnerStatus() == UserStatus.VERIFIED.getValue()) && position != 0) ? 1 : 2;
            default:
                GroupFragmentNonLoggedIn fragmentHost = (GroupFragmentNonLoggedIn) host;
                // Because && binds tighter than ||, a new user gets span 1 at any position except
                // 0, even as owner. The ownership test applies only to the verified branch; for
                // example, a new-user owner at position 2 gets 1.
                return ((fragmentHost.getLoginRepository().getIsNewUser() || fragmentHost.getAccountRepository().getOwnerStatus() == UserStatus.VERIFIED.getValue() && !fragmentHost.getGroupArgs().group.isOwner()) && position != 0) ? 1 : 2;
        }
    }
}
