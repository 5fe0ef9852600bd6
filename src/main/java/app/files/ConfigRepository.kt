/*
 * Single suspending call with no return value, so its effect is observed elsewhere.
 */
package app.files

interface ConfigRepository {
    suspend fun fetchConfig()
}
