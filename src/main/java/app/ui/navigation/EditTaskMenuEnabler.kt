/*
 * Enables the fragment's done menu item exactly when isModified is true; nothing happens while
 * doneMenuItem is null.
 */
package app.ui.navigation

import ru.cylara.ui.fragments.EditTaskFragment

class EditTaskMenuEnabler(private val fragment: EditTaskFragment) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isModified: Boolean) {
        fragment.doneMenuItem?.isEnabled = isModified
    }
}
