/*
 * Resolves a task's file to a local URI and asks the screen to open it. It loads the file record,
 * then asks networkMonitor whether fileId is already stored. If it is, the URI is saved on the
 * record and an OpenFileFromUri effect is sent. If it is not, the file is downloaded; success
 * saves and sends the same effect, and Error sends ServerError. Any other result ends the call
 * with no effect. fetchTaskFile builds the class from its arguments and invokes it once.
 */
package ui.viewmodels

import app.files.DownloadResult
import app.files.FileExistsResult
import data.model.ProjectTaskFileDTO
import ru.cylara.core.domain.model.FileExtType
import ru.cylara.core.domain.model.OpeningFileExtType

/**
 * Получает файл задачи, при необходимости скачивает его и открывает.
 */
internal class FetchTaskFileCoroutine(
    val viewModel: FileViewModel,
    val taskId: String,
    val fileId: String,
    val openType: OpeningFileExtType,
    val extension: String,
) {

    suspend operator fun invoke() {
        // The record is loaded before the existence check so both success branches can copy it
        // with the new localUri.
        val file = viewModel.fileRepository.getTaskFile(taskId)

        when (val result = viewModel.networkMonitor.checkFileExists(fileId)) {
            is FileExistsResult.Exists -> {
                val resultUri = result.uri.toString()
                // Saving the URI before sending the effect means the stored record already points
                // at the local copy when the screen opens it.
                viewModel.repository.updateFile(file.copy(localUri = resultUri))
                viewModel.effectChannel2.send(
                    FileViewModel.Intent2.OpenFileFromUri(
                        iconResId = file.fileType.getIconRes(),
                        uri = resultUri,
                        openingFileExtType = openType
                    )
                )
            }
            FileExistsResult.NotExists -> {
                val downloadResult = viewModel.networkMonitor.downloadFile(
                    downloadURL = extension,
                    fileName = fileId
                )

                // Only Success and Error lead to an effect; any other download result ends the
                // call silently.
                when (downloadResult) {
                    is DownloadResult.Success -> {
                        val resultUri = downloadResult.uri.toString()
                        viewModel.repository.updateFile(file.copy(localUri = resultUri))
                        viewModel.effectChannel2.send(
                            FileViewModel.Intent2.OpenFileFromUri(
                                iconResId = file.fileType.getIconRes(),
                                uri = resultUri,
                                openingFileExtType = openType
                            )
                        )
                    }
                    DownloadResult.Error -> {
                        viewModel.effectChannel2.send(FileViewModel.Intent2.ServerError)

                    }
                    else -> Unit
                }
            }
            else -> Unit
        }
    }


}

internal suspend fun fetchTaskFile(
    viewModel: FileViewModel,
    fileId: String,
    fileName: String,
    openType: OpeningFileExtType,
    fileUrl: String,
) = FetchTaskFileCoroutine(viewModel, fileId, fileName, openType, fileUrl)()

/** The icon of a file's type. */
internal val ProjectTaskFileDTO.fileType: FileExtType get() = ext

/**
 * Returns the resource id that the icon field of the FileExtType holds.
 */
internal fun FileExtType.getIconRes(): Int = iconRes
