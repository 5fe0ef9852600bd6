package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import app.livedata.FragmentResultSender

/** Follows [directions] from this fragment's navigation controller. */
fun Fragment.navigate(directions: NavDirections) = FragmentResultSender.navigate(this, directions)
