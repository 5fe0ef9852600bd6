/*
 * Builds the assignee picker for a task by loading the current user, the task and its owner,
 * merging both users into the task's assignees, sorting them by name ignoring case, and publishing
 * the selectable items to the view model's columns.
 */
package ui.viewmodels

import app.project.model.UserDTO
import app.ui.items.SelectableUserItem
import tasks.ProjectModel

class GetAssigneesCoroutine(
    private val viewModel: SelectableItemInTaskViewModel,
    private val userId: Int,
    private val taskId: String,
    private val selectedAssigneeId: Int,
) {
    suspend operator fun invoke() {
        val assignees = ArrayList<SelectableUserItem>()
        val user = viewModel.boardRepository.getUser(userId)
        val project = viewModel.dashboardRepository.getTask(taskId)
        val owner = viewModel.boardRepository.getUser(project.ownerId)
        val taskAssignees = project.assignees as MutableList<UserDTO>
        // The checks rely on UserDTO equality, so each user is added at most once, even when the
        // current user is also the owner.
        if (!taskAssignees.contains(user))
            taskAssignees.add(user)
        if (!taskAssignees.contains(owner))
            taskAssignees.add(owner)

        val assigneesSorted = taskAssignees.sortedWith(AssigneeNameComparator(String.CASE_INSENSITIVE_ORDER))

        assigneesSorted.forEach {
            assignees.add(SelectableUserItem(
                it.userId,
                it.name,
                it.photoUrl,
                it.enabled,
                it.userId == selectedAssigneeId,
                ProjectModel.ASSIGNEE
            ))
        }
        // Leading entry that stands for "no assignee"
        assignees.add(0, SelectableUserItem(-1,
            "",
            "",
            true,
            selectedAssigneeId == -1,
            ProjectModel.ASSIGNEE))
        // Example: assignees Bob and alice with selectedAssigneeId -1 give the no-assignee entry
        // (selected), then alice, then Bob.
        viewModel.columns.value = assignees
    }
}
