/*
 * Reacts to the sort toggle's checked value. If the drawer is open and edit mode is ending, it
 * saves the current row order. It then stores the edit flag and writes it into every section item.
 */
package app.sidebar

import androidx.core.view.GravityCompat
import androidx.lifecycle.viewModelScope
import ui.viewmodels.SaveSortOrderContinuation
import kotlinx.coroutines.launch

class DrawerStateHandler(private val sidebar: SidebarController) : (Boolean) -> Unit {
    override fun invoke(isDrawerEditStart: Boolean) {
        val isDrawerOpen = sidebar.drawerLayout?.isDrawerOpen(GravityCompat.START) ?: false
        if (isDrawerOpen) {
            // An unchecked toggle triggers the save, and the adapter items already hold the order
            // produced by dragging.
            if (!isDrawerEditStart) {
                sidebar.drawerViewModel.viewModelScope.launch(
                    block = SaveSortOrderContinuation(
                        sidebar.projectsAdapter.items,
                        sidebar.drawerViewModel,
                    )
                )
            }
        }
        sidebar.drawerViewModel.inEditMode = isDrawerEditStart

        sidebar.drawerViewModel._sections.value = sidebar.drawerViewModel.sectionItems.map { projectItem ->
            projectItem.copy(inEditMode = isDrawerEditStart)
        }
    }
}
