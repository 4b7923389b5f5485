/*
 * Maps an index to a newly built injector factory. get() switches on the index kept by the
 * superclass and constructs one of four factory classes, passing the shared component and a number
 * that belongs to that class, so the class and the number together decide which injection the
 * caller gets. Each get() call returns a new factory object, since nothing is cached here. The
 * provider holds no state beyond the component and index fixed at construction.
 */
package app.di;

import injection.InjectorFactory;

/**
 * Gives AppComponentImpl's map the injector factory of the class that it pairs with this
 * provider's index.
 */
public final class ComponentProvider extends InjectorFactoryProvider {
  /**
   * Both arguments go straight to InjectorFactoryProvider, which keeps them as final fields that
   * get() reads. The index is not range-checked here.
   */
  public ComponentProvider(AppComponentImpl component, int index) {
    super(component, index);
  }

  @Override
  public InjectorFactory get() {
    // Indexes 0 through 28 each have a case. Any other value, including a negative one or 29 and
    // above, falls to the default branch.
    switch (index) {
      case 0:
        // JoinNewGroupFragment
        return new MainFragmentInjectorFactory(component, 5);
      case 1:
        // GroupFragment
        return new CatalogFragmentInjectorFactory(component, 24);
      case 2:
        // GroupInfoFragment
        return new CatalogFragmentInjectorFactory(component, 25);
      case 3:
        // GroupMemberFragment
        return new CatalogFragmentInjectorFactory(component, 27);
      case 4:
        // NotificationActionReceiver
        return new MainFragmentInjectorFactory(component, 12);
      case 5:
        // GroupInviteFragment
        return new CatalogFragmentInjectorFactory(component, 26);
      case 6:
        // EditGroupInfoFragment
        return new CatalogFragmentInjectorFactory(component, 9);
      case 7:
        // EditGroupInfoDialog
        return new CatalogFragmentInjectorFactory(component, 8);
      case 8:
        // RateGroupDialog
        return new MainFragmentInjectorFactory(component, 20);
      case 9:
        // GroupCommunicationFragment
        return new CatalogFragmentInjectorFactory(component, 21);
      case 10:
        // FirstOrderOfferDialog
        return new CatalogFragmentInjectorFactory(component, 17);
      case 11:
        // AccountFragment
        return new CollectionFragmentInjectorFactory(component, 0);
      // Example: index 12 yields new AccountFragmentInjectorFactory(component, 16), so a caller
      // holding index 12 gets that factory's number-16 injection.
      case 12:
        // UpdateUPIPaymentOption
        return new AccountFragmentInjectorFactory(component, 16);
      case 13:
        // UpdateCODDetails
        return new AccountFragmentInjectorFactory(component, 12);
      case 14:
        // UpdateBankAccountDetails
        return new AccountFragmentInjectorFactory(component, 11);
      case 15:
        // CatalogUpdateWorker
        return new CollectionFragmentInjectorFactory(component, 15);
      case 16:
        // HistoryFragment
        return new MainFragmentInjectorFactory(component, 1);
      // Numbers are per factory class, so the same number recurs across classes. Number 27 appears
      // at case 3 for CatalogFragmentInjectorFactory and here for
      // CollectionFragmentInjectorFactory, so changing a case means matching both the class and
      // the number.
      case 17:
        // CommentsAndReviewsFragment
        return new CollectionFragmentInjectorFactory(component, 27);
      case 18:
        // UserAccountFragment
        return new AccountFragmentInjectorFactory(component, 19);
      case 19:
        // BankTransferHistoryFragment
        return new CollectionFragmentInjectorFactory(component, 5);
      case 20:
        // TransferToBankDialog
        return new AccountFragmentInjectorFactory(component, 10);
      case 21:
        // CollectionStep1Fragment
        return new CollectionFragmentInjectorFactory(component, 22);
      case 22:
        // CollectionNewStepFragment
        return new CollectionFragmentInjectorFactory(component, 21);
      case 23:
        // CollectionStep2Fragment
        return new CollectionFragmentInjectorFactory(component, 24);
      case 24:
        // CollectionStep3Fragment
        return new CollectionFragmentInjectorFactory(component, 25);
      case 25:
        // ZoomImageFragment
        return new AccountFragmentInjectorFactory(component, 23);
      case 26:
        // MainActivity
        return new MainFragmentInjectorFactory(component, 10);
      case 27:
        // OrderDetailsFragment
        return new MainFragmentInjectorFactory(component, 13);
      case 28:
        // CollectionStep2BFragment
        return new CollectionFragmentInjectorFactory(component, 23);
      // Reached for index 29 and for every value outside 0-28, so an unexpected index still
      // returns a factory rather than failing here.
      default:
        // CollectionStep4Fragment
        return new CollectionFragmentInjectorFactory(component, 26);
    }
  }
}
