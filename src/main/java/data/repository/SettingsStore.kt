package data.repository

/**
 * Every operation suspends except clear, which can be called outside a coroutine.
 */
interface SettingsStore {
    suspend fun put(value: String)
    suspend fun put(value: Boolean)
    suspend fun remove()
    fun clear()
    suspend fun refresh()
}
