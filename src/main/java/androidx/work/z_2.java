package androidx.work;

import androidx.navigation.NavDirections;

import app.catalog.adapter.GroupToGroupInfoAction;
import com.jallarel.app.model.source.local.entity.Group;

/**
 * The app's own navigation factory that the group options sheet calls under this name: the
 * directions to the group's info screen, with toShowInfo at its default.
 */
public final class z_2 {
    private z_2() {
    }

    public static NavDirections b(Group group) {
        return new GroupToGroupInfoAction(group, false);
    }
}
