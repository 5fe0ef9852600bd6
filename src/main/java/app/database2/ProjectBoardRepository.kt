package app.database2

/** Reads and sets the read mark of a stored notification. */
interface ProjectBoardRepository {
    suspend fun isRead(id: String): Boolean

    suspend fun markNotificationRead(id: String)
}
