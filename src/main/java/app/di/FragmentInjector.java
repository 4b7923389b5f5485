/*
 * Sets the view model factory field on one of thirty target classes, chosen by an id fixed at
 * construction. The constructor builds a ViewModelFactoryComponent for the component and id and
 * keeps only its provider. injectMembers then fetches one factory from that provider and casts the
 * target to the class the id selects before writing the field. Because the id never changes, one
 * instance serves a single target class, and callers must pass an object of that class.
 */
package app.di;

import app.callbacks.ViewModelMapFactory;
import injection.ViewModelComponent;
import javax.inject.Provider;
import com.jallarel.app.view.account.AccountFragment;
import com.jallarel.app.view.account.coins.CampaignHistoryFragment;
import com.jallarel.app.view.account.coins.CoinsFragment;
import com.jallarel.app.view.account.coins.CoinsHistoryFragment;
import com.jallarel.app.view.base.BaseFragment;
import com.jallarel.app.view.chat.screen.ConversationListFragment;
import com.jallarel.app.view.collectionUpload.ChangeSizeQuantityFragment;
import com.jallarel.app.view.collectionUpload.CollectionStep1Fragment;
import com.jallarel.app.view.collectionUpload.CollectionStep2BFragment;
import com.jallarel.app.view.collectionUpload.CollectionStep3Fragment;
import com.jallarel.app.view.collectionUpload.CollectionStep4Fragment;
import com.jallarel.app.view.group.BannerFragment;
import com.jallarel.app.view.group.CreateNewGroupFragment;
import com.jallarel.app.view.group.DealershipDetailsFragment;
import com.jallarel.app.view.group.EditGroupInfoFragment;
import com.jallarel.app.view.group.GroupCommunicationFragment;
import com.jallarel.app.view.group.GroupEngagementFragment;
import com.jallarel.app.view.group.GroupInfoFragment;
import com.jallarel.app.view.group.GroupInviteFragment;
import com.jallarel.app.view.group.catalog.actionFragments.AddToGroupFragment;
import com.jallarel.app.view.group.catalog.actionFragments.CatalogChangeSizeQuantityFragment;
import com.jallarel.app.view.group.catalog.actionFragments.EditDescFragment;
import com.jallarel.app.view.group.catalog.actionFragments.EditTitleFragment;
import com.jallarel.app.view.group.dialogFragments.CreditVoucherDialog;
import com.jallarel.app.view.group.dialogFragments.EditGroupInfoDialog;
import com.jallarel.app.view.group.dialogFragments.FirstOrderOfferDialog;
import com.jallarel.app.view.group.growthTools.AnalyticsTools;
import com.jallarel.app.view.helpline.FragmentFAQs;
import com.jallarel.app.view.helpline.FragmentLegalDetails;
import com.jallarel.app.view.profile.FollowedSellersFragment;

/**
 * Members injector of the thirty classes, ids 0-14 from CollectionFragmentInjectorFactory and 15-29
 * from CatalogFragmentInjectorFactory, whose injected members are view model factories. The
 * factory is the one of the ViewModelFactoryComponent graph.
 */
public final class FragmentInjector implements ViewModelComponent {
  /**
   * Picks both the switch case in injectMembers and the ViewModelFactoryComponent built in the
   * constructor, so the two stay tied to the same number.
   */
  public final int id;

  /**
   * Copied from a ViewModelFactoryComponent made in the constructor; that component object itself
   * is not kept.
   */
  public final Provider<ViewModelMapFactory> viewModelFactoryProvider;

  /** The third argument only tells the constructor forms apart. */
  public FragmentInjector(AppComponentImpl component, int id, boolean unused) {
    this.id = id;
    this.viewModelFactoryProvider = new ViewModelFactoryComponent(component, id).viewModelFactoryProvider;
  }

  public FragmentInjector(AppComponentImpl component, int id, int unused) {
    // Delegates with false and drops the int value, so both constructor forms give the same
    // instance state for the same component and id.
    this(component, id, false);
  }

  /** The cast checks that target is the type that id stands for. */
  @Override
  public void injectMembers(Object target) {
    // Fetched before the switch, so the provider is called once per injection even when the cast
    // below then throws ClassCastException for a target of the wrong type.
    ViewModelMapFactory factory = viewModelFactoryProvider.get();
    // Ids 0-28 each name a class. Every other id, negative ones included, takes the default branch
    // and expects a GroupInviteFragment.
    switch (id) {
      // Field names differ by class: AccountFragment gets viewModelFactory, while most other
      // classes get baseViewModelFactory.
      case 0: ((AccountFragment) target).viewModelFactory = factory; return;
      case 1: ((AddToGroupFragment) target).baseViewModelFactory = factory; return;
      case 2: ((AnalyticsTools) target).baseViewModelFactory = factory; return;
      case 3: ((BannerFragment) target).baseViewModelFactory = factory; return;
      case 4: ((BaseFragment) target).baseViewModelFactory = factory; return;
      case 5: ((CampaignHistoryFragment) target).baseViewModelFactory = factory; return;
      case 6: ((CatalogChangeSizeQuantityFragment) target).baseViewModelFactory = factory; return;
      case 7: ((ChangeSizeQuantityFragment) target).baseViewModelFactory = factory; return;
      case 8: ((CoinsFragment) target).baseViewModelFactory = factory; return;
      case 9: ((CoinsHistoryFragment) target).baseViewModelFactory = factory; return;
      case 10: ((CollectionStep1Fragment) target).baseViewModelFactory = factory; return;
      case 11: ((CollectionStep2BFragment) target).baseViewModelFactory = factory; return;
      case 12: ((CollectionStep3Fragment) target).baseViewModelFactory = factory; return;
      case 13: ((CollectionStep4Fragment) target).baseViewModelFactory = factory; return;
      case 14: ((ConversationListFragment) target).baseViewModelFactory = factory; return;
      // This class and EditGroupInfoFragment at id 20 receive the factory in
      // createGroupViewModelFactory rather than baseViewModelFactory.
      case 15: ((CreateNewGroupFragment) target).createGroupViewModelFactory = factory; return;
      case 16: ((CreditVoucherDialog) target).baseViewModelFactory = factory; return;
      case 17: ((DealershipDetailsFragment) target).baseViewModelFactory = factory; return;
      case 18: ((EditDescFragment) target).baseViewModelFactory = factory; return;
      case 19: ((EditGroupInfoDialog) target).baseViewModelFactory = factory; return;
      case 20: ((EditGroupInfoFragment) target).createGroupViewModelFactory = factory; return;
      case 21: ((EditTitleFragment) target).baseViewModelFactory = factory; return;
      case 22: ((FirstOrderOfferDialog) target).baseViewModelFactory = factory; return;
      case 23:
        // This is the only case that writes two fields, and both receive the same factory object
        // from the single get() call above.
        FollowedSellersFragment followedSellersFragment = (FollowedSellersFragment) target;
        followedSellersFragment.viewModelFactory = factory;
        followedSellersFragment.baseViewModelFactory = factory;
        return;
      case 24: ((FragmentFAQs) target).baseViewModelFactory = factory; return;
      case 25: ((FragmentLegalDetails) target).baseViewModelFactory = factory; return;
      case 26: ((GroupCommunicationFragment) target).baseViewModelFactory = factory; return;
      case 27: ((GroupEngagementFragment) target).baseViewModelFactory = factory; return;
      case 28: ((GroupInfoFragment) target).baseViewModelFactory = factory; return;
      // Example: id 29 casts target to GroupInviteFragment and sets its baseViewModelFactory, and
      // an out-of-range id such as 40 does exactly the same.
      default: ((GroupInviteFragment) target).baseViewModelFactory = factory; return;
    }
  }
}
