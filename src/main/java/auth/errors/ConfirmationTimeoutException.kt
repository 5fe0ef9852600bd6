package auth.errors

/**
 * The confirmation code has expired (status 2005): a new mail must be sent.
 */
class ConfirmationTimeoutException(description: String?) : Exception(description) {
    val description: String = description ?: ""
}
