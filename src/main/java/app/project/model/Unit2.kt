package app.project.model

/**
 * The token pair of a successful auth reply under the name the auth flow pieces use
 * (first: access token, second: refresh token).
 */
typealias Unit2 = AuthSession
