package app.crash.events;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import bindings.ShimmerBinding;

import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout;
import com.jallarel.app.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.res.AppResources.LayoutIds;
import app.res.AppResources.ViewIds;

/**
 * Binding of a root and five views, for several layouts whose generated bindings stand merged in
 * this one class: the search catalog and group cards, the user row, the marketing credit history,
 * coin purchase and logged issues screens, the payment option row, the conversation list and the
 * Facebook marketplace share sheet. The five views after the root are also reached by position
 * (first … fifth). Each constructor fills the views of its own layout and leaves the others null;
 * with a kind alone the caller sets the views itself.
 */
public final class CatalogItemBinding implements ViewBinding {
    public final int kind;
    public View root;
    public View first;
    public View second;
    public View third;
    public View fourth;
    public View fifth;
    /** User row (user_list_row). */
    public View avatar;
    public View nameText;
    public View scopeText;
    public View statusText;
    public View statusIcon;
    public View divider;
    /** Marketing credit history, coin purchase and logged issues screens. */
    public View noTransactions;
    public TextView note;
    public TextView choosePayment;
    public RecyclerView paymentOptions;
    public RecyclerView coinsItems;
    public RecyclerView paymentOptionsList;
    public View payments;
    public View swipeRefresh;
    public ProgressBar progressBar;
    public Toolbar toolbar;
    /** Payment option row. */
    public View iconImg;
    public View main;
    public View paymentOptionName;
    public ImageView viewMore;
    public TextView walletAmount;
    /** Conversation list: the shimmer binding, and the BeldeTroConversationList. */
    public ShimmerBinding shimmer;
    public View filterButton;
    public View noConversationView;
    public View searchBox;
    public View conversationList;
    public EditText searchBar;
    /** Facebook marketplace share sheet. */
    public View dontShowHint;
    public View downloadBtn;
    public TextView groupMarketplaceTitle;
    public TextView hint;
    public YouTubePlayerView youtubePlayerView;
    /** Instance ID token request (StateHolder.requestToken): the app, package facts, installations, providers and RPC. */
    public Object app;
    public Object metadata;
    public Object installations;
    public Object heartBeatProvider;
    public Object userAgentProvider;
    public Object rpc;

    public CatalogItemBinding(int kind) {
        this.kind = kind;
    }

    private CatalogItemBinding(View root, View first, View second, View third, View fourth, View fifth) {
        this(0);
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /** Search catalog card. */
    public CatalogItemBinding(ConstraintLayout root, TextView catalogName, ImageView imageView, TextView mrp, TextView mrpCut, TextView seeAll) {
        this((View) root, catalogName, imageView, mrp, mrpCut, seeAll);
    }

    /** Search group card. */
    public CatalogItemBinding(CardView root, ImageView bg, TextView details, ImageView groupLogo, ImageView imageView, TextView offers) {
        this((View) root, bg, details, groupLogo, imageView, offers);
    }

    /** Payment option row. */
    public CatalogItemBinding(ConstraintLayout root, ImageView iconImg, ConstraintLayout main, TextView paymentOptionName, ImageView viewMore, TextView walletAmount) {
        this((View) root, iconImg, main, paymentOptionName, viewMore, walletAmount);
        this.iconImg = iconImg;
        this.main = main;
        this.paymentOptionName = paymentOptionName;
        this.viewMore = viewMore;
        this.walletAmount = walletAmount;
    }

    /** Marketing credit history. */
    public CatalogItemBinding(CircularRevealCoordinatorLayout root, LinearLayout noTransactions, TextView note, RecyclerView paymentOptions, ProgressBar progressBar, Toolbar toolbar) {
        this((View) root, noTransactions, note, paymentOptions, progressBar, toolbar);
        this.noTransactions = noTransactions;
        this.note = note;
        this.paymentOptions = paymentOptions;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    /** Coin purchase. */
    public CatalogItemBinding(CircularRevealCoordinatorLayout root, TextView choosePayment, RecyclerView coinsItems, RecyclerView paymentOptionsList, ProgressBar progressBar, Toolbar toolbar) {
        this((View) root, choosePayment, coinsItems, paymentOptionsList, progressBar, toolbar);
        this.choosePayment = choosePayment;
        this.coinsItems = coinsItems;
        this.paymentOptionsList = paymentOptionsList;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    /** The coin purchase's payment heading and list, as a picked pack shows them (ItemClickListener). */
    public TextView getTitleText() {
        return choosePayment;
    }

    public RecyclerView getOptionsList() {
        return paymentOptionsList;
    }

    /** Logged issues. */
    public CatalogItemBinding(CircularRevealCoordinatorLayout root, LinearLayout noTransactions, RecyclerView payments, ProgressBar progressBar, SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
        this((View) root, noTransactions, payments, progressBar, swipeRefresh, toolbar);
        this.noTransactions = noTransactions;
        this.payments = payments;
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    /** The user row (user_list_row). */
    public static CatalogItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(LayoutIds.user_list_row, parent, false);
        int[] ids = {R.id.avatar, R.id.name_text, R.id.scope_text, ViewIds.status_text, R.id.status_icon, ViewIds.divider};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = root.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        CatalogItemBinding binding = new CatalogItemBinding((RelativeLayout) root, views[0], views[1], views[2], views[3], views[4]);
        binding.avatar = views[0];
        binding.nameText = views[1];
        binding.scopeText = views[2];
        binding.statusText = views[3];
        binding.statusIcon = views[4];
        binding.divider = views[5];
        return binding;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
