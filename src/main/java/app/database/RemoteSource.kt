/*
 * Streams query results as a Flow and fetches one ProjectEntity2 by id, or null.
 */
package app.database

import app.model.ProjectEntity2
import kotlinx.coroutines.flow.Flow

interface RemoteSource {
    fun fetchRemote(query: String): Flow<*>
    fun getRemoteItem(id: String): ProjectEntity2?
}
