/*
 * Wraps deletion of a checklist item in the given EditTaskFragment as a no-argument function.
 */
package app.ui.navigation

import ru.cylara.ui.fragments.EditTaskFragment

class ChecklistDeleteAction(private val fragment: EditTaskFragment) : Function0<Unit> {
    override operator fun invoke() {
        EditTaskFragment.deleteChecklistItem(fragment)
    }
}
