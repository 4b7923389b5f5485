package app.di;

import injection.InjectorFactory;

/**
 * Gives AppComponentImpl's map the injector factory of the class that it pairs with this
 * provider's index.
 */
public final class ServiceProvider extends InjectorFactoryProvider {
  public ServiceProvider(AppComponentImpl component, int index) {
    super(component, index);
  }

  @Override
  public InjectorFactory get() {
    switch (index) {
      case 0:
        // FacebookGroupMarketplaceShareButton
        return new CatalogFragmentInjectorFactory(component, 12);
      case 1:
        // InstaTelegramOtherShareSheet
        return new MainFragmentInjectorFactory(component, 3);
      default:
        // EndlessVideoFeedFragment
        return new CatalogFragmentInjectorFactory(component, 11);
    }
  }
}
