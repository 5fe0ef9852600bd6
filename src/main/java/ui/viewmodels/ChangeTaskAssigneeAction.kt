/*
 * Reassigns a task by copying it with the new value in teamId, saving the copy, then posting a
 * comment built from the before and after versions.
 */
package ui.viewmodels

import data.model.ProjectTaskDTO

class ChangeTaskAssigneeAction(
    private val original: ProjectTaskDTO,
    private val assigneeId: Int?,
    private val owner: ProjectTrackerViewModel
) {
        suspend operator fun invoke() {
            // Copy of the task with the new assignee
            val modified = original.copy(
                    teamId = assigneeId
            )

            owner.taskQueryUseCase.invoke(modified)
            owner.saveTaskDiffUseCase.postComment(original, modified)
        }
}
