package C8;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of rv_online_payment, an online payment option row of the order payment list
 * (AccountAdapter). WalletViewHolder reads the views by their short names p (root), s (icon),
 * t (main), u (name) and v (description, the wallet_amount text).
 */
public final class s_2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView chipRecommended;
    @NonNull
    public final TextView header;
    @NonNull
    public final ImageView iconImg;
    @NonNull
    public final ConstraintLayout main;
    @NonNull
    public final TextView paymentOptionName;
    @NonNull
    public final ImageView viewMore;
    @NonNull
    public final TextView walletAmount;

    public s_2(@NonNull ConstraintLayout rootView, @NonNull TextView chipRecommended, @NonNull TextView header,
            @NonNull ImageView iconImg, @NonNull ConstraintLayout main, @NonNull TextView paymentOptionName,
            @NonNull ImageView viewMore, @NonNull TextView walletAmount) {
        this.rootView = rootView;
        this.chipRecommended = chipRecommended;
        this.header = header;
        this.iconImg = iconImg;
        this.main = main;
        this.paymentOptionName = paymentOptionName;
        this.viewMore = viewMore;
        this.walletAmount = walletAmount;
    }

    public View getP() { return rootView; }
    public View getS() { return iconImg; }
    public View getT() { return main; }
    public View getU() { return paymentOptionName; }
    public View getV() { return walletAmount; }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
