package usecases

import kotlinx.coroutines.flow.Flow
import model.VersionInfo

/**
 * The server's verdict on this app version: whether it is blocked, with the title and text to
 * show (the DI names it CheckAccessUseCase).
 */
interface SettingsRepository {
    fun getVersionInfo(appEnv: String): Flow<VersionInfo>
}
