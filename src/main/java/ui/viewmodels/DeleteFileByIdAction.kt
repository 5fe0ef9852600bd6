/*
 * Deletes a file by id, then fetches the share for the same id.
 */
package ui.viewmodels

class DeleteFileByIdAction(
    private val viewModel: EditTaskViewModel,
    private val fileId: String
) {
    suspend fun run() {
        viewModel.projectSettingsRepository.deleteFile(fileId)
        viewModel.shareRemoteSource.fetchShare(fileId)
    }
}
