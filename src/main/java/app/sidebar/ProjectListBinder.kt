/*
 * Shows the project list, with the sort toggle visible only for two or more items. An empty list
 * hides the toggle and shows a single zero-data placeholder row instead.
 */
package app.sidebar

import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ui.items.ZeroDataItem
import app.ui.items.LayoutItem

class ProjectListBinder(
    private val sidebar: SidebarController,
) : (List<LayoutItem>) -> Unit {

    override fun invoke(items: List<LayoutItem>) {
        if (items.isNotEmpty()) {
            sidebar.sortToggle.value.isVisible = items.size > 1
            sidebar.updateProjects(items)
        } else {
            sidebar.sortToggle.value.isGone = true
            sidebar.updateProjects(listOf(ZeroDataItem()))
        }
    }
}
