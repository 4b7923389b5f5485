/*
 * Hands out a new injector factory for the index it was built with. get() switches on that index
 * and constructs one of four factory classes with a per-class number, passing the shared component
 * to all of them except FragmentInjectorFactory. Nothing is cached, so repeated get() calls on one
 * provider return distinct objects.
 */
package app.di;

import injection.InjectorFactory;

/**
 * Gives AppComponentImpl's map the injector factory of the class that it pairs with this
 * provider's index.
 */
public final class WorkerProvider extends InjectorFactoryProvider {
  /**
   * The index passes unchecked to the superclass, and get() relies on it matching a case or
   * accepts the default.
   */
  public WorkerProvider(AppComponentImpl component, int index) {
    super(component, index);
  }

  @Override
  public InjectorFactory get() {
    // Indexes 0-28 have cases; 29, negatives and larger values take the default branch.
    switch (index) {
      case 0:
        // FetchGroupDataWorker
        return new CatalogFragmentInjectorFactory(component, 16);
      case 1:
        // ResellMeFirebaseMessagingService
        return new MainFragmentInjectorFactory(component, 22);
      // Number 19 also appears at case 4 for MainFragmentInjectorFactory, so only the factory
      // class, not the number alone, keeps the two apart.
      case 2:
        // CoinsFragment
        return new CollectionFragmentInjectorFactory(component, 19);
      case 3:
        // CoinsHistoryFragment
        return new CollectionFragmentInjectorFactory(component, 20);
      case 4:
        // PurchaseCoinsFragment
        return new MainFragmentInjectorFactory(component, 19);
      case 5:
        // RunPromotionFragment
        return new MainFragmentInjectorFactory(component, 23);
      // Cases 6, 12 and 13 build FragmentInjectorFactory from the numbers 4, 3 or 8 alone, with no
      // component.
      case 6:
        // RedeemCoinsFragment
        return new FragmentInjectorFactory(4);
      case 7:
        // CampaignHistoryFragment
        return new CollectionFragmentInjectorFactory(component, 10);
      case 8:
        // ChatFragment
        return new CollectionFragmentInjectorFactory(component, 17);
      case 9:
        // SingleChatFragment
        return new AccountFragmentInjectorFactory(component, 3);
      case 10:
        // ConversationListFragment
        return new CollectionFragmentInjectorFactory(component, 29);
      case 11:
        // BaseFragment
        return new CollectionFragmentInjectorFactory(component, 8);
      case 12:
        // ProductSliderFragment
        return new FragmentInjectorFactory(3);
      case 13:
        // ZoomedProductFragment
        return new FragmentInjectorFactory(8);
      // Example: index 14 yields new MainFragmentInjectorFactory(component, 0), and the class and
      // number are read together to pick the target.
      case 14:
        // HelplineFragment
        return new MainFragmentInjectorFactory(component, 0);
      case 15:
        // TipsFragment
        return new AccountFragmentInjectorFactory(component, 8);
      case 16:
        // FragmentLegalDetails
        return new CatalogFragmentInjectorFactory(component, 20);
      case 17:
        // TipsDetailsFragment
        return new AccountFragmentInjectorFactory(component, 7);
      case 18:
        // AnalyticsTools
        return new CollectionFragmentInjectorFactory(component, 4);
      case 19:
        // GroupEngagementFragment
        return new CatalogFragmentInjectorFactory(component, 22);
      case 20:
        // PromotionScore
        return new MainFragmentInjectorFactory(component, 18);
      case 21:
        // CashBackFragment
        return new CollectionFragmentInjectorFactory(component, 11);
      case 22:
        // SaleAndOrders
        return new MainFragmentInjectorFactory(component, 24);
      case 23:
        // UserAbuses
        return new AccountFragmentInjectorFactory(component, 18);
      case 24:
        // SuperCoinFragment
        return new AccountFragmentInjectorFactory(component, 6);
      case 25:
        // LogIssueFragment
        return new MainFragmentInjectorFactory(component, 6);
      case 26:
        // TrackingView
        return new AccountFragmentInjectorFactory(component, 9);
      case 27:
        // FacebookShareBottomSheet
        return new CatalogFragmentInjectorFactory(component, 15);
      case 28:
        // ShareAllBottomSheet
        return new MainFragmentInjectorFactory(component, 28);
      // This is the fallback for every index outside 0-28, so an unexpected index returns this
      // factory rather than raising an error.
      default:
        // FacebookPagesShare
        return new CatalogFragmentInjectorFactory(component, 14);
    }
  }
}
