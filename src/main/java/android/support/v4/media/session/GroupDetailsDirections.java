package android.support.v4.media.session;

import androidx.navigation.NavDirections;

import com.jallarel.app.model.source.local.entity.Group;

import app.catalog.adapter.GroupDetailsNavAction;

/**
 * The app's own navigation factory: the directions to a group's screen.
 */
public final class GroupDetailsDirections {
    private GroupDetailsDirections() {
    }

    /** Directions to the group's screen, with the other arguments at their defaults. */
    public static NavDirections actionToGroupDetails(Group group) {
        return new GroupDetailsNavAction(group, null, false, null, -1, false, false, null, null, null, null);
    }
}
