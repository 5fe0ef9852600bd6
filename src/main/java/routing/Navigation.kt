package routing

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.fragment.app.Fragment

/** Navigates from the fragment's own controller. */
fun Fragment.navigateTo(directions: NavDirections) {
    findNavController().navigate(directions)
}
