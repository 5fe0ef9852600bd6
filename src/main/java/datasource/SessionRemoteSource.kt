package datasource

interface SessionRemoteSource {
    /**
     * Login takes a single query string, and logout takes no arguments.
     */
    suspend fun login(query: String)
    /** Syncs the task orders of the project. */
    suspend operator fun invoke(projectId: String) = login(projectId)
    suspend fun logout()
}
