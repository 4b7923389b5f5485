package app.binding.parts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout;
import com.jallarel.app.R;
import com.jallarel.app.view.group.catalog.ProductCodeView;

import app.res.AppResources.LayoutIds;
import app.res.AppResources.ViewIds;

/**
 * Binding of a root and three views, for several layouts whose generated bindings stand merged in
 * this one class: the search reel card, the catalog image page, the live session row, the group
 * follow card, the redeem coins screen, the last collection upload step and the coupon row. Each
 * constructor fills the views of its own layout and leaves the others null.
 */
public final class CardViewBinding implements ViewBinding {
    public final View rootView;
    /** The root under the name the view holders read. */
    public final View root;
    /** Search reel card. */
    public final TextView details;
    public final ImageView groupLogo;
    public final ImageView imageView;
    /** Catalog image page. */
    public final ImageView image;
    public final LinearLayout hiddenView;
    public final ProductCodeView productCodeView;
    /** Live session row. */
    public final ImageView logoView;
    public final TextView nameView;
    public final TextView attendingView;
    /** Group follow card: its nested bindings, the last one holding the follow action. */
    public final Object sheet;
    public final Object aboutManHolder;
    public final Object imageHolder;
    public final Object followAction;
    /** Redeem coins screen. */
    public final TextView btnRedeem;
    public final TextView btnTrendingGroups;
    public final Toolbar toolbar;
    /** Last collection upload step. */
    public final RecyclerView recyclerView;
    public final ImageView prev;
    public final MaterialButton submitButton;
    /** Coupon row (coupon_item). */
    public final TextView couponCode;
    public final TextView couponAmount;
    public final TextView applyText;

    /** The coupon row's views under the names that the seller coupon list reads. */
    public final TextView codeText;
    public final TextView descriptionText;
    public final TextView labelText;

    private CardViewBinding(View rootView, Object[] views) {
        this.rootView = rootView;
        this.root = rootView;
        this.details = (TextView) views[0];
        this.groupLogo = (ImageView) views[1];
        this.imageView = (ImageView) views[2];
        this.image = (ImageView) views[3];
        this.hiddenView = (LinearLayout) views[4];
        this.productCodeView = (ProductCodeView) views[5];
        this.logoView = (ImageView) views[6];
        this.nameView = (TextView) views[7];
        this.attendingView = (TextView) views[8];
        this.sheet = views[9];
        this.aboutManHolder = views[10];
        this.imageHolder = views[11];
        this.followAction = views[11];
        this.btnRedeem = (TextView) views[12];
        this.btnTrendingGroups = (TextView) views[13];
        this.toolbar = (Toolbar) views[14];
        this.recyclerView = (RecyclerView) views[15];
        this.prev = (ImageView) views[16];
        this.submitButton = (MaterialButton) views[17];
        this.couponCode = (TextView) views[18];
        this.couponAmount = (TextView) views[19];
        this.applyText = (TextView) views[20];
        this.codeText = couponCode;
        this.descriptionText = couponAmount;
        this.labelText = applyText;
    }

    private static Object[] at(int first, Object a, Object b, Object c) {
        Object[] views = new Object[21];
        views[first] = a;
        views[first + 1] = b;
        views[first + 2] = c;
        return views;
    }

    public CardViewBinding(CardView rootView, TextView details, ImageView groupLogo, ImageView imageView) {
        this(rootView, at(0, details, groupLogo, imageView));
    }

    public CardViewBinding(FrameLayout rootView, ImageView image, LinearLayout hiddenView, ProductCodeView productCodeView) {
        this(rootView, at(3, image, hiddenView, productCodeView));
    }

    public CardViewBinding(LinearLayout rootView, ImageView logoView, TextView nameView, TextView attendingView) {
        this(rootView, at(6, logoView, nameView, attendingView));
    }

    public CardViewBinding(ConstraintLayout rootView, Object sheet, Object aboutManHolder, Object imageHolder) {
        this(rootView, at(9, sheet, aboutManHolder, imageHolder));
    }

    public CardViewBinding(CircularRevealCoordinatorLayout rootView, TextView btnRedeem, TextView btnTrendingGroups, Toolbar toolbar) {
        this(rootView, at(12, btnRedeem, btnTrendingGroups, toolbar));
    }

    public CardViewBinding(ConstraintLayout rootView, RecyclerView recyclerView, ImageView prev, MaterialButton submitButton) {
        this(rootView, at(15, recyclerView, prev, submitButton));
    }

    /** The coupon row (coupon_item). */
    public static CardViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(LayoutIds.coupon_item, parent, false);
        int id = ViewIds.couponCode;
        TextView couponCode = root.findViewById(id);
        if (couponCode != null) {
            id = R.id.coupon_amount;
            TextView couponAmount = root.findViewById(id);
            if (couponAmount != null) {
                id = R.id.apply_text;
                TextView applyText = root.findViewById(id);
                if (applyText != null) {
                    return new CardViewBinding(root, at(18, couponCode, couponAmount, applyText));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    /** The group follow card's follow action, as the follow click reads it (ItemClickHandler). */
    public Object getGroupOffer() {
        return followAction;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
