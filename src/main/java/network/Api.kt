/*
 * Declares the suspending Retrofit POST calls of the account screens and the welcome carousel. The
 * six auth calls each send one request object as the body and return Retrofit's Response, so
 * callers check the status and body themselves. The carousel call has no body and returns the list
 * directly.
 */
package network

import app.api3.ApiResponse
import app.auth.model.AuthResponse
import auth.request.CheckEmailRequest
import auth.request.ConfirmEmailRequest
import auth.request.LoginRequest
import auth.request.RegisterRequest
import auth.request.ResendEmailRequest
import auth.request.ResetPasswordRequest
import responses.SignUpResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface Api {
    @POST("/api/auth/checkEmail")
    suspend fun checkEmail(@Body request: CheckEmailRequest): Response<ApiResponse>

    /**
     * Registration answers with SignUpResponse, unlike the calls that return AuthResponse.
     */
    @POST("/api/auth/register")
    suspend fun register(@Body request: RegisterRequest): Response<SignUpResponse>

    @POST("/api/auth/signIn")
    suspend fun signIn(@Body request: LoginRequest): Response<AuthResponse>

    @POST("/api/auth/resetPassword")
    suspend fun resetPassword(@Body request: ResetPasswordRequest): Response<AuthResponse>

    @POST("/api/auth/resendEmail")
    suspend fun resendEmail(@Body request: ResendEmailRequest): Response<ApiResponse>

    @POST("/api/auth/confirmEmail")
    suspend fun confirmEmail(@Body request: ConfirmEmailRequest): Response<AuthResponse>

    /** The welcome carousel's cards, asked before sign-in. */
    @POST("/api/mobile/features")
    suspend fun fetchFeatures(): List<FeatureDto>
}
