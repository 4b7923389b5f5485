package nav;

import androidx.navigation.NavArgs;

/**
 * A screen's navigation arguments, as the hand-written argument classes (MarketingCreditHistoryArgs)
 * implement them.
 */
public interface RouteArgs extends NavArgs {
}
