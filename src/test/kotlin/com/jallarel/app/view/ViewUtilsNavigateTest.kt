/*
 * Runs ViewUtils' navigation helpers against a real NavController whose graph has two screens,
 * FIRST and SECOND, and one action, TO_SECOND, held only by FIRST. The screens use a navigator
 * that records destinations without showing anything, so Robolectric needs no fragments. The test
 * checks three things in order. The action moves to SECOND. Repeating it from SECOND changes
 * neither the destination nor the back stack. An action that no destination defines makes navigate
 * throw.
 */
package com.jallarel.app.view

import android.app.Application
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavAction
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** ViewUtils.navigate takes an action once: a second tap from the screen it led to is skipped. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewUtilsNavigateTest {

    /**
     * addNavigator registers the navigator under this name, and the library rejects a navigator
     * that lacks the annotation.
     */
    @Navigator.Name("screen")
    class ScreenNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
        /**
         * Returning the destination itself tells NavController the move succeeded, so a back stack
         * entry is pushed with no screen drawn.
         */
        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?) = destination
        override fun popBackStack() = true
    }

    private fun controller(): NavController {
        val navController = NavController(RuntimeEnvironment.getApplication())
        val screens = ScreenNavigator()
        navController.navigatorProvider.addNavigator(screens)
        val graph = NavGraph(navController.navigatorProvider.getNavigator(NavGraphNavigator::class.java))
        graph.id = 100
        // Only FIRST holds TO_SECOND, so from SECOND the action is found neither on the current
        // screen nor on the graph.
        graph.addDestination(screens.createDestination().apply { id = FIRST; putAction(TO_SECOND, NavAction(SECOND)) })
        graph.addDestination(screens.createDestination().apply { id = SECOND })
        graph.startDestination = FIRST
        // Assigning the graph navigates to its start destination, so the returned controller
        // already sits on FIRST.
        navController.graph = graph
        return navController
    }

    @Test
    fun repeatedActionIsSkippedAndUnknownActionFails() {
        val navController = controller()
        ViewUtils.navigate(navController, ActionOnlyNavDirections(TO_SECOND))
        assertEquals(SECOND, navController.currentDestination?.id)

        // The second screen lacks the action, but the first holds it: the tap already went through.
        ViewUtils.navigateSafely(navController, ActionOnlyNavDirections(TO_SECOND))
        assertEquals(SECOND, navController.currentDestination?.id)
        // FIRST still lies directly under SECOND, so the repeated tap pushed no second SECOND onto
        // the stack.
        assertEquals(FIRST, navController.previousBackStackEntry?.destination?.id)

        assertThrows(IllegalArgumentException::class.java) {
            ViewUtils.navigate(navController, ActionOnlyNavDirections(UNKNOWN))
        }
    }

    private companion object {
        const val FIRST = 1
        const val SECOND = 2
        const val TO_SECOND = 10
        const val UNKNOWN = 11
    }
}
