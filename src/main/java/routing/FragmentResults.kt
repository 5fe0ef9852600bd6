package routing

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import app.livedata.FragmentResultSender

/** Moves on from this screen to [directions] with the NavController that holds it. */
fun Fragment.sendResult(directions: NavDirections) = FragmentResultSender.send(this, directions)
