/*
 * Reassigns a task: copies it with teamId set to assigneeId, which may be null, saves the copy,
 * then posts a comment.
 */
package ui.viewmodels

import data.model.ProjectTaskDTO

class ChangeTaskAssigneeJob3(private val task: ProjectTaskDTO, private val assigneeId: Int?, private val viewModel: ProjectBoardViewModel) {

    suspend operator fun invoke() {
        val updated = task.copy(
            teamId = assigneeId
        )

        viewModel.changeProjectTaskUseCase.execute(updated)

        // Runs only if execute returns without throwing, and gets both the original and the
        // updated task.
        viewModel.saveTaskDiffUseCase.postComment(task, updated)
    }
}
