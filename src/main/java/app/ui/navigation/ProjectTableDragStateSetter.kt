package app.ui.navigation

import ru.cylara.ui.fragments.ProjectTableFragment

class ProjectTableDragStateSetter(
    private val fragment: ProjectTableFragment,
) : (Boolean) -> Unit {
    override fun invoke(isItemDragged: Boolean) {
        // Writes the drag flag as given.
        fragment.isDragging = isItemDragged
    }
}
