/*
 * Maps a fixed index to the injector for one class. The index is stored at construction, and each
 * createInjector call checks the argument's type, then returns a new FragmentInjector,
 * ViewModelComponent2 or ServiceMembersInjector. Each injector is built on the shared app
 * component with that class's own number. The factory holds no other state, so one instance always
 * yields the same kind of injector for the same target, and a caller must create it with the index
 * of the class it will inject.
 */
package app.di;

import java.util.Objects;

import injection.InjectorFactory;
import injection.ViewModelComponent;

import com.jallarel.app.utils.CatalogUpdateWorker;
import com.jallarel.app.view.account.AccountFragment;
import com.jallarel.app.view.account.BankTransferHistoryFragment;
import com.jallarel.app.view.account.coins.CampaignHistoryFragment;
import com.jallarel.app.view.account.coins.CoinsFragment;
import com.jallarel.app.view.account.coins.CoinsHistoryFragment;
import com.jallarel.app.view.base.BaseFragment;
import com.jallarel.app.view.cart.AddToCartFragment;
import com.jallarel.app.view.cart.CODPaymentFragment;
import com.jallarel.app.view.cart.address.AddAddressFragment;
import com.jallarel.app.view.chat.ChatFragment;
import com.jallarel.app.view.chat.ChatThreadFragment;
import com.jallarel.app.view.chat.screen.ConversationListFragment;
import com.jallarel.app.view.collectionUpload.ChangeSizeQuantityFragment;
import com.jallarel.app.view.collectionUpload.CollectionNewStepFragment;
import com.jallarel.app.view.collectionUpload.CollectionStep1Fragment;
import com.jallarel.app.view.collectionUpload.CollectionStep2BFragment;
import com.jallarel.app.view.collectionUpload.CollectionStep2Fragment;
import com.jallarel.app.view.collectionUpload.CollectionStep3Fragment;
import com.jallarel.app.view.collectionUpload.CollectionStep4Fragment;
import com.jallarel.app.view.group.BannerFragment;
import com.jallarel.app.view.group.CommonSearchFragment;
import com.jallarel.app.view.group.catalog.CatalogDetailsFragment;
import com.jallarel.app.view.group.catalog.actionFragments.AddToGroupFragment;
import com.jallarel.app.view.group.catalog.actionFragments.CatalogChangeSizeQuantityFragment;
import com.jallarel.app.view.group.growthTools.AnalyticsTools;
import com.jallarel.app.view.nonloggedin.CatalogDetailsFragmentNonLoggedIn;
import com.jallarel.app.view.profile.CashBackFragment;
import com.jallarel.app.view.social.BannerOffersFragment;
import com.jallarel.app.view.social.CommentsAndReviewsFragment;

/**
 * The injector factory of the first thirty injectable classes in name order, from AccountFragment
 * to ConversationListFragment. As in the other factories, the index fixed at construction selects
 * one target type; the view model component takes ids 0–13, FragmentInjector 0–14, and the
 * catalog update worker is filled by ServiceMembersInjector 0.
 */
public final class CollectionFragmentInjectorFactory implements InjectorFactory {
  /**
   * Passed to every injector this factory returns and, being final, never replaced.
   */
  public final AppComponentImpl component;

  /**
   * Set once. Each value from 0 to 28 selects one named class in the switch below.
   */
  public final int injectorIndex;

  public CollectionFragmentInjectorFactory(AppComponentImpl component, int i) {
    this.injectorIndex = i;
    this.component = component;
  }

  /**
   * Each case first casts `obj` to its class, so a wrong type throws ClassCastException, and
   * requireNonNull throws NullPointerException on null. Only after both checks pass is a new
   * injector built, so a bad argument never gets one.
   */
  @Override
  public ViewModelComponent createInjector(Object obj) {
    // Index 29 and any out-of-range value fall to ConversationListFragment.
    switch (this.injectorIndex) {
      // The second argument selects the target inside the returned injector. It follows neither
      // the case number nor a shared count, since FragmentInjector and ViewModelComponent2 each
      // number their own targets from 0.
      case 0:
        Objects.requireNonNull((AccountFragment) obj);
        return new FragmentInjector(this.component, 0, false);
      case 1:
        Objects.requireNonNull((AddAddressFragment) obj);
        // The two injector kinds alternate with no pattern in case order, so the kind is set per
        // class. For example, case 1 uses ViewModelComponent2 0 while case 3 uses FragmentInjector
        // 1.
        return new ViewModelComponent2(this.component, 0, false);
      case 2:
        Objects.requireNonNull((AddToCartFragment) obj);
        return new ViewModelComponent2(this.component, 1, false);
      case 3:
        Objects.requireNonNull((AddToGroupFragment) obj);
        return new FragmentInjector(this.component, 1, false);
      case 4:
        Objects.requireNonNull((AnalyticsTools) obj);
        return new FragmentInjector(this.component, 2, false);
      case 5:
        Objects.requireNonNull((BankTransferHistoryFragment) obj);
        return new ViewModelComponent2(this.component, 2, false);
      case 6:
        Objects.requireNonNull((BannerFragment) obj);
        return new FragmentInjector(this.component, 3, false);
      case 7:
        Objects.requireNonNull((BannerOffersFragment) obj);
        return new ViewModelComponent2(this.component, 3, false);
      case 8:
        Objects.requireNonNull((BaseFragment) obj);
        return new FragmentInjector(this.component, 4, false);
      case 9:
        Objects.requireNonNull((CODPaymentFragment) obj);
        return new ViewModelComponent2(this.component, 4, false);
      case 10:
        Objects.requireNonNull((CampaignHistoryFragment) obj);
        return new FragmentInjector(this.component, 5, false);
      case 11:
        Objects.requireNonNull((CashBackFragment) obj);
        return new ViewModelComponent2(this.component, 5, false);
      case 12:
        Objects.requireNonNull((CatalogChangeSizeQuantityFragment) obj);
        return new FragmentInjector(this.component, 6, false);
      // The numbering breaks case order here: CatalogDetailsFragment takes 7 while case 14 takes
      // 6. A number therefore cannot be inferred from neighbouring cases, and each pair must stay
      // as written.
      case 13:
        Objects.requireNonNull((CatalogDetailsFragment) obj);
        return new ViewModelComponent2(this.component, 7, false);
      case 14:
        Objects.requireNonNull((CatalogDetailsFragmentNonLoggedIn) obj);
        return new ViewModelComponent2(this.component, 6, false);
      case 15:
        Objects.requireNonNull((CatalogUpdateWorker) obj);
        // The worker gets a ServiceMembersInjector, the one case built without the trailing false
        // argument.
        return new ServiceMembersInjector(this.component, 0);
      case 16:
        Objects.requireNonNull((ChangeSizeQuantityFragment) obj);
        return new FragmentInjector(this.component, 7, false);
      case 17:
        Objects.requireNonNull((ChatFragment) obj);
        return new ViewModelComponent2(this.component, 8, false);
      // ChatThreadFragment takes 11, leaving 9 and 10 to cases 21 and 24 below.
      case 18:
        Objects.requireNonNull((ChatThreadFragment) obj);
        return new ViewModelComponent2(this.component, 11, false);
      case 19:
        Objects.requireNonNull((CoinsFragment) obj);
        return new FragmentInjector(this.component, 8, false);
      case 20:
        Objects.requireNonNull((CoinsHistoryFragment) obj);
        return new FragmentInjector(this.component, 9, false);
      case 21:
        Objects.requireNonNull((CollectionNewStepFragment) obj);
        return new ViewModelComponent2(this.component, 9, false);
      case 22:
        Objects.requireNonNull((CollectionStep1Fragment) obj);
        return new FragmentInjector(this.component, 10, false);
      case 23:
        Objects.requireNonNull((CollectionStep2BFragment) obj);
        return new FragmentInjector(this.component, 11, false);
      case 24:
        Objects.requireNonNull((CollectionStep2Fragment) obj);
        return new ViewModelComponent2(this.component, 10, false);
      case 25:
        Objects.requireNonNull((CollectionStep3Fragment) obj);
        return new FragmentInjector(this.component, 12, false);
      case 26:
        Objects.requireNonNull((CollectionStep4Fragment) obj);
        return new FragmentInjector(this.component, 13, false);
      case 27:
        Objects.requireNonNull((CommentsAndReviewsFragment) obj);
        return new ViewModelComponent2(this.component, 12, false);
      case 28:
        Objects.requireNonNull((CommonSearchFragment) obj);
        return new ViewModelComponent2(this.component, 13, false);
      // A stray index fails only through the cast. For example, a factory built with 40 and given
      // an AccountFragment throws ClassCastException here, while one given a
      // ConversationListFragment returns FragmentInjector 14.
      default:
        Objects.requireNonNull((ConversationListFragment) obj);
        return new FragmentInjector(this.component, 14, false);
    }
  }
}
