/*
 * Suspending source with a single fetch call that returns nothing.
 */
package app.repository

interface UserSource {
    suspend fun fetchUser()
}
