/*
 * Builds the owner-picker list for a project and hands it to the view model's columns result. It
 * fetches the user for userId, the project and the project's owner, and appends the user and the
 * owner to the member list when they are absent. It then sorts the members by name without regard
 * to case and maps each one to a SelectableUserItem with the OWNER role.
 */
package ui.viewmodels

import app.project.model.UserDto
import app.views.ListItem
import app.ui.items.SelectableUserItem
import tasks.ProjectModel

class OwnersLoader(
    private val viewModel: SelectableItemInTaskViewModel,
    private val userId: Int,
    private val projectId: String
) {

    suspend fun load() {
        val items = arrayListOf<ListItem>()
        val user = viewModel.boardRepository.getUser(userId)
        val project = viewModel.dashboardRepository.getProject(projectId)
        val projectOwnerItem = viewModel.boardRepository.getUser(project.ownerId)
        // contains relies on UserDto equality, so a user who is also the owner is added only once;
        // for example, members [Bob] with Ann as both user and owner gives [Bob, Ann].
        val members = project.members as MutableList<UserDto>
        if (!members.contains(user)) {
            members.add(user)
        }
        if (!members.contains(projectOwnerItem)) {
            members.add(projectOwnerItem)
        }
        // Case is ignored, so "bob" and "Alice" sort as Alice, bob.
        val users = members.sortedWith(NameComparator(String.CASE_INSENSITIVE_ORDER))
        users.forEach {
            // Only the entry whose userId equals the given userId is flagged.
            val isMember = it.userId == userId
            items.add(SelectableUserItem(
                it.userId, it.name, it.photoUrl, it.enabled, isMember, ProjectModel.OWNER))
        }
        viewModel.columns.onResult(items)
    }

    private class NameComparator(
        private val comparator: Comparator<String>
    ) : Comparator<UserDto> {
        override fun compare(o1: UserDto, o2: UserDto): Int {
            return comparator.compare(o1.name, o2.name)
        }
    }
}
