/*
 * Carries one required search string for the navigation action whose id comes from
 * AppResources.ViewIds, storing it in a new Bundle under the key searchText.
 */
package app.group.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import app.res.AppResources

class HomeToSocialAction(
	public val searchText: String,
) : NavDirections {
	public override fun getActionId(): Int = AppResources.ViewIds.action_homeFragment_to_socialFragment

	public override fun getArguments(): Bundle {
			val result = Bundle()
			result.putString("searchText", this.searchText)
			return result
		}

	public override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other == null || other::class != this::class) return false

		other as HomeToSocialAction

		if (this.searchText != other.searchText) return false

		return true
	}

	/**
	 * The hash is simply the hash of searchText, so two actions with equal text both compare equal
	 * and hash alike.
	 */
	public override fun hashCode(): Int {
		var result = this.searchText.hashCode()
		return result
	}

	public override fun toString(): String = "ActionHomeFragmentToSocialFragment(searchText=${this.searchText})"
}
