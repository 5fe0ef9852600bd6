package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import routing.navigateTo as routeTo

/** Follows [directions] from this fragment (the routing helper, under the name screens import). */
fun Fragment.navigateTo(directions: NavDirections) = routeTo(directions)
