/*
 * Saves a batch of items, clears them, and streams changes as a Flow.
 */
package app.database

import kotlinx.coroutines.flow.Flow

interface SyncStore {
    fun saveAll(items: ArrayList<Any>)
    fun observeChanges(): Flow<*>
    fun clear()
}
