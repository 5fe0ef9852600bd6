package errors

/**
 * Sign in with a wrong password (status 4001); errorMessage is the server's text.
 */
class InvalidCredentialsException(errorMessage: String?) : Exception(errorMessage) {
    val errorMessage: String = errorMessage ?: ""
}
