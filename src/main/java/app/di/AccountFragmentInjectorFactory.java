/*
 * Picks, from an index fixed when the factory is built, the injector for one screen or dialog
 * class. createInjector switches on that index, casts the argument to the class that index serves
 * and rejects null through Objects.requireNonNull. It then returns a new
 * ViewModelFactoryComponent, ViewModelComponent3 or FragmentMembersInjector built from the shared
 * AppComponentImpl and a numeric id. Nothing is cached, so each call allocates a new injector.
 */
package app.di;

import java.util.Objects;

import injection.InjectorFactory;
import injection.ViewModelComponent;

import com.jallarel.app.view.SplashFragment;
import com.jallarel.app.view.account.dialogFragments.TransferToBankDialog;
import com.jallarel.app.view.account.dialogFragments.UpdateBankAccountDetails;
import com.jallarel.app.view.account.dialogFragments.UpdateCODDetails;
import com.jallarel.app.view.account.dialogFragments.UpdateUPIPaymentOption;
import com.jallarel.app.view.account.supercoins.SuperCoinFragment;
import com.jallarel.app.view.cart.ShoppingCartFragment;
import com.jallarel.app.view.cart.UploadScreenshotFragment;
import com.jallarel.app.view.chat.SingleChatFragment;
import com.jallarel.app.view.collectionUpload.ZoomImageFragment;
import com.jallarel.app.view.group.catalog.actionFragments.UpdateMarginFragment;
import com.jallarel.app.view.group.catalog.actionFragments.UpdatePriceFragment;
import com.jallarel.app.view.group.catalog.actionFragments.UpdateSizeFragment;
import com.jallarel.app.view.group.growthTools.UserAbuses;
import com.jallarel.app.view.helpline.TipsDetailsFragment;
import com.jallarel.app.view.helpline.TipsFragment;
import com.jallarel.app.view.helpline.VideoTutorialFragment;
import com.jallarel.app.view.login.SignUpFragment;
import com.jallarel.app.view.order.TrackingView;
import com.jallarel.app.view.order.VerifyPaymentScreenshot;
import com.jallarel.app.view.profile.UserAccountFragment;
import com.jallarel.app.view.social.SocialFragment;
import com.jallarel.app.view.social.VideoExploreFragment;
import com.jallarel.app.view.user.SharedCatalogsFragment;

public final class AccountFragmentInjectorFactory implements InjectorFactory {
  /**
   * Shared graph passed unchanged into every injector this factory creates.
   */
  public final AppComponentImpl component;

  /**
   * Fixed for the life of the instance, so one factory serves one target class.
   */
  public final int injectorIndex;

  public AccountFragmentInjectorFactory(AppComponentImpl component, int i) {
    this.injectorIndex = i;
    this.component = component;
  }

  @Override
  public ViewModelComponent createInjector(Object obj) {
    // The cast runs before requireNonNull, so an object of the wrong class throws
    // ClassCastException and null throws NullPointerException; either way no injector is built.
    switch (this.injectorIndex) {
      case 0:
        Objects.requireNonNull((SharedCatalogsFragment) obj);
        // Cases 0 and 1 use the two-argument constructor, while later cases pass a third literal
        // whose type, false or 0, selects a different constructor overload.
        return new ViewModelFactoryComponent(this.component, 9);
      case 1:
        Objects.requireNonNull((ShoppingCartFragment) obj);
        return new ViewModelFactoryComponent(this.component, 10);
      case 2:
        Objects.requireNonNull((SignUpFragment) obj);
        return new ViewModelFactoryComponent(this.component, 11, false);
      case 3:
        Objects.requireNonNull((SingleChatFragment) obj);
        return new ViewModelFactoryComponent(this.component, 12, false);
      case 4:
        Objects.requireNonNull((SocialFragment) obj);
        return new ViewModelFactoryComponent(this.component, 13, false);
      case 5:
        Objects.requireNonNull((SplashFragment) obj);
        return new ViewModelFactoryComponent(this.component, 14, false);
      case 6:
        Objects.requireNonNull((SuperCoinFragment) obj);
        // From index 6, ViewModelComponent3 ids rise by one per index, 17 at index 6 up to 27 at
        // index 16.
        return new ViewModelComponent3(this.component, 17, false);
      case 7:
        Objects.requireNonNull((TipsDetailsFragment) obj);
        return new ViewModelComponent3(this.component, 18, false);
      case 8:
        Objects.requireNonNull((TipsFragment) obj);
        return new ViewModelComponent3(this.component, 19, false);
      case 9:
        Objects.requireNonNull((TrackingView) obj);
        return new ViewModelComponent3(this.component, 20, false);
      case 10:
        Objects.requireNonNull((TransferToBankDialog) obj);
        return new ViewModelComponent3(this.component, 21, false);
      case 11:
        Objects.requireNonNull((UpdateBankAccountDetails) obj);
        return new ViewModelComponent3(this.component, 22, 0);
      case 12:
        Objects.requireNonNull((UpdateCODDetails) obj);
        return new ViewModelComponent3(this.component, 23, 0);
      case 13:
        Objects.requireNonNull((UpdateMarginFragment) obj);
        return new ViewModelComponent3(this.component, 24, 0);
      case 14:
        Objects.requireNonNull((UpdatePriceFragment) obj);
        return new ViewModelComponent3(this.component, 25, 0);
      case 15:
        Objects.requireNonNull((UpdateSizeFragment) obj);
        return new ViewModelComponent3(this.component, 26, 0);
      case 16:
        Objects.requireNonNull((UpdateUPIPaymentOption) obj);
        return new ViewModelComponent3(this.component, 27, 0);
      case 17:
        Objects.requireNonNull((UploadScreenshotFragment) obj);
        // Index and id do not move together here: UploadScreenshotFragment at index 17 takes
        // ViewModelFactoryComponent id 15, the next after 14 at index 5.
        return new ViewModelFactoryComponent(this.component, 15, false);
      case 18:
        Objects.requireNonNull((UserAbuses) obj);
        return new ViewModelComponent3(this.component, 28, 0);
      case 19:
        Objects.requireNonNull((UserAccountFragment) obj);
        return new ViewModelFactoryComponent(this.component, 16, false);
      case 20:
        Objects.requireNonNull((VerifyPaymentScreenshot) obj);
        return new ViewModelComponent3(this.component, 29, 0);
      case 21:
        Objects.requireNonNull((VideoExploreFragment) obj);
        // Index 21 and the default return a FragmentMembersInjector, told apart by ids 0 and 1.
        return new FragmentMembersInjector(this.component, 0);
      case 22:
        Objects.requireNonNull((VideoTutorialFragment) obj);
        return new ViewModelFactoryComponent(this.component, 17, false);
      // Any index outside 0–22, negative included, lands here and expects a ZoomImageFragment.
      default:
        Objects.requireNonNull((ZoomImageFragment) obj);
        return new FragmentMembersInjector(this.component, 1);
    }
  }
}
