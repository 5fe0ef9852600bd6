/*
 * Uploads a profile photo. It marks photoState as Loading, sends the stream's bytes as a PNG body,
 * and sets Loaded with the prefixed URL, or Empty when the response carries no URL.
 */
package profile.viewmodels

import java.io.InputStream
import ru.cylara.profile.impl.ui.viewmodels.EditProfileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun EditProfileViewModel.updateUserPhoto(id: Int, inputStream: InputStream) {
    photoState.value = EditProfileViewModel.UserPhotoState.Loading
    try {
        // The whole stream is read into memory before the upload starts.
        val requestBody = inputStream.readBytes().toRequestBody("image/png".toMediaTypeOrNull())

        val result = repository.uploadPhoto(id, requestBody)

        val fileUrl = result.body()?.url
        photoState.value = if (fileUrl != null)
            EditProfileViewModel.UserPhotoState.Loaded(
                photoUrlPrefix + fileUrl
            )
        else
            EditProfileViewModel.UserPhotoState.Empty
    } finally {
        // NonCancellable lets the close run even after cancellation, and IO keeps the blocking
        // close off the caller's thread.
        withContext(NonCancellable + Dispatchers.IO) {
            inputStream.close()
        }
    }
}
