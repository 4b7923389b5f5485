package n;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/** A popup menu's items (the app's name for MenuBuilder); a(...) adds one item. */
public class k_2 extends MenuBuilder {
    public k_2(Context context) {
        super(context);
    }

    public MenuItem a(int groupId, int itemId, int order, CharSequence title) {
        return add(groupId, itemId, order, title);
    }
}
