package app.project.model

/**
 * The token pair of a signed-in session: first is the access token, second the refresh token.
 */
typealias AuthSession = Pair<String, String>
