/*
 * Holds the views of the horizontal catalog row, the horizontal feed group card, the group rating
 * row and the brand catalog row, so adapters reach them by field. The two public constructors copy
 * views already found into the fields of their layout. The two static factories inflate a layout
 * without attaching it, look up its required views, and throw NullPointerException naming the
 * first absent id. Fields of any other layout stay null, so a caller should read only those of the
 * layout it built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.res.AppResources.LayoutIds;
import app.res.AppResources.ViewIds;

/**
 * Binding of the group feed rows, whose generated bindings stand merged in this one class: the
 * horizontal catalog row (rv_item_horizontal_catalog, a list of catalogs), the horizontal feed
 * group card and the group rating row. Each constructor fills the views of its own layout and
 * leaves the others null; callers name some views in several ways.
 */
public final class CatalogItemBinding implements ViewBinding {
    /**
     * Set by every constructor and factory; getRoot returns it.
     */
    public View root;
    /** Horizontal feed group card. */
    public View titleView;
    public View actionContainer;
    public View actionText;
    public View actionLabel;
    public View actionView;
    public View actionBackground;
    public View image;
    public View nameText;
    public View groupName;
    public View priceText;
    public View offersText;
    public View optionIcon;
    public View detailsLayout;
    public View footerText;
    /**
     * Filled by the private constructor, the feed card constructor and both factories; only the
     * rating row leaves it null.
     */
    public RecyclerView recyclerView;
    /** Group rating row. */
    public View userName;
    public View userImg;
    /**
     * Holds the rating row's AppCompatRatingBar, typed as View like the other fields, so callers
     * cast it before use.
     */
    public View ratingText;
    public View rateDate;
    public View reviewText;
    public View replyText;
    public View replyTextEdit;
    public View replyTextLl;
    public View replyTextLlReplied;
    public View replyToReviewText;
    public View submitButton;
    /** Brand catalog row (rv_seller_grroup_new_catalog); groupName and detailsLayout as above. */
    public View option;
    public View catalogName;
    public View price;
    public View groupImage;
    public View offersCount;
    public View offersLayout;
    public View promotedTime;
    public View groupLayout;
    public View actionsLayout;

    /**
     * Used by both factories: it sets just root and the list, so every other field starts null
     * until inflateBrand fills the brand fields.
     */
    private CatalogItemBinding(View root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    /** Horizontal feed group card (rv_item_home_suggested). */
    public CatalogItemBinding(ConstraintLayout root, ConstraintLayout connectButton, TextView connectText, TextView connectionsCount,
            TextView groupDesc, ImageView groupLogo, TextView groupName, LinearLayout lay, ImageView option, TextView ratingCount,
            RecyclerView rvSocialCatalog, View view7) {
        this.root = root;
        // connectButton is stored under two names and lay under three, so a caller reading any of
        // those names gets the same view.
        this.titleView = connectButton;
        this.actionContainer = connectButton;
        this.actionText = connectText;
        this.actionLabel = connectText;
        this.actionView = lay;
        this.actionBackground = lay;
        this.detailsLayout = lay;
        this.image = groupDesc;
        this.nameText = groupName;
        this.groupName = groupLogo;
        this.priceText = ratingCount;
        this.offersText = connectionsCount;
        this.optionIcon = option;
        this.recyclerView = rvSocialCatalog;
    }

    /** Group rating row. */
    public CatalogItemBinding(ConstraintLayout root, TextView rateDate, AppCompatRatingBar ratingText, TextView replyText,
            TextView replyTextEdit, LinearLayout replyTextLl, LinearLayout replyTextLlReplied, TextInputEditText replyToReviewText,
            TextView reviewText, TextView submitButton, ImageView userImg, TextView userName) {
        this.root = root;
        this.rateDate = rateDate;
        this.ratingText = ratingText;
        this.replyText = replyText;
        this.replyTextEdit = replyTextEdit;
        this.replyTextLl = replyTextLl;
        this.replyTextLlReplied = replyTextLlReplied;
        this.replyToReviewText = replyToReviewText;
        this.reviewText = reviewText;
        this.submitButton = submitButton;
        this.userImg = userImg;
        this.userName = userName;
    }

    /** The horizontal catalog row (rv_item_horizontal_catalog). */
    public static CatalogItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false: parent only supplies layout params, and the row is returned
        // without being added to it.
        View root = inflater.inflate(LayoutIds.rv_item_horizontal_catalog, parent, false);
        RecyclerView recyclerView = root.findViewById(ViewIds.rv_social_catalog);
        // The list is this row's one required view; getResourceName turns the numeric id into a
        // readable resource name for the message.
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.rv_social_catalog));
        }
        return new CatalogItemBinding(root, recyclerView);
    }

    /** The brand catalog row (rv_seller_grroup_new_catalog): the group, the catalog, its offers and its products. */
    public static CatalogItemBinding inflateBrand(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(app.R.layout.rv_seller_grroup_new_catalog, parent, false);
        // The array order fixes each view's slot: index 0 must stay the list, as it is cast to
        // RecyclerView below, and indices 1 to 11 match the field assignments that follow.
        int[] ids = {app.R.id.rv_social_catalog, app.R.id.option, app.R.id.catalogName, app.R.id.groupName, app.R.id.price,
                app.R.id.group_image, app.R.id.offers_count, app.R.id.offers_layout, app.R.id.promoted_time,
                app.R.id.details_layout, app.R.id.group_layout, app.R.id.actions_layout};
        View[] views = new View[ids.length];
        // The loop stops at the first absent view, so the message names that id; for example, a
        // missing price at index 4 throws before group_image is looked up.
        for (int i = 0; i < ids.length; i++) {
            views[i] = root.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        CatalogItemBinding binding = new CatalogItemBinding(root, (RecyclerView) views[0]);
        binding.option = views[1];
        binding.catalogName = views[2];
        // groupName and detailsLayout are shared with the feed card fields, so here they hold this
        // layout's views.
        binding.groupName = views[3];
        binding.price = views[4];
        binding.groupImage = views[5];
        binding.offersCount = views[6];
        binding.offersLayout = views[7];
        binding.promotedTime = views[8];
        binding.detailsLayout = views[9];
        binding.groupLayout = views[10];
        binding.actionsLayout = views[11];
        return binding;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns whatever root the constructor received, for every layout.
        return root;
    }
}
