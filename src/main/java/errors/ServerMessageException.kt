package errors

/**
 * A refusal whose server text is shown to the user (sign in: e-mail not confirmed, 4004; sign up: 1008).
 */
class ServerMessageException(description: String?) : Exception(description) {
    val description: String = description ?: ""
}
