/*
 * Retrofit calls for user accounts: one sets a password and the other edits the user whose id is
 * placed in the path.
 */
package api.service

import api.request.EditUserRequest
import api.request.SetPasswordRequest
import app.files.ApiResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface UserService {
    /**
     * Установка пароля для пользователей
     */
    @POST("/api/auth/setpassword")
    suspend fun setPassword(@Body request: SetPasswordRequest): Response<ApiResponse>

    /**
     * There is no Response wrapper here, so the caller cannot read the status; for a non-success
     * reply, Retrofit throws an HttpException from the suspend call.
     */
    @POST("/form/editUserOnSAU/{userId}")
    suspend fun editUser(@Path("userId") userId: Int, @Body user: EditUserRequest)

}
