package app.auth.restore

import app.auth.model.AuthResponse
import auth.request.ResetPasswordRequest
import app.project.model.AuthSession
import network.Api
import retrofit2.Response

/** Setting a new password with the e-mailed code: the API's resetPassword call. */
suspend fun Api.changePassword(request: ResetPasswordRequest): Response<AuthResponse> =
    resetPassword(request)

/** The session's access token. */
val AuthSession.accessToken: String
    get() = first

/** The session's refresh token. */
val AuthSession.refreshToken: String
    get() = second
