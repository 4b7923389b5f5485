/*
 * Binds the footer include's submit button, info text and group by id, checking each in turn; bind
 * is the only way to build it, so every field is non-null once made.
 */
package layouts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.jallarel.app.R;

import app.res.AppResources.ViewIds;

/**
 * Binding of the footer include (id footer): a submit button, an info text and the group that
 * shows them.
 */
public final class FooterBinding implements ViewBinding {
    public final View rootView;
    public final View submitButton;
    public final TextView infoText;
    public final Group footerGroup;

    private FooterBinding(View rootView, View submitButton, TextView infoText, Group footerGroup) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.infoText = infoText;
        this.footerGroup = footerGroup;
    }

    public static FooterBinding bind(View rootView) {
        // The first two ids come from ViewIds and the group's from R.id; id tracks the lookup in
        // progress so the exception can name it.
        int id = ViewIds.submit_button;
        View submitButton = rootView.findViewById(id);
        // Each nested check runs only when the one before found its view, so a missing submit
        // button skips the other two lookups.
        if (submitButton != null) {
            id = ViewIds.info_text;
            TextView infoText = rootView.findViewById(id);
            if (infoText != null) {
                id = R.id.footer_group;
                Group footerGroup = rootView.findViewById(id);
                if (footerGroup != null) {
                    return new FooterBinding(rootView, submitButton, infoText, footerGroup);
                }
            }
        }
        // Thrown at the first lookup that returned null.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
