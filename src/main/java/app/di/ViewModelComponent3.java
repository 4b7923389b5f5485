/*
 * Writes a view model factory into one of thirty target classes selected by an id fixed at
 * construction. The main constructor makes a ViewModelFactoryComponent from the component and id
 * and keeps its provider, and the two three-argument constructors only forward to it.
 * injectMembers asks that provider for one factory, then casts the target to the id's class and
 * assigns the field. As a result, each instance can inject only the one class its id names.
 */
package app.di;

import app.callbacks.ViewModelMapFactory;
import injection.ViewModelComponent;
import javax.inject.Provider;
import com.jallarel.app.view.account.coins.PurchaseCoinsFragment;
import com.jallarel.app.view.account.coins.RunPromotionFragment;
import com.jallarel.app.view.account.dialogFragments.TransferToBankDialog;
import com.jallarel.app.view.account.dialogFragments.UpdateBankAccountDetails;
import com.jallarel.app.view.account.dialogFragments.UpdateCODDetails;
import com.jallarel.app.view.account.dialogFragments.UpdateUPIPaymentOption;
import com.jallarel.app.view.account.supercoins.SuperCoinFragment;
import com.jallarel.app.view.group.GroupMemberFragment;
import com.jallarel.app.view.group.GroupPolicyFragment;
import com.jallarel.app.view.group.GrowGroupFragment;
import com.jallarel.app.view.group.JoinNewGroupFragment;
import com.jallarel.app.view.group.MarketingCreditHistory;
import com.jallarel.app.view.group.PopupView;
import com.jallarel.app.view.group.catalog.SearchFragment;
import com.jallarel.app.view.group.catalog.actionFragments.SaleRunFragment;
import com.jallarel.app.view.group.catalog.actionFragments.ShareDescriptionFragment;
import com.jallarel.app.view.group.catalog.actionFragments.UpdateMarginFragment;
import com.jallarel.app.view.group.catalog.actionFragments.UpdatePriceFragment;
import com.jallarel.app.view.group.catalog.actionFragments.UpdateSizeFragment;
import com.jallarel.app.view.group.dialogFragments.RateGroupDialog;
import com.jallarel.app.view.group.growthTools.PromotionScore;
import com.jallarel.app.view.group.growthTools.SaleAndOrders;
import com.jallarel.app.view.group.growthTools.UserAbuses;
import com.jallarel.app.view.helpline.HelplineFragment;
import com.jallarel.app.view.helpline.LogIssueFragment;
import com.jallarel.app.view.helpline.LoggedIssuesFragment;
import com.jallarel.app.view.helpline.TipsDetailsFragment;
import com.jallarel.app.view.helpline.TipsFragment;
import com.jallarel.app.view.order.TrackingView;
import com.jallarel.app.view.order.VerifyPaymentScreenshot;

/**
 * Members injector of thirty classes whose only injected member is the view model factory: ids 0-2
 * come from CatalogFragmentInjectorFactory, 3-16 from MainFragmentInjectorFactory and 17-29 from
 * AccountFragmentInjectorFactory. The factory is the one of the ViewModelFactoryComponent graph.
 */
public final class ViewModelComponent3 implements ViewModelComponent {
  /**
   * Used twice: to build the ViewModelFactoryComponent in the constructor and to select the case
   * in injectMembers.
   */
  public final int id;

  /**
   * Taken from a ViewModelFactoryComponent that the constructor creates for this id; only the
   * provider is kept.
   */
  public final Provider<ViewModelMapFactory> viewModelFactoryProvider;

  public ViewModelComponent3(AppComponentImpl component, int id) {
    this.id = id;
    this.viewModelFactoryProvider = new ViewModelFactoryComponent(component, id).viewModelFactoryProvider;
  }

  /** The third argument only tells the constructor forms apart. */
  public ViewModelComponent3(AppComponentImpl component, int id, boolean unused) {
    this(component, id);
  }

  /**
   * Forwards to the two-argument constructor and drops the int, so all three forms produce
   * identical state for the same component and id.
   */
  public ViewModelComponent3(AppComponentImpl component, int id, int unused) {
    this(component, id);
  }

  /** The cast checks that target is the type that id stands for. */
  @Override
  public void injectMembers(Object target) {
    // Requested before the cast, so the provider is called even when a target of the wrong type
    // then makes the cast throw ClassCastException.
    ViewModelMapFactory factory = viewModelFactoryProvider.get();
    // Ids 0-28 have cases. Any other id, negative included, reaches the default and must be given
    // a VerifyPaymentScreenshot.
    switch (id) {
      // Each case writes exactly one field and returns, so no target receives more than one
      // assignment per call.
      case 0: ((GroupMemberFragment) target).baseViewModelFactory = factory; return;
      case 1: ((GroupPolicyFragment) target).baseViewModelFactory = factory; return;
      case 2: ((GrowGroupFragment) target).baseViewModelFactory = factory; return;
      case 3: ((HelplineFragment) target).baseViewModelFactory = factory; return;
      case 4: ((JoinNewGroupFragment) target).baseViewModelFactory = factory; return;
      // LogIssueFragment here and SuperCoinFragment at id 17 take the factory in viewModelFactory;
      // every other case in this switch writes baseViewModelFactory.
      case 5: ((LogIssueFragment) target).viewModelFactory = factory; return;
      case 6: ((LoggedIssuesFragment) target).baseViewModelFactory = factory; return;
      case 7: ((MarketingCreditHistory) target).baseViewModelFactory = factory; return;
      case 8: ((PopupView) target).baseViewModelFactory = factory; return;
      case 9: ((PromotionScore) target).baseViewModelFactory = factory; return;
      case 10: ((PurchaseCoinsFragment) target).baseViewModelFactory = factory; return;
      case 11: ((RateGroupDialog) target).baseViewModelFactory = factory; return;
      case 12: ((RunPromotionFragment) target).baseViewModelFactory = factory; return;
      case 13: ((SaleAndOrders) target).baseViewModelFactory = factory; return;
      case 14: ((SaleRunFragment) target).baseViewModelFactory = factory; return;
      case 15: ((SearchFragment) target).baseViewModelFactory = factory; return;
      case 16: ((ShareDescriptionFragment) target).baseViewModelFactory = factory; return;
      case 17: ((SuperCoinFragment) target).viewModelFactory = factory; return;
      case 18: ((TipsDetailsFragment) target).baseViewModelFactory = factory; return;
      case 19: ((TipsFragment) target).baseViewModelFactory = factory; return;
      case 20: ((TrackingView) target).baseViewModelFactory = factory; return;
      case 21: ((TransferToBankDialog) target).baseViewModelFactory = factory; return;
      case 22: ((UpdateBankAccountDetails) target).baseViewModelFactory = factory; return;
      case 23: ((UpdateCODDetails) target).baseViewModelFactory = factory; return;
      case 24: ((UpdateMarginFragment) target).baseViewModelFactory = factory; return;
      case 25: ((UpdatePriceFragment) target).baseViewModelFactory = factory; return;
      case 26: ((UpdateSizeFragment) target).baseViewModelFactory = factory; return;
      case 27: ((UpdateUPIPaymentOption) target).baseViewModelFactory = factory; return;
      case 28: ((UserAbuses) target).baseViewModelFactory = factory; return;
      // Example: id 29 casts target to VerifyPaymentScreenshot and sets baseViewModelFactory.
      // Passing any other class for that id throws before the assignment.
      default: ((VerifyPaymentScreenshot) target).baseViewModelFactory = factory; return;
    }
  }
}
