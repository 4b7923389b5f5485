package androidx.work;

import androidx.navigation.NavDirections;

import app.catalog.adapter.GroupToGroupInfoAction;
import com.jallarel.app.model.source.local.entity.Group;

/**
 * The app's own navigation factory that the group options sheet calls: the
 * directions to the group's info screen, with toShowInfo at its default.
 */
public final class GroupInfoDirections {
    private GroupInfoDirections() {
    }

    public static NavDirections actionToGroupInfo(Group group) {
        return new GroupToGroupInfoAction(group, false);
    }
}
