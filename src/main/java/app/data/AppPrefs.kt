package app.data

interface AppPrefs {
    fun getToken(): String?

    /**
     * Fetches the current push token and sends it with the push settings to the server.
     */
    fun fetchAndSendToken()

    fun updateToken(token: String)
}
