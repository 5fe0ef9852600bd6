package app.files

import okhttp3.RequestBody
import retrofit2.Response

interface ActionRepository {
    /**
     * Uploads the photo of the user; the reply carries the stored file and its url.
     */
    suspend fun uploadPhoto(userId: Int, body: RequestBody): Response<FileDto>
}
