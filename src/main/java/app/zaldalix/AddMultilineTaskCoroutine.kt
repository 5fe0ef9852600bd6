/*
 * Adds one task per non-blank line of the name field, then clears the field, hides progress,
 * reports a multiple-task result and closes the dialog.
 */
package app.zaldalix

import androidx.navigation.fragment.findNavController
import app.ui2.trimEnd
import ru.cylara.ui.dialogs.QuickAddTaskDashboardDialog

suspend fun QuickAddTaskDashboardDialog.addMultilineTask() {

    // Blank lines are skipped, and each kept line goes to addTask as split, without trimming.
    val lines =
        binding.taskNameEditText.text.toString()
            .trimEnd()
            .split("\n")
            .filter { it.isNotBlank() }

    for (line in lines) {

        viewModel
            .addTask(line)
    }

    binding.taskNameEditText.setText("")

    setProgressVisible(
        false
    )

    sendResult(
        isTaskCreated = true,
        isMultiply = true
    )

    findNavController()
        .navigateUp()
}
