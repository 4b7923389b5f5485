/*
 * Returns a fresh injector factory for the index given at construction, switching on it to choose
 * one of four factory classes and a number within that class. Each get() call constructs a new
 * object. The provider keeps only the component and index held by its superclass.
 */
package app.di;

import injection.InjectorFactory;

/**
 * Gives AppComponentImpl's map the injector factory of the class that it pairs with this
 * provider's index.
 */
public final class ScreenProvider extends InjectorFactoryProvider {
  /**
   * The index is not checked here; values with no case are handled by the default in get().
   */
  public ScreenProvider(AppComponentImpl component, int index) {
    super(component, index);
  }

  @Override
  public InjectorFactory get() {
    // The cases are 0-28 and 30, with no case 29. Index 29, like any negative index or one above
    // 30, therefore returns the default CreateNewGroupFragment factory.
    switch (index) {
      case 0:
        // SelectImageToShare
        return new MainFragmentInjectorFactory(component, 27);
      case 1:
        // FacebookPageCreate
        return new CatalogFragmentInjectorFactory(component, 13);
      case 2:
        // LoggedIssuesFragment
        return new MainFragmentInjectorFactory(component, 7);
      case 3:
        // SharedCatalogsFragment
        return new AccountFragmentInjectorFactory(component, 0);
      case 4:
        // GrowGroupFragment
        return new CatalogFragmentInjectorFactory(component, 29);
      case 5:
        // GroupFragmentNonLoggedIn
        return new CatalogFragmentInjectorFactory(component, 23);
      // Number 0 recurs across classes: it is used here for CatalogFragmentInjectorFactory and at
      // case 3 for AccountFragmentInjectorFactory. The class and number together pick the target.
      case 6:
        // CouponPurchaseFragment
        return new CatalogFragmentInjectorFactory(component, 0);
      case 7:
        // PopupView
        return new MainFragmentInjectorFactory(component, 16);
      case 8:
        // DealershipDetailsFragment
        return new CatalogFragmentInjectorFactory(component, 5);
      case 9:
        // LoyaltyBoxFragment
        return new MainFragmentInjectorFactory(component, 9);
      case 10:
        // VideoExploreFragment
        return new AccountFragmentInjectorFactory(component, 21);
      case 11:
        // DealershipHistoryFragment
        return new CatalogFragmentInjectorFactory(component, 6);
      case 12:
        // IntroFragment
        return new MainFragmentInjectorFactory(component, 4);
      // Cases 13 and 25 construct FragmentInjectorFactory from a number alone, without passing
      // this provider's component.
      case 13:
        // IntroPageFragment
        return new FragmentInjectorFactory(1);
      case 14:
        // BannerFragment
        return new CollectionFragmentInjectorFactory(component, 6);
      case 15:
        // CODPaymentFragment
        return new CollectionFragmentInjectorFactory(component, 9);
      case 16:
        // ReSellerNotification
        return new MainFragmentInjectorFactory(component, 21);
      case 17:
        // GroupPolicyFragment
        return new CatalogFragmentInjectorFactory(component, 28);
      case 18:
        // SignUpFragment
        return new AccountFragmentInjectorFactory(component, 2);
      case 19:
        // CommonSearchFragment
        return new CollectionFragmentInjectorFactory(component, 28);
      case 20:
        // BannerOffersFragment
        return new CollectionFragmentInjectorFactory(component, 7);
      case 21:
        // CouponsAvailableFragment
        return new CatalogFragmentInjectorFactory(component, 1);
      case 22:
        // FragmentFAQs
        return new CatalogFragmentInjectorFactory(component, 19);
      case 23:
        // SearchFragment
        return new MainFragmentInjectorFactory(component, 26);
      case 24:
        // VideoTutorialFragment
        return new AccountFragmentInjectorFactory(component, 22);
      case 25:
        // ResellerDetailsFragment
        return new FragmentInjectorFactory(5);
      case 26:
        // FollowedSellersFragment
        return new CatalogFragmentInjectorFactory(component, 18);
      case 27:
        // CouponsFromSellersFragment
        return new CatalogFragmentInjectorFactory(component, 2);
      case 28:
        // MarketingCreditHistory
        return new MainFragmentInjectorFactory(component, 11);
      // Example: index 30 gives new CatalogFragmentInjectorFactory(component, 30), whose number
      // matches its own index, while index 29 skips this case and reaches the default.
      case 30:
        // GroupOfferFilterFragment
        return new CatalogFragmentInjectorFactory(component, 30);
      // Reached for 29 and any other unlisted index, so a wrong index quietly yields this factory
      // rather than an error.
      default:
        // CreateNewGroupFragment
        return new CatalogFragmentInjectorFactory(component, 3);
    }
  }
}
