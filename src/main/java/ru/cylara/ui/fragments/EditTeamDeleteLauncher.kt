package ru.cylara.ui.fragments

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Confirmed removal of the current user from the team: the user leaves the project, which is then
 * removed from this device.
 */
class EditTeamDeleteLauncher(
    private val fragment: EditTeamFragment,
    private val userId: Int,
) : () -> Unit {
    override fun invoke() {
        val projectId = fragment.navArgs.projectId
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.deleteUserAndRemoveProject(userId, projectId)
        }
    }
}
