/*
 * Suspending source whose single call returns an untyped, possibly null result.
 */
package app.repository

interface SyncSource {
    suspend fun fetchSync(): Any?
}
