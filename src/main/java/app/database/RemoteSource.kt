package app.database

import app.model.ProjectEntity2
import kotlinx.coroutines.flow.s0_2

interface RemoteSource {
    fun fetchRemote(query: String): s0_2<*>
    /**
     * The result is nullable, so callers must handle a missing item.
     */
    fun getRemoteItem(id: String): ProjectEntity2?
}
