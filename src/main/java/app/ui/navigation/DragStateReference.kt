package app.ui.navigation

import ru.cylara.ui.fragments.ProjectTodoListFragment

class DragStateReference(val fragment: ProjectTodoListFragment)
    : Function1<Boolean, Unit> {
    override fun invoke(p0: Boolean) {
        // The flag follows the passed boolean, so it is both set and cleared here.
        fragment.hasPendingRefresh = p0
    }
}
