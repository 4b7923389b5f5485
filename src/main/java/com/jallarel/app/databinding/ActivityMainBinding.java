/*
 * Wraps the inflated activity_main tree so callers reach its views through fields instead of
 * repeated lookups. inflate builds the tree and hands its DrawerLayout root to the private
 * constructor, which resolves every field once. The two nested classes do the same for the banner
 * and popup subtrees, searching only inside them.
 */
package com.jallarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jallarel.app.R;

/**
 * Binding of activity_main: the drawer around the nav host, the toolbar, the bottom navigation,
 * the home notification banner and popup, and the drawer items.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout groupOffer;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final NotificationBanner notificationBanner;

  @NonNull
  public final NotificationPopup notificationPopup;

  @NonNull
  public final ImageView verifiedBadge;

  @NonNull
  public final TextView profileItem;

  @NonNull
  public final TextView sharedCatalogsItem;

  @NonNull
  public final TextView helplineItem;

  @NonNull
  public final TextView tipsItem;

  @NonNull
  public final TextView legalItem;

  /**
   * groupOffer and drawerLayout hold the same DrawerLayout object, so either name, and getRoot,
   * reach the one root.
   */
  private ActivityMainBinding(@NonNull DrawerLayout root) {
    this.groupOffer = root;
    this.drawerLayout = root;
    this.toolbar = root.findViewById(R.id.toolbar);
    this.bottomNavigationView = root.findViewById(R.id.bottom_navigation);
    // The banner's text and close views are looked up inside banner_container, not across the
    // whole drawer.
    this.notificationBanner = new NotificationBanner(root.findViewById(R.id.banner_container));
    // findViewById takes ConstraintLayout from the constructor parameter, so the popup view must
    // be one or the assignment fails with a ClassCastException.
    this.notificationPopup = new NotificationPopup(root.findViewById(R.id.notification_popup));
    this.verifiedBadge = root.findViewById(R.id.verified_badge);
    this.profileItem = root.findViewById(R.id.profile_item);
    this.sharedCatalogsItem = root.findViewById(R.id.shared_catalogs_item);
    this.helplineItem = root.findViewById(R.id.helpline_item);
    this.tipsItem = root.findViewById(R.id.tips_item);
    this.legalItem = root.findViewById(R.id.legal_item);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the tree is built detached, and the cast needs
    // activity_main's root element to be a DrawerLayout.
    return new ActivityMainBinding((DrawerLayout) inflater.inflate(R.layout.activity_main, null, false));
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the same object stored in drawerLayout.
    return groupOffer;
  }

  /** The banner shown on home for a pending coupon, voucher or first-order discount. */
  public static final class NotificationBanner {
    @NonNull
    public final View bannerContainer;

    @NonNull
    public final TextView bannerText;

    @NonNull
    public final ImageView bannerClose;

    NotificationBanner(@NonNull View container) {
      this.bannerContainer = container;
      this.bannerText = container.findViewById(R.id.banner_text);
      this.bannerClose = container.findViewById(R.id.banner_close);
    }
  }

  /** The popup that carries the same pending notification. */
  public static final class NotificationPopup {
    @NonNull
    public final ConstraintLayout progressViewBinding;

    NotificationPopup(@NonNull ConstraintLayout root) {
      // Holds the popup's root layout itself; no child is looked up.
      this.progressViewBinding = root;
    }
  }
}
