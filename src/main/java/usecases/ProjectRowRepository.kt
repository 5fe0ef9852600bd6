package usecases

/** Hands a message to the notification store. */
interface ProjectRowRepository {
    suspend fun sendMessage(message: String)
}
