/*
 * Callback that hands its untyped list straight to the fragment's updateTasksOrder.
 */
package app.ui.navigation

import ru.cylara.ui.fragments.ProjectTodoListFragment

class ProjectTodoUpdateOrder(val fragment: ProjectTodoListFragment) : (List<*>) -> Unit {

    override fun invoke(p1: List<*>) {
        fragment.updateTasksOrder(p1)
    }
}
