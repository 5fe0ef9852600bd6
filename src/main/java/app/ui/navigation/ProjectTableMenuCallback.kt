/*
 * Applies the choice from the table's title menu. The name item and the name-and-description item
 * each pass the anchor view and a title string to setColumnTitle, set the view model's name mode,
 * and re-dispatch the selected project.
 */
package app.ui.navigation

import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import ru.cylara.R
import ru.cylara.ui.fragments.ProjectTableFragment
import ui.viewmodels.ProjectTableViewModel

/**
 * MenuBuilder callback for the name / name-and-description menu of [ProjectTableFragment].
 */
class ProjectTableMenuCallback(
    private val tableFragment: ProjectTableFragment,
    private val anchorView: View,
) : MenuBuilder.Callback {
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        val viewModel = tableFragment.viewModel
        when (item.itemId) {
            R.id.name -> {
                tableFragment.setColumnTitle(anchorView, R.string.table_name)
                // SetNameMode(false) is sent for name only and SetNameMode(true) for name and
                // description.
                viewModel.events.trySend(ProjectTableViewModel.Event.SetNameMode(false))
                tableFragment.dispatchSelectedProject()
            }

            R.id.nameAndDesc -> {
                tableFragment.setColumnTitle(anchorView, R.string.table_name_and_description)
                viewModel.events.trySend(ProjectTableViewModel.Event.SetNameMode(true))
                tableFragment.dispatchSelectedProject()
            }
        }
        // Returns true for any item, including ids other than these two, which reports the
        // selection as handled.
        return true
    }

    override fun onMenuModeChange(menu: MenuBuilder) {}
}
