package interactors

import app.api3.ApiResponse
import app.project.model.AuthSession
import kotlinx.coroutines.flow.Flow
import responses.SignUpResponse

/**
 * The account calls of the auth screens (implemented by AuthInteractorImpl). Each flow is cold and
 * sends its request once per collection; the calls that answer with a token pair store it.
 */
interface AuthInteractor {
    fun restorePassword(email: String): Flow<ApiResponse>

    fun performSignUp(
        email: String,
        password: String,
        inviteGUID: String,
        uiLang: String,
        uiTimeZone: String,
        mask: Int,
    ): Flow<SignUpResponse>

    fun performSignIn(email: String, password: String): Flow<AuthSession>

    fun resetPassword(email: String, resetGUID: String, password: String): Flow<AuthSession>

    fun resendVerificationEmail(email: String): Flow<ApiResponse>

    fun confirmEmail(email: String, confirmGUID: String): Flow<AuthSession>
}
