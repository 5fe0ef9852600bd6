/*
 * Before reporting a reorder, moves the selected task in the table adapter so it stays on the same
 * side of its column's visible/invisible boundary. It then sends ItemsReordered with the selected
 * id and the adapter's items.
 */
package app.ui.navigation

import app.ui.items.TaskTableItem
import ru.cylara.ui.fragments.ProjectTableFragment
import ui.viewmodels.ProjectTableViewModel

class ProjectTableUploadTaskOrderAction(
    private val fragment: ProjectTableFragment,
) : () -> Unit {
    // Keeps the selected task inside the group of its column that shares its visibility,
    // then sends the resulting order.
    override fun invoke() {
        val adapter = fragment.tableAdapter
        val currentItems = adapter.items
        val selectedId = adapter.selectedTaskId
        val selectedItem = currentItems.find { it is TaskTableItem && it.taskId == selectedId }
        // With no item matching the selected id, selectedItem is null and indexOf gives -1.
        // Neither branch then runs, and the list is sent as it is.
        val selectedIndex = currentItems.indexOf(selectedItem)

        if (selectedItem is TaskTableItem && fragment.isTaskVisible(selectedItem)) {
            val firstInvisibleIndex = currentItems.indexOfFirst {
                it is TaskTableItem &&
                        it.projectColumnId == selectedItem.projectColumnId &&
                        !fragment.isTaskVisible(it)
            }
            // -1, meaning no invisible task in the column, also passes this check, and the item is
            // reinserted at its own index with the order unchanged. Example: a visible selection
            // at 5 with the first invisible task at 2 moves to 2, ahead of the invisible tasks.
            if (firstInvisibleIndex < selectedIndex) {
                val newList = currentItems.toMutableList()
                newList.remove(selectedItem)
                newList.add(
                    if (firstInvisibleIndex == -1) selectedIndex else firstInvisibleIndex,
                    selectedItem
                )
                fragment.updateItems(newList)
            }
        } else if (
            selectedItem is TaskTableItem &&
            !fragment.isTaskVisible(selectedItem)
        ) {
            val lastVisibleIndex = currentItems.indexOfLast {
                it is TaskTableItem &&
                        it.projectColumnId == selectedItem.projectColumnId &&
                        fragment.isTaskVisible(it)
            }
            if (lastVisibleIndex > selectedIndex) {
                val newList = currentItems.toMutableList()
                newList.remove(selectedItem)
                // Removing the item shifts the last visible task down one, so inserting at its old
                // index places the selection just after it. Example: invisible at 1 with last
                // visible at 4 ends at 4.
                newList.add(lastVisibleIndex, selectedItem)
                fragment.updateItems(newList)
            }
        }
        // Re-read from the adapter, so the event carries whatever updateItems left there.
        val newList = fragment.tableAdapter.items
        fragment.viewModel.todoListChannel.trySend(
            ProjectTableViewModel.Event.ItemsReordered(fragment.tableAdapter.selectedTaskId, newList)
        )
    }
}
