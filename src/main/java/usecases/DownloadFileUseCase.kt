package usecases

import app.files.DownloadResult
import app.files.FileExistsResult

/** Downloads a task's file into the app's files directory, or finds one downloaded before. */
interface DownloadFileUseCase {
    suspend fun downloadFile(downloadURL: String, fileName: String): DownloadResult

    suspend fun isFileExists(fileName: String): FileExistsResult

    suspend fun checkFileExists(fileName: String): FileExistsResult = isFileExists(fileName)
}
