package J0

import androidx.navigation.NavDirections

/**
 * A navigation action whose id comes from a().
 */
interface s_2 : NavDirections {
    fun a(): Int

    override fun getActionId(): Int = a()
}
