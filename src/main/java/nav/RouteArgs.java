package nav;

import androidx.navigation.NavArgs;

/**
 * A screen's navigation arguments, as the hand-written args (MarketingCreditHistoryArgs)
 * implement it.
 */
public interface RouteArgs extends NavArgs {
}
