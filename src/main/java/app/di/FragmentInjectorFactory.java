/*
 * Picks a GroupedInjector id for one of nine intro, product and reseller screens, based on an
 * index fixed at construction. createInjector casts the argument to that index's class, throws on
 * null, and returns a new GroupedInjector that needs no shared component.
 */
package app.di;

import java.util.Objects;

import grouped.GroupedInjector;
import app.intro.IntroPageFragment;
import injection.InjectorFactory;
import injection.ViewModelComponent;
import app.ui.actions.IntroScreenFragment;
import app.nav.args.ZoomedProductFragment;

import com.jallarel.app.view.account.coins.RedeemCoinsFragment;
import com.jallarel.app.view.group.ResellerDetailsFragment;
import com.jallarel.app.view.group.catalog.actionFragments.CheckGroupBuyingOffer;
import com.jallarel.app.view.login.IntroViewPagerFragment;
import com.jallarel.app.view.login.SmallIntroScreenContentFragment;
import com.jallarel.app.view.order.ProductSliderFragment;

/**
 * Holds no component, since GroupedInjector is built from the id alone.
 */
public final class FragmentInjectorFactory implements InjectorFactory {
  public final int injectorIndex;

  /**
   * The index picks both the expected class and the id for every later call.
   */
  public FragmentInjectorFactory(int i) {
    this.injectorIndex = i;
  }

  @Override
  public ViewModelComponent createInjector(Object obj) {
    // None of these classes has injected members, so each gets a GroupedInjector, with ids 24, 25
    // and 26 for each group of three. Any other index falls to ZoomedProductFragment.
    switch (this.injectorIndex) {
      case 0:
        Objects.requireNonNull((CheckGroupBuyingOffer) obj);
        // Example: index 4 casts to RedeemCoinsFragment and returns GroupedInjector(25); index 9
        // reaches the default and returns 26. An object of the wrong class fails at the cast
        // before requireNonNull runs.
        return new GroupedInjector(24);
      case 1:
        Objects.requireNonNull((IntroPageFragment) obj);
        return new GroupedInjector(24);
      case 2:
        Objects.requireNonNull((IntroViewPagerFragment) obj);
        return new GroupedInjector(24);
      case 3:
        Objects.requireNonNull((ProductSliderFragment) obj);
        return new GroupedInjector(25);
      case 4:
        Objects.requireNonNull((RedeemCoinsFragment) obj);
        return new GroupedInjector(25);
      case 5:
        Objects.requireNonNull((ResellerDetailsFragment) obj);
        return new GroupedInjector(25);
      case 6:
        Objects.requireNonNull((IntroScreenFragment) obj);
        return new GroupedInjector(26);
      case 7:
        Objects.requireNonNull((SmallIntroScreenContentFragment) obj);
        return new GroupedInjector(26);
      default:
        Objects.requireNonNull((ZoomedProductFragment) obj);
        return new GroupedInjector(26);
    }
  }
}
