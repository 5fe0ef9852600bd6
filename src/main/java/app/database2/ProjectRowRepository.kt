package app.database2

/** Deletes a stored notification. */
interface ProjectRowRepository {
    suspend fun deleteNotification(id: String)
}
