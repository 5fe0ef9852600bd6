/*
 * Decides what a save request does. When the task is busy or locked, it launches
 * EditTaskSupportCoroutine in the fragment's scope and does not save. Otherwise it saves the task,
 * tagged "biz" only when both fields are present.
 */
package app.ui.navigation

import extensions.scopeOf
import kotlinx.coroutines.launch
import ru.cylara.ui.fragments.EditTaskFragment

class EditTaskSaveAction(
    private val isBusy: Boolean,
    private val isLocked: Boolean,
    private val fragment: EditTaskFragment,
    private val hasBizField: Boolean,
    private val hasOtherField: Boolean
) : () -> Unit {

    override fun invoke() {

        if (isBusy || isLocked) {
            scopeOf(fragment).launch {
                EditTaskSupportCoroutine(fragment).run()
            }
        } else {
            if (hasBizField && hasOtherField) {
                fragment.saveTask("biz")
            } else {
                fragment.saveTask(null)
            }
        }
    }
}
