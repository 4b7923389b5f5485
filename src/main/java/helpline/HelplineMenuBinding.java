package helpline;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the help row that the order screen includes (helpline_menu_l): a LinearLayout that
 * opens the helpline.
 */
public final class HelplineMenuBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    private HelplineMenuBinding(LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    public static HelplineMenuBinding bind(View rootView) {
        return new HelplineMenuBinding((LinearLayout) rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
