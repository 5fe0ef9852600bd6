/*
 * Wraps each authentication call to Api in a cold Flow that runs the request on the IO dispatcher
 * and unwraps the response body, throwing an ApiResponseException built from the error body when
 * the call fails. Sign-in, password reset and email confirmation also convert the body to an
 * AuthSession and store its tokens. Nothing is sent until the returned flow is collected, and each
 * collection sends a new request.
 */
package app.auth.restore

import app.api3.ApiErrorResponse
import app.api3.ApiResponse
import app.data.ApiDependencies
import app.project.model.AuthSession
import auth.request.CheckEmailRequest
import auth.request.ConfirmEmailRequest
import auth.request.LoginRequest
import auth.request.RegisterRequest
import auth.request.ResendEmailRequest
import auth.request.ResetPasswordRequest
import interactors.AuthInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import network.Api
import responses.SignUpResponse
import retrofit2.Response
import ru.cylara.network.api.exceptions.ApiResponseException
import app.preferences.AppPreferences

/**
 * The converter is used only for its Gson instance, which parses error bodies; tokenStorage is
 * written only by the three flows that produce an AuthSession.
 */
class AuthInteractorImpl(
    val api: Api,
    val tokenStorage: AppPreferences,
    val converter: ApiDependencies,
) : AuthInteractor {
    override fun restorePassword(email: String): Flow<ApiResponse> {
        val request = CheckEmailRequest(email)
        return flow { emit(api.checkEmail(request)) }
            .map { it.bodyOrThrow() }
            .flowOn(Dispatchers.IO)
    }

    override fun performSignUp(
        email: String,
        password: String,
        inviteGUID: String,
        uiLang: String,
        uiTimeZone: String,
        mask: Int,
    ): Flow<SignUpResponse> {
        val request = RegisterRequest(
            email,
            password,
            password,
            inviteGUID,
            uiLang,
            uiTimeZone,
            mask,
        )
        return flow { emit(api.register(request)) }
            .map { it.bodyOrThrow() }
            .flowOn(Dispatchers.IO)
    }

    override fun performSignIn(email: String, password: String): Flow<AuthSession> {
        val request = LoginRequest(email, password)
        return flow { emit(api.signIn(request)) }
            .map { it.bodyOrThrow() }
            .map { it.toAuthSession() }
            .onEach { tokenStorage.saveTokens(it.first, it.second) }
            .flowOn(Dispatchers.IO)
    }

    override fun resetPassword(email: String, resetGUID: String, password: String): Flow<AuthSession> {
        val request = ResetPasswordRequest(email, resetGUID, password, password)
        return flow { emit(api.resetPassword(request)) }
            .map { it.bodyOrThrow() }
            .map { it.toAuthSession() }
            .onEach { tokenStorage.saveTokens(it.first, it.second) }
            .flowOn(Dispatchers.IO)
    }

    override fun resendVerificationEmail(email: String): Flow<ApiResponse> {
        val request = ResendEmailRequest(email)
        return flow { emit(api.resendEmail(request)) }
            .map { it.bodyOrThrow() }
            .flowOn(Dispatchers.IO)
    }

    override fun confirmEmail(email: String, confirmGUID: String): Flow<AuthSession> {
        val request = ConfirmEmailRequest(email, confirmGUID)
        return flow { emit(api.confirmEmail(request)) }
            .map { it.bodyOrThrow() }
            .map { it.toAuthSession() }
            .onEach { tokenStorage.saveTokens(it.first, it.second) }
            .flowOn(Dispatchers.IO)
    }

    // Returns the body of a successful response, otherwise throws the error parsed from the error body.
    private fun <T> Response<T>.bodyOrThrow(): T {
        val value2 = body()
        // A successful status with a null body is treated as a failure too, so callers never
        // receive a null value.
        if (!isSuccessful || value2 == null) {
            // Gson returns null for empty input, so a missing or blank error body falls back to
            // "{}" to get an error object with default fields.
            val errorJson = errorBody()?.string()?.takeIf { it.isNotBlank() } ?: "{}"
            val error = converter.gson.fromJson(errorJson, ApiErrorResponse::class.java)
            // Null messages become empty strings, because the exception is always built with
            // non-null text.
            throw ApiResponseException(error.errorCode, error.message ?: "", error.localizedMessage ?: "")
        }
        return value2
    }
}
