package usecases.impl

import app.project.model.ProjectSummary
import kotlinx.coroutines.flow.Flow
import repository.AccountRepository
import usecases.DashboardRepository

/**
 * Адаптер для операций чтения проекта.
 *
 * Передает observe/fetch вызовы в реальный репозиторий.
 */
class TaskQueryAdapter(
    private val accountRepository: AccountRepository,
) : DashboardRepository {

    /**
     * Подписывается на изменения проекта.
     */
    override fun getAccountDao(
        projectId: String,
    ): Flow<ProjectSummary?> {
        // The flow is passed through unchanged and may emit null for the project.
        return accountRepository.getAccountDao(projectId)
    }

    /**
     * Загружает актуальную модель проекта.
     */
    override suspend fun fetchAccount(
        accountId: String,
    ): ProjectSummary? {
        // A null from the repository is returned to the caller as is.
        return accountRepository.fetchAccount(accountId)
    }
}
