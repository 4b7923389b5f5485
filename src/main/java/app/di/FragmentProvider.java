/*
 * Maps an index to a newly constructed injector factory by switching on the index held in
 * InjectorFactoryProvider. Most cases pass the shared component plus a per-class number to one of
 * four factory classes, while a few build a FragmentInjectorFactory from a number alone. No result
 * is cached, so each get() call allocates a new factory.
 */
package app.di;

import injection.InjectorFactory;

/**
 * Gives AppComponentImpl's map the injector factory of the class that it pairs with this
 * provider's index.
 */
public final class FragmentProvider extends InjectorFactoryProvider {
  /**
   * Stores the component and index through the superclass. Neither is validated, and get() later
   * trusts the index to select a case.
   */
  public FragmentProvider(AppComponentImpl component, int index) {
    super(component, index);
  }

  @Override
  public InjectorFactory get() {
    // Cases cover 0-28; index 29, negative values and anything above fall to the default branch.
    switch (index) {
      case 0:
        // UpdateMarginFragment
        return new AccountFragmentInjectorFactory(component, 13);
      case 1:
        // SaleRunFragment
        return new MainFragmentInjectorFactory(component, 25);
      case 2:
        // EditTitleFragment
        return new CatalogFragmentInjectorFactory(component, 10);
      case 3:
        // EditDescFragment
        return new CatalogFragmentInjectorFactory(component, 7);
      case 4:
        // ChatThreadFragment
        return new CollectionFragmentInjectorFactory(component, 18);
      case 5:
        // AddToGroupFragment
        return new CollectionFragmentInjectorFactory(component, 3);
      case 6:
        // CatalogDetailsFragment
        return new CollectionFragmentInjectorFactory(component, 13);
      case 7:
        // SplashFragment
        return new AccountFragmentInjectorFactory(component, 5);
      case 8:
        // CatalogDetailsFragmentNonLoggedIn
        return new CollectionFragmentInjectorFactory(component, 14);
      case 9:
        // AddToCartFragment
        return new CollectionFragmentInjectorFactory(component, 2);
      case 10:
        // SocialFragment
        return new AccountFragmentInjectorFactory(component, 4);
      case 11:
        // ShoppingCartFragment
        return new AccountFragmentInjectorFactory(component, 1);
      case 12:
        // OrderFragment
        return new MainFragmentInjectorFactory(component, 14);
      // Cases 13 to 16 receive no component from this provider, and only the numbers 0, 2, 6 or 7
      // distinguish the FragmentInjectorFactory objects they build.
      case 13:
        // CheckGroupBuyingOffer
        return new FragmentInjectorFactory(0);
      case 14:
        // IntroViewPagerFragment
        return new FragmentInjectorFactory(2);
      case 15:
        // IntroScreenFragment
        return new FragmentInjectorFactory(6);
      case 16:
        // SmallIntroScreenContentFragment
        return new FragmentInjectorFactory(7);
      case 17:
        // ChangeSizeQuantityFragment
        return new CollectionFragmentInjectorFactory(component, 16);
      // Example: index 18 yields new MainFragmentInjectorFactory(component, 8). The number is
      // meaningful only together with the factory class.
      case 18:
        // LoginFragment
        return new MainFragmentInjectorFactory(component, 8);
      case 19:
        // ShareDescriptionFragment
        return new MainFragmentInjectorFactory(component, 29);
      case 20:
        // UpdateSizeFragment
        return new AccountFragmentInjectorFactory(component, 15);
      case 21:
        // CatalogChangeSizeQuantityFragment
        return new CollectionFragmentInjectorFactory(component, 12);
      case 22:
        // UpdatePriceFragment
        return new AccountFragmentInjectorFactory(component, 14);
      case 23:
        // AddAddressFragment
        return new CollectionFragmentInjectorFactory(component, 1);
      case 24:
        // PaymentFragment
        return new MainFragmentInjectorFactory(component, 15);
      case 25:
        // UploadScreenshotFragment
        return new AccountFragmentInjectorFactory(component, 17);
      case 26:
        // VerifyPaymentScreenshot
        return new AccountFragmentInjectorFactory(component, 20);
      // Numbers repeat across factory classes: 4 is used here for CatalogFragmentInjectorFactory
      // and at case 10 for AccountFragmentInjectorFactory. Any change must therefore keep the
      // class and number paired.
      case 27:
        // CreditVoucherDialog
        return new CatalogFragmentInjectorFactory(component, 4);
      case 28:
        // ProfileFragment
        return new MainFragmentInjectorFactory(component, 17);
      // This is the fallback for every index outside 0-28, so a stray index returns this factory
      // instead of throwing.
      default:
        // HomeFragment
        return new MainFragmentInjectorFactory(component, 2);
    }
  }
}
