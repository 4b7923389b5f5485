/*
 * Chooses, by an index fixed at construction, the injector for one of the main screens, sheets and
 * dialogs, the main activity, a notification receiver or a messaging service. createInjector casts
 * the argument to its index's class, rejects null with Objects.requireNonNull, and returns a new
 * injector tied to the shared AppComponentImpl. Most cases return a ViewModelComponent2,
 * ViewModelComponent3 or ViewModelFactoryComponent with an id; one returns an ObjectDelegate and
 * one a ServiceMembersInjector. Each call builds a new object.
 */
package app.di;

import java.util.Objects;

import app.delegate.ObjectDelegate;
import injection.InjectorFactory;
import injection.ViewModelComponent;

import com.jallarel.app.notifications.NotificationActionReceiver;
import com.jallarel.app.notifications.ResellMeFirebaseMessagingService;
import com.jallarel.app.view.MainActivity;
import com.jallarel.app.view.account.HistoryFragment;
import com.jallarel.app.view.account.coins.PurchaseCoinsFragment;
import com.jallarel.app.view.account.coins.RunPromotionFragment;
import com.jallarel.app.view.cart.PaymentFragment;
import com.jallarel.app.view.group.HomeFragment;
import com.jallarel.app.view.group.JoinNewGroupFragment;
import com.jallarel.app.view.group.LoyaltyBoxFragment;
import com.jallarel.app.view.group.MarketingCreditHistory;
import com.jallarel.app.view.group.PopupView;
import com.jallarel.app.view.group.catalog.SearchFragment;
import com.jallarel.app.view.group.catalog.actionFragments.SaleRunFragment;
import com.jallarel.app.view.group.catalog.actionFragments.ShareDescriptionFragment;
import com.jallarel.app.view.group.catalog.shareBottomSheets.InstaTelegramOtherShareSheet;
import com.jallarel.app.view.group.catalog.shareBottomSheets.SelectImageToShare;
import com.jallarel.app.view.group.catalog.shareBottomSheets.ShareAllBottomSheet;
import com.jallarel.app.view.group.dialogFragments.RateGroupDialog;
import com.jallarel.app.view.group.growthTools.PromotionScore;
import com.jallarel.app.view.group.growthTools.SaleAndOrders;
import com.jallarel.app.view.helpline.HelplineFragment;
import com.jallarel.app.view.helpline.LogIssueFragment;
import com.jallarel.app.view.helpline.LoggedIssuesFragment;
import com.jallarel.app.view.login.LoginFragment;
import com.jallarel.app.view.login.intro.IntroFragment;
import com.jallarel.app.view.order.OrderDetailsFragment;
import com.jallarel.app.view.order.OrderFragment;
import com.jallarel.app.view.profile.ProfileFragment;
import com.jallarel.app.view.social.ReSellerNotification;

public final class MainFragmentInjectorFactory implements InjectorFactory {
  /**
   * Handed to every returned injector, so the chosen one reads from this shared graph.
   */
  public final AppComponentImpl component;

  /**
   * Fixed per instance; one factory serves one target class.
   */
  public final int injectorIndex;

  public MainFragmentInjectorFactory(AppComponentImpl component, int i) {
    this.injectorIndex = i;
    this.component = component;
  }

  @Override
  public ViewModelComponent createInjector(Object obj) {
    // The cast comes first, so a mismatched object throws ClassCastException and null throws
    // NullPointerException before any injector is made.
    switch (this.injectorIndex) {
      case 0:
        Objects.requireNonNull((HelplineFragment) obj);
        // ViewModelComponent3 uses the two-argument constructor for ids 3 through 10. From
        // RateGroupDialog at index 20, a third argument false selects another overload for ids 11
        // to 16.
        return new ViewModelComponent3(this.component, 3);
      case 1:
        Objects.requireNonNull((HistoryFragment) obj);
        // ViewModelComponent2 ids here run 25 to 29, and each passes the int 0 as the third
        // argument.
        return new ViewModelComponent2(this.component, 25, 0);
      case 2:
        Objects.requireNonNull((HomeFragment) obj);
        return new ViewModelComponent2(this.component, 26, 0);
      case 3:
        Objects.requireNonNull((InstaTelegramOtherShareSheet) obj);
        return new ViewModelComponent2(this.component, 27, 0);
      case 4:
        Objects.requireNonNull((IntroFragment) obj);
        return new ViewModelComponent2(this.component, 28, 0);
      case 5:
        Objects.requireNonNull((JoinNewGroupFragment) obj);
        return new ViewModelComponent3(this.component, 4);
      case 6:
        Objects.requireNonNull((LogIssueFragment) obj);
        return new ViewModelComponent3(this.component, 5);
      case 7:
        Objects.requireNonNull((LoggedIssuesFragment) obj);
        return new ViewModelComponent3(this.component, 6);
      case 8:
        Objects.requireNonNull((LoginFragment) obj);
        return new ViewModelComponent2(this.component, 29, 0);
      case 9:
        Objects.requireNonNull((LoyaltyBoxFragment) obj);
        // ViewModelFactoryComponent ids count up from 0 to 8 in index order across indexes 9 to
        // 28, skipping indexes served by other classes; for example, index 17 ProfileFragment gets
        // id 5.
        return new ViewModelFactoryComponent(this.component, 0);
      case 10:
        Objects.requireNonNull((MainActivity) obj);
        return new ViewModelFactoryComponent(this.component, 1);
      case 11:
        Objects.requireNonNull((MarketingCreditHistory) obj);
        return new ViewModelComponent3(this.component, 7);
      case 12:
        Objects.requireNonNull((NotificationActionReceiver) obj);
        // This injector takes only the component and no id.
        return new ObjectDelegate(this.component);
      case 13:
        Objects.requireNonNull((OrderDetailsFragment) obj);
        return new ViewModelFactoryComponent(this.component, 2);
      case 14:
        Objects.requireNonNull((OrderFragment) obj);
        return new ViewModelFactoryComponent(this.component, 3);
      case 15:
        Objects.requireNonNull((PaymentFragment) obj);
        return new ViewModelFactoryComponent(this.component, 4);
      case 16:
        Objects.requireNonNull((PopupView) obj);
        return new ViewModelComponent3(this.component, 8);
      case 17:
        Objects.requireNonNull((ProfileFragment) obj);
        return new ViewModelFactoryComponent(this.component, 5);
      case 18:
        Objects.requireNonNull((PromotionScore) obj);
        return new ViewModelComponent3(this.component, 9);
      case 19:
        Objects.requireNonNull((PurchaseCoinsFragment) obj);
        return new ViewModelComponent3(this.component, 10);
      case 20:
        Objects.requireNonNull((RateGroupDialog) obj);
        return new ViewModelComponent3(this.component, 11, false);
      case 21:
        Objects.requireNonNull((ReSellerNotification) obj);
        return new ViewModelFactoryComponent(this.component, 6);
      case 22:
        Objects.requireNonNull((ResellMeFirebaseMessagingService) obj);
        // Id 1 is not 0, so ServiceMembersInjector.injectMembers takes its default branch and
        // injects this messaging service; id 0 would cast the object to CatalogUpdateWorker and
        // fail.
        return new ServiceMembersInjector(this.component, 1);
      case 23:
        Objects.requireNonNull((RunPromotionFragment) obj);
        return new ViewModelComponent3(this.component, 12, false);
      case 24:
        Objects.requireNonNull((SaleAndOrders) obj);
        return new ViewModelComponent3(this.component, 13, false);
      case 25:
        Objects.requireNonNull((SaleRunFragment) obj);
        return new ViewModelComponent3(this.component, 14, false);
      case 26:
        Objects.requireNonNull((SearchFragment) obj);
        return new ViewModelComponent3(this.component, 15, false);
      case 27:
        Objects.requireNonNull((SelectImageToShare) obj);
        return new ViewModelFactoryComponent(this.component, 7);
      case 28:
        Objects.requireNonNull((ShareAllBottomSheet) obj);
        return new ViewModelFactoryComponent(this.component, 8);
      // Index 29 and every unlisted index, negative or above 29, expect a
      // ShareDescriptionFragment.
      default:
        Objects.requireNonNull((ShareDescriptionFragment) obj);
        return new ViewModelComponent3(this.component, 16, false);
    }
  }
}
