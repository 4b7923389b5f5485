package app.binding.parts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jallarel.app.R;

import app.res.AppResources.LayoutIds;
import app.res.AppResources.ViewIds;
import layouts.FooterBinding;

/**
 * Binding of the small banner layouts: the group banner without collections, the owner details
 * include (manDetailsLay / manuDetailsLay), the wallet row of the accounts list, the sign-up screen,
 * the nested list row and the bank account form. Several generated bindings stand merged in this
 * one class; each constructor fills the views of its own layout and leaves the others null. Its
 * callers name one view in several ways, and each such name holds that view.
 */
public final class BannerBinding implements ViewBinding {
    public final View rootView;
    /** The banner's frame: the root under the names its callers give it. */
    public final View layout;
    public final View container;
    public final TextView textBanner;
    /** The owner details text (ownerInfo), and its image (imageManufacturer). */
    public final View manInfoDetails;
    public final View aboutText;
    public final View manIcon;
    public final View ownerImage;
    public final TextView walletAmount;
    public final RecyclerView recyclerView;
    public final AutoCompleteTextView accountType;
    /** Sign-up screen: set by the fragment once its views are found. */
    public FooterBinding footer;
    public RecyclerView rvSignUp;
    /** Smart reply list: the list's context and the adapter it creates on first use. */
    public final Object context;
    public Object adapter;
    public Object target;

    private BannerBinding(View rootView, TextView textBanner, View ownerText, View ownerIcon,
            TextView walletAmount, RecyclerView recyclerView, AutoCompleteTextView accountType, Object context) {
        this.rootView = rootView;
        this.layout = rootView;
        this.container = rootView;
        this.textBanner = textBanner;
        this.manInfoDetails = ownerText;
        this.aboutText = ownerText;
        this.manIcon = ownerIcon;
        this.ownerImage = ownerIcon;
        this.walletAmount = walletAmount;
        this.recyclerView = recyclerView;
        this.accountType = accountType;
        this.context = context;
    }

    public BannerBinding() {
        this(null, null, null, null, null, null, null, null);
    }

    public BannerBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
        this(rootView, null, null, null, null, recyclerView, null, null);
    }

    public BannerBinding(LinearLayout rootView, AutoCompleteTextView accountType) {
        this(rootView, null, null, null, null, null, accountType, null);
    }

    public BannerBinding(Context context, RecyclerView list) {
        this(list, null, null, null, null, list, null, context);
    }

    /** Binds a banner or owner details include; the views its layout lacks stay null. */
    public static BannerBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new BannerBinding(rootView, rootView.findViewById(R.id.text_banner),
                rootView.findViewById(ViewIds.ownerInfo), rootView.findViewById(ViewIds.imageManufacturer),
                rootView.findViewById(ViewIds.wallet_amount), null, null, null);
    }

    /** The wallet row of the accounts list (rv_accounts_resellme_wallet). */
    public static BannerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(LayoutIds.rv_accounts_resellme_wallet, parent, false);
        TextView walletAmount = root.findViewById(ViewIds.wallet_amount);
        if (walletAmount == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.wallet_amount));
        }
        return bind(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
