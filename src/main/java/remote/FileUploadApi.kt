package remote

import api.service.FileService
import app.files.FileDto
import java.util.UUID
import okhttp3.RequestBody
import retrofit2.Response

/** Uploads a file into a task: the task is the upload's data id, the file gets a new id. */
class FileUploadApi(private val fileService: FileService) {
    suspend fun uploadFile(taskId: String, fileName: String, body: RequestBody): Response<FileDto> =
        fileService.uploadFile(
            dataId = taskId,
            file = fileName,
            documentId = 0,
            phaseId = null,
            fileId = UUID.randomUUID().toString(),
            data = body,
        )
}
