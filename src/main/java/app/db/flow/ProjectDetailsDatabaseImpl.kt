/*
 * Serves project summaries from the project column DAO in two ways: as a live flow and as a
 * one-off read on the IO dispatcher. It also backs the AccountRepository interface, where the
 * account name is passed straight through as the project id.
 */
package app.db.flow

import app.project.model.ProjectSummary
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext
import mapper.toProjectSummary
import repository.AccountRepository
import ru.cylara.core.db.impl.SauDatabase

class ProjectDetailsDatabaseImpl(
    database: SauDatabase,
) : AccountRepository {

    private val projectDao = database.projectColumnDao()

    fun observeProject(projectId: String): ProjectFlow {
        // distinctUntilChanged drops consecutive equal DAO values before ProjectFlow maps them, so
        // collectors only see changes.
        return ProjectFlow(projectDao.fetchRemote(projectId).distinctUntilChanged())
    }

    suspend fun getProjectById(projectId: String): ProjectSummary {
        // The DAO read and the mapping run on Dispatchers.IO. The !! throws if the mapped summary
        // is null.
        return withContext(Dispatchers.IO) { projectDao.getRemoteItem(projectId).toProjectSummary()!! }
    }

    override fun getAccountDao(accountName: String): ProjectFlow = observeProject(accountName)

    override suspend fun fetchAccount(accountName: String): ProjectSummary = getProjectById(accountName)
}
