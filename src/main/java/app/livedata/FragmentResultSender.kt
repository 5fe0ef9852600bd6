package app.livedata

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment

/**
 * Moves on from a screen (or dialog) with the NavController that holds that fragment.
 */
object FragmentResultSender {
    @JvmStatic
    fun navigate(fragment: Fragment, directions: NavDirections) {
        NavHostFragment.findNavController(fragment).navigate(directions)
    }

    @JvmStatic
    fun send(fragment: Fragment, directions: NavDirections) = navigate(fragment, directions)
}
