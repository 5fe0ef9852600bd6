package utils

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/**
 * Navigates only when the current destination knows the action, so a second tap that arrives
 * after the first navigation does not throw.
 */
fun Fragment.navigateSafe(directions: NavDirections) {
    val navController = findNavController()
    if (navController.currentDestination?.getAction(directions.actionId) != null) {
        navController.navigate(directions)
    }
}
