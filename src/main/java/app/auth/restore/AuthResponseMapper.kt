package app.auth.restore

import app.auth.model.AuthResponse
import app.project.model.AuthSession

/**
 * The token pair of a successful reply (sign in, e-mail confirmation, password reset).
 */
internal fun AuthResponse.toAuthSession(): AuthSession = AuthSession(token!!, refreshToken!!)
