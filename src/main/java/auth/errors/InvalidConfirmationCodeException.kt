package auth.errors

/**
 * The confirmation code of the e-mail link is wrong (status 2003).
 */
class InvalidConfirmationCodeException(errorText: String?) : Exception(errorText) {
    val errorText: String = errorText ?: ""
}
