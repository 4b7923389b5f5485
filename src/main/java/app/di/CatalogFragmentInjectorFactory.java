/*
 * Selects, from an index fixed at construction, the injector for one of the group, catalog,
 * coupon, sharing and helpline screens, or for one background worker. createInjector casts the
 * argument to the class its index serves and throws on null through Objects.requireNonNull. It
 * returns a new ViewModelComponent2, FragmentInjector, ViewModelComponent3 or DispatchingListener
 * bound to the shared AppComponentImpl and a numeric id. Each call allocates a new object; the
 * factory keeps no state beyond its two final fields.
 */
package app.di;

import java.util.Objects;

import app.binding.parts.DispatchingListener;
import injection.InjectorFactory;
import injection.ViewModelComponent;

import com.jallarel.app.notifications.FetchGroupDataWorker;
import com.jallarel.app.view.account.DealershipHistoryFragment;
import com.jallarel.app.view.cart.CouponPurchaseFragment;
import com.jallarel.app.view.group.CreateNewGroupFragment;
import com.jallarel.app.view.group.DealershipDetailsFragment;
import com.jallarel.app.view.group.EditGroupInfoFragment;
import com.jallarel.app.view.group.GroupCommunicationFragment;
import com.jallarel.app.view.group.GroupEngagementFragment;
import com.jallarel.app.view.group.GroupInfoFragment;
import com.jallarel.app.view.group.GroupInviteFragment;
import com.jallarel.app.view.group.GroupMemberFragment;
import com.jallarel.app.view.group.GroupOfferFilterFragment;
import com.jallarel.app.view.group.GroupPolicyFragment;
import com.jallarel.app.view.group.GrowGroupFragment;
import com.jallarel.app.view.group.catalog.GroupFragment;
import com.jallarel.app.view.group.catalog.actionFragments.EditDescFragment;
import com.jallarel.app.view.group.catalog.actionFragments.EditTitleFragment;
import com.jallarel.app.view.group.catalog.shareBottomSheets.FacebookGroupMarketplaceShareButton;
import com.jallarel.app.view.group.catalog.shareBottomSheets.FacebookPageCreate;
import com.jallarel.app.view.group.catalog.shareBottomSheets.FacebookPagesShare;
import com.jallarel.app.view.group.catalog.shareBottomSheets.FacebookShareBottomSheet;
import com.jallarel.app.view.group.dialogFragments.CreditVoucherDialog;
import com.jallarel.app.view.group.dialogFragments.EditGroupInfoDialog;
import com.jallarel.app.view.group.dialogFragments.FirstOrderOfferDialog;
import com.jallarel.app.view.helpline.FragmentFAQs;
import com.jallarel.app.view.helpline.FragmentLegalDetails;
import com.jallarel.app.view.nonloggedin.GroupFragmentNonLoggedIn;
import com.jallarel.app.view.order.CouponsAvailableFragment;
import com.jallarel.app.view.profile.CouponsFromSellersFragment;
import com.jallarel.app.view.profile.FollowedSellersFragment;
import com.jallarel.app.view.social.EndlessVideoFeedFragment;

public final class CatalogFragmentInjectorFactory implements InjectorFactory {
  /**
   * Passed into every returned injector so they all draw on the same graph.
   */
  public final AppComponentImpl component;

  /**
   * Fixed at construction; it alone decides which class createInjector accepts and which injector
   * type and id it returns.
   */
  public final int injectorIndex;

  public CatalogFragmentInjectorFactory(AppComponentImpl component, int i) {
    this.injectorIndex = i;
    this.component = component;
  }

  @Override
  public ViewModelComponent createInjector(Object obj) {
    // Casting before requireNonNull means a wrong object type throws ClassCastException while null
    // throws NullPointerException, so callers must pass the class this index expects.
    switch (this.injectorIndex) {
      case 0:
        Objects.requireNonNull((CouponPurchaseFragment) obj);
        // ViewModelComponent2 and FragmentInjector ids interleave across indexes:
        // ViewModelComponent2 takes 14, 15 and 16 at indexes 0–2 and resumes at 17 for index 6,
        // while FragmentInjector takes 15–17 at indexes 3–5. Each class keeps its own ascending
        // run.
        return new ViewModelComponent2(this.component, 14, false);
      case 1:
        Objects.requireNonNull((CouponsAvailableFragment) obj);
        return new ViewModelComponent2(this.component, 15, false);
      case 2:
        Objects.requireNonNull((CouponsFromSellersFragment) obj);
        return new ViewModelComponent2(this.component, 16, false);
      case 3:
        Objects.requireNonNull((CreateNewGroupFragment) obj);
        return new FragmentInjector(this.component, 15, false);
      case 4:
        Objects.requireNonNull((CreditVoucherDialog) obj);
        return new FragmentInjector(this.component, 16, false);
      case 5:
        Objects.requireNonNull((DealershipDetailsFragment) obj);
        return new FragmentInjector(this.component, 17, false);
      case 6:
        Objects.requireNonNull((DealershipHistoryFragment) obj);
        return new ViewModelComponent2(this.component, 17, false);
      case 7:
        Objects.requireNonNull((EditDescFragment) obj);
        return new FragmentInjector(this.component, 18, false);
      case 8:
        Objects.requireNonNull((EditGroupInfoDialog) obj);
        return new FragmentInjector(this.component, 19, false);
      case 9:
        Objects.requireNonNull((EditGroupInfoFragment) obj);
        return new FragmentInjector(this.component, 20, false);
      case 10:
        Objects.requireNonNull((EditTitleFragment) obj);
        return new FragmentInjector(this.component, 21, false);
      case 11:
        Objects.requireNonNull((EndlessVideoFeedFragment) obj);
        return new ViewModelComponent2(this.component, 18, false);
      case 12:
        Objects.requireNonNull((FacebookGroupMarketplaceShareButton) obj);
        return new ViewModelComponent2(this.component, 19, false);
      case 13:
        Objects.requireNonNull((FacebookPageCreate) obj);
        return new ViewModelComponent2(this.component, 20, false);
      case 14:
        Objects.requireNonNull((FacebookPagesShare) obj);
        return new ViewModelComponent2(this.component, 21, false);
      case 15:
        Objects.requireNonNull((FacebookShareBottomSheet) obj);
        // The third argument switches from false to the int 0 here, which selects a different
        // constructor overload; FragmentInjector makes the same switch at index 17, so keep the
        // literal's type when moving a case.
        return new ViewModelComponent2(this.component, 22, 0);
      case 16:
        Objects.requireNonNull((FetchGroupDataWorker) obj);
        // FetchGroupDataWorker gets a DispatchingListener with id 25, built from only the
        // component and the id.
        return new DispatchingListener(this.component, 25);
      case 17:
        Objects.requireNonNull((FirstOrderOfferDialog) obj);
        return new FragmentInjector(this.component, 22, 0);
      case 18:
        Objects.requireNonNull((FollowedSellersFragment) obj);
        return new FragmentInjector(this.component, 23, 0);
      case 19:
        Objects.requireNonNull((FragmentFAQs) obj);
        return new FragmentInjector(this.component, 24, 0);
      case 20:
        Objects.requireNonNull((FragmentLegalDetails) obj);
        return new FragmentInjector(this.component, 25, 0);
      case 21:
        Objects.requireNonNull((GroupCommunicationFragment) obj);
        return new FragmentInjector(this.component, 26, 0);
      case 22:
        Objects.requireNonNull((GroupEngagementFragment) obj);
        return new FragmentInjector(this.component, 27, 0);
      case 23:
        Objects.requireNonNull((GroupFragmentNonLoggedIn) obj);
        return new ViewModelComponent2(this.component, 23, 0);
      case 24:
        Objects.requireNonNull((GroupFragment) obj);
        return new ViewModelComponent2(this.component, 24, 0);
      case 25:
        Objects.requireNonNull((GroupInfoFragment) obj);
        return new FragmentInjector(this.component, 28, 0);
      case 26:
        Objects.requireNonNull((GroupInviteFragment) obj);
        return new FragmentInjector(this.component, 29, 0);
      case 27:
        Objects.requireNonNull((GroupMemberFragment) obj);
        // ViewModelComponent3 uses a two-argument constructor here, with ids 0, 1 and 2 for
        // indexes 27, 28 and the default.
        return new ViewModelComponent3(this.component, 0);
      case 28:
        Objects.requireNonNull((GroupPolicyFragment) obj);
        return new ViewModelComponent3(this.component, 1);
      // There is no case 29, so index 29 reaches the default branch and must be given a
      // GrowGroupFragment. Only index 30 reaches GroupOfferFilterFragment, whose
      // ViewModelComponent2 id 30 stands apart from the run that ends at 24.
      case 30:
        Objects.requireNonNull((GroupOfferFilterFragment) obj);
        return new ViewModelComponent2(this.component, 30, false);
      // Reached by index 29 and by every unlisted index, negative or above 30.
      default:
        Objects.requireNonNull((GrowGroupFragment) obj);
        return new ViewModelComponent3(this.component, 2);
    }
  }
}
