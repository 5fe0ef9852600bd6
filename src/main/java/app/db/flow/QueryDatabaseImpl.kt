/*
 * Implements PreferenceRepository over the keyed flow source from projectOrderDao. A query key's
 * observed stream is passed through distinctFlow and wrapped in SearchProjectsFlow, while its
 * count stream goes through rows into SearchTasksFlow.
 */
package app.db.flow

import app.database.KeyedFlowSource
import repository.PreferenceRepository
import ru.cylara.core.db.impl.SauDatabase

class QueryDatabaseImpl(database: SauDatabase) : PreferenceRepository {
    private val queryDao: KeyedFlowSource = database.projectOrderDao()

    override fun getPreference(query: String): SearchProjectsFlow {
        val s = queryDao.observeKey(query)
        return SearchProjectsFlow(s.distinctFlow())
    }

    override fun getPreferenceFlow(query: String): SearchTasksFlow {
        return SearchTasksFlow(queryDao.observeKeyCount(query).rows())
    }
}
