package app.ui.navigation

import android.view.View
import app.views.ListItem
import data.model.TaskFilterDTO
import ru.cylara.databinding.FragmentProjectTableBinding
import ru.cylara.ui.fragments.ProjectTableFragment
import ui.viewmodels.ProjectFilterViewModel
import ui.viewmodels.ProjectTableViewModel

// The names the table screen's listeners (this package) read on the screen and its binding, each
// the same thing the screen holds under its own name.

fun ProjectTableFragment.getViewModel(): ProjectTableViewModel = viewModel

fun ProjectTableFragment.getTableSettingsViewModel(): ProjectFilterViewModel = tableSettingsViewModel

fun ProjectTableFragment.setColumnTitle(view: View, title: Int) =
    ProjectTableFragment.setColumnTitle(this, view, title)

fun ProjectTableFragment.applySortOrder(sortOrder: ProjectTableViewModel.SortOrder) =
    ProjectTableFragment.applySortOrder(this, sortOrder)

/** A drag moved a row: the table shows its rows in the new order. */
fun ProjectTableFragment.updateAdapterItems(items: List<Any>) = updateItems(items.filterIsInstance<ListItem>())

/** The header of the name column. */
val FragmentProjectTableBinding.nameColumnTitle get() = firstColumn

/** The header of the left meta column. */
val FragmentProjectTableBinding.leftColumnTitle get() = secondColumn

/** The header of the right meta column. */
val FragmentProjectTableBinding.rightColumnTitle get() = thirdColumn

val FragmentProjectTableBinding.swipeRefresh get() = swipeLayout

/** The same flag as [isDefault], as the table reads it (an empty result then shows the filter placeholder when false, as the to-do list does). */
val TaskFilterDTO.hasFilters: Boolean get() = isDefault
