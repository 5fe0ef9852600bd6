package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import utils.navigateSafe

/** Navigates only when the current destination knows the action (see navigateSafe). */
fun Fragment.navigateSafely(directions: NavDirections) = navigateSafe(directions)
