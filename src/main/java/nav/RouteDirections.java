package nav;

import androidx.navigation.NavDirections;

/**
 * A navigation action with its arguments, as the hand-written actions (ActionCashbackArgs,
 * ActionVideoExploreArgs) implement it.
 */
public interface RouteDirections extends NavDirections {
}
