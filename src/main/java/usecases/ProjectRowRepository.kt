package usecases

/** Hands a message id to the notification store. */
interface ProjectRowRepository {
    suspend fun sendMessage(message: String)
}
