package ui.viewmodels

import app.util2.CommonUtils
import app.ui.items.toUiUser
import tasks.Project
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal suspend fun ProjectDetailsViewModel.observeTeam(projectId: String) {
    // Read once, so later user changes do not affect membership checks.
    val uid = userRepository.getCurrentUser().userId
    /* Emits null when the project is gone or the current user is neither its owner nor a member. */
    projectRepository.observeProject(projectId).map { summary ->
        when {
            summary == null -> null
            // A deleted project is treated like a missing one.
            summary.status == "deleted" -> null
            summary.ownerId != uid && summary.members.find { member -> member.userId == uid } == null -> null
            else -> {
                // The owner is loaded by id; members come straight from the summary.
                val projectOwner = userRepository.getUser(summary.ownerId).toUiUser()
                val membershipUsers = summary.members.map { user -> user.toUiUser() }
                Project(
                    projectId = summary.projectId,
                    name = summary.name,
                    description = summary.description,
                    owner = projectOwner,
                    members = membershipUsers,
                    defaultView = summary.defaultView,
                    isArchived = summary.isArchived,
                    color = CommonUtils.findColorByKey(summary.color)
                )
            }
        }
    }.flowOn(Dispatchers.IO).collect { project ->
        mutableProject.value = project
        // The stored project as it now stands: the state a later edit is compared against.
        currentProject = project
    }
}
