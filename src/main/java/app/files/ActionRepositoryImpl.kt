package app.files

import api.service.FileService
import java.util.UUID
import okhttp3.RequestBody
import retrofit2.Response

/**
 * Uploads the user's photo through the file service; the user's id as dataId marks the file as
 * the profile photo.
 */
class ActionRepositoryImpl(private val fileService: FileService) : ActionRepository {

    override suspend fun uploadPhoto(userId: Int, body: RequestBody): Response<FileDto> =
        fileService.uploadFile(
            dataId = userId.toString(),
            file = "photo.png",
            documentId = userId,
            phaseId = null,
            fileId = UUID.randomUUID().toString(),
            data = body,
        )
}
