package androidx.appcompat.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.jallarel.app.R;

import app.binding.parts.ProgressViewBinding;
import app.res.AppResources.LayoutIds;
import app.res.AppResources.ViewIds;

/**
 * The app's own view bindings of several small layouts, merged into one class: a root and six
 * views in the fields c, p, q, r, s, t and u, which callers cast to the type of their layout. The
 * root is in q. With a kind alone the caller sets the fields itself.
 */
public final class w1_2 {
    public final int kind;
    public Object c;
    public Object p;
    public Object q;
    public Object r;
    public Object s;
    public Object t;
    public Object u;

    public w1_2(int kind) {
        this.kind = kind;
    }

    /** The views in the order q, c, p, r, s, t, u. */
    private w1_2(Object... views) {
        this(0);
        this.q = views[0];
        this.c = views[1];
        this.p = views[2];
        this.r = views[3];
        this.s = views[4];
        this.t = views[5];
        this.u = views[6];
    }

    /** Home search row: its binder reads the label in p and the search icon in r. */
    public w1_2(RelativeLayout searchLay, ImageView categories, ImageView imgSearch, TextView searchLabel,
            EditText searchInput, MaterialCardView searchCard, TextView showingResultText) {
        this(new Object[] {searchLay, categories, searchLabel, imgSearch, searchInput, searchCard, showingResultText});
    }

    /** Comments and reviews screen. */
    public w1_2(ConstraintLayout root, RecyclerView rvBookings, ImageView imageBig, TextView infoSubText,
            TextView infoText, ConstraintLayout introPagerFrame, ProgressBar progressBar) {
        this(new Object[] {root, rvBookings, infoSubText, imageBig, infoText, introPagerFrame, progressBar});
    }

    /** Profile screen. */
    public w1_2(CircularRevealCoordinatorLayout root, MaterialButton logoButton, ProgressBar progressBar,
            Button submitButton, Toolbar toolbar, TextInputEditText userName, ImageView userPic) {
        this(new Object[] {root, logoButton, progressBar, submitButton, toolbar, userName, userPic});
    }

    /** Share sheet for Instagram, Telegram and other apps; its progress view is kept by the sheet. */
    public w1_2(LinearLayout root, TextView cancelBtn, TextView catalogTitle, View insta, View instaStory,
            View other, ProgressViewBinding others, View telegram) {
        this(new Object[] {root, catalogTitle, cancelBtn, insta, instaStory, other, telegram});
    }

    /** Payment option row of the accounts list. */
    public w1_2(ConstraintLayout root, TextView btnEnable, ImageView iconImg, TextView paymentOptionName,
            TextView status, ImageView viewDetails, ImageView viewMore) {
        this(new Object[] {root, iconImg, btnEnable, paymentOptionName, status, viewDetails, viewMore});
    }

    /** The follow button of a group card: background, label, name, rating, connections, button, logo. */
    public static w1_2 b(View root) {
        View[] v = find(root, ViewIds.lay, ViewIds.connectText, ViewIds.groupName, ViewIds.ratingCount,
                ViewIds.connectionsCount, ViewIds.connectButton, ViewIds.groupLogo);
        return new w1_2(new Object[] {v[2], v[0], v[1], v[3], v[4], v[5], v[6]});
    }

    /** Select-a-group dialog (dialog_add_to_group): title, list, progress, submit button and margin input. */
    public static w1_2 d(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(LayoutIds.dialog_add_to_group, parent, false);
        View[] v = find(root, ViewIds.recyclerView, ViewIds.title, ViewIds.progressBar, ViewIds.submit_button,
                R.id.text_input_layout, R.id.text_input);
        return new w1_2(new Object[] {root, v[0], v[1], v[2], v[3], v[4], v[5]});
    }

    /** Available coupons (fragment_coupons_available): code input, title, applied text, empty view, list, toolbar. */
    public static w1_2 e(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(LayoutIds.fragment_coupons_available, parent, false);
        View[] v = find(root, ViewIds.search_bar, ViewIds.title, ViewIds.subtitle, R.id.no_coupons, ViewIds.coupon_list,
                ViewIds.toolbar);
        return new w1_2(new Object[] {root, v[0], v[1], v[2], v[3], v[4], v[5]});
    }

    /** Web page popup (fragment_popup_view): progress view, toolbar, divider and web view. */
    public static w1_2 f(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.fragment_popup_view, parent, false);
        View[] v = find(root, ViewIds.progress_view_bind, ViewIds.toolbar, ViewIds.divider, R.id.web_view);
        return new w1_2(new Object[] {root, ProgressViewBinding.bind(v[0]), null, v[1], null, v[2], v[3]});
    }

    /** A pending step of the order tracking (order_tracking_step_pending): marker, title, number, subtitle, line. */
    public static w1_2 g(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.order_tracking_step_pending, parent, false);
        View[] v = find(root, R.id.step_marker, ViewIds.title, R.id.step_number, R.id.step_date, ViewIds.subtitle,
                ViewIds.divider);
        return new w1_2(new Object[] {root, v[0], v[1], v[2], v[3], v[4], v[5]});
    }

    private static View[] find(View root, int... ids) {
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = root.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        return views;
    }
}
