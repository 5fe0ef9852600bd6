package errors

/**
 * The reset code of the e-mail link is wrong or spent (status 7001); description is the server's text.
 */
class InvalidResetCodeException(description: String?) : Exception(description) {
    val description: String = description ?: ""
}
