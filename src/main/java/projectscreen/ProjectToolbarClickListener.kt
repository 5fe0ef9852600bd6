/*
 * Handles the project toolbar's icon taps, chosen by the id given at construction: 0 opens the
 * activity's start drawer when it is a DrawerHost, and any other id opens the tasks without a
 * deadline.
 */
package projectscreen

import android.view.View
import androidx.core.view.GravityCompat
import androidx.navigation.fragment.findNavController
import app.livedata.DrawerHost
import app.sync.ActionGlobalNoDeadlineTasksFragment
import java.util.Locale
import ru.cylara.ui.fragments.ProjectFragment

/** 0: the burger icon opens the drawer; 1: the no-deadline icon opens the tasks without a deadline. */
class ProjectToolbarClickListener(private val fragment: ProjectFragment, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (id == 0) {
            (fragment.requireActivity() as? DrawerHost)?.drawerLayout()?.openDrawer(GravityCompat.START)
        } else {
            // The project id is upper-cased with Locale.ROOT, so it never depends on the device
            // language.
            fragment.findNavController().navigate(
                ActionGlobalNoDeadlineTasksFragment(fragment.navArgs.projectId.uppercase(Locale.ROOT), "calendar"),
            )
        }
    }
}
