package app.ui.navigation

import android.view.View
import ru.cylara.ui.fragments.ProjectFragment

/** The project screen's blocking panel: id 2, its premium button, opens the premium offer. */
class ProjectClickListener(private val fragment: ProjectFragment, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (id == 2) fragment.openPremiumScreen()
    }
}
