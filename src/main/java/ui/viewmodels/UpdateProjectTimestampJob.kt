/*
 * Asks userApi to update the timestamp of the project with projectId.
 */
package ui.viewmodels

class UpdateProjectTimestampJob(private val viewModel: ProjectViewModel, private val projectId: String) {

    suspend operator fun invoke() {
        viewModel.userApi.updateTimestamp(projectId)
    }
}
