/*
 * After a 20 ms delay, asks the name field to lay itself out again.
 */
package app.zaldalix

import kotlinx.coroutines.delay
import ru.cylara.ui.dialogs.QuickAddTaskDashboardDialog

suspend fun QuickAddTaskDashboardDialog.requestLayoutAfterDelay() {

    delay(20)

    binding.taskNameEditText
        .requestLayout()
}
