package errors

/**
 * Sign up with an e-mail that already has an account (status 1003).
 */
class EmailAlreadyRegisteredException(message: String?) : Exception(message)
