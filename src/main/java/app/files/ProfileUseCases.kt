package app.files

import androidx.lifecycle.LiveData
import app.project.model.ProjectInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import repository.NoteRepository
import repository.SessionRepository
import repository.SettingsRepository
import account.model.UserInfo

/** The signed-in user's profile as stored locally (the DI names it the user-info use case). */
class GetUserInfoUseCaseImpl(private val sessions: SessionRepository) : StatusRepository {
    override suspend fun fetchStatus(): UserInfo? = sessions.loadSession()
    override fun getStatusLiveData(): LiveData<UserInfo?> = sessions.getLiveSession()
    override val statusFlow: Flow<UserInfo?> get() = sessions.getFlowState()
}

/** Keeps an edited profile locally (the DI names it the user repository). */
class UserRepositoryImpl(private val sessions: SessionRepository) : TaskRepository {
    override fun observeTasks(projectId: String?, folderId: String?, filterId: String?): Flow<*> = sessions.getFlowState()
    override suspend fun fetchTask(taskId: Int, projectId: String?, folderId: String?) {
        sessions.loadSession()
    }
    override suspend fun saveTask(task: UserInfo) = sessions.saveSession(task)
}

/** The account's premium plan as the last sync stored it, and the unread notifications. */
class PremiumInfoUseCaseImpl(
    private val premium: SettingsRepository,
    private val notifications: NoteRepository,
) : UpdatesRepository {
    override val updatesFlow: Flow<ProjectInfo> get() = premium.getSettings()
    override suspend fun fetchUpdates(): ProjectInfo = premium.loadSettings()
    override suspend fun getUnreadCount(): Int = notifications.observeCount().first()
}
