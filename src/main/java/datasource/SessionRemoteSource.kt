package datasource

interface SessionRemoteSource {
    /**
     * Login takes a single query string, and logout takes no arguments.
     */
    suspend fun login(query: String)
    suspend fun logout()
}
