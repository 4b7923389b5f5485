/*
 * Navigation directions for the fixed action R.id.actionSharedCatalogs, carrying the screen string
 * as the "screen" argument; because the action id never varies, equality, hashing and toString
 * depend only on screen.
 */
package app.navargs

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jallarel.app.R

class ActionSharedCatalogs(private val screen: String) : NavDirections {
    private val actionId: Int = R.id.actionSharedCatalogs

    override fun getActionId(): Int {
        return actionId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionSharedCatalogs) {
            return false
        }
        return screen == other.screen
    }

    override fun getArguments(): Bundle {
        // Each call builds a fresh Bundle, so callers cannot alter the stored arguments.
        val bundle = Bundle()
        bundle.putString("screen", screen)
        return bundle
    }

    override fun hashCode(): Int {
        return screen.hashCode()
    }

    override fun toString(): String {
        return "ActionSharedCatalogs(screen=$screen)"
    }
}
