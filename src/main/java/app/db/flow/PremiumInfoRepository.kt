/*
 * Reads and writes the premium draft through the database's premium DAO, in the role of
 * SettingsRepository. getSettings exposes a live, deduplicated observation mapped to ProjectInfo.
 * The suspend methods do one-off DAO reads and writes on Dispatchers.IO, and saveSettings copies
 * ProjectInfo back into a PremiumInfo row field by field.
 */
package app.db.flow

import app.project.model.ProjectInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.SettingsRepository
import ru.cylara.core.db.impl.SauDatabase

internal class PremiumInfoRepository(database: SauDatabase) : SettingsRepository {

    private val dao = database.premiumDao()

    /**
     * No query runs here: DAO observation starts only when a caller collects the returned flow,
     * and distinctFlow is applied before the PremiumInfo-to-ProjectInfo conversion.
     */
    override fun getSettings() = PremiumInfoFlow(dao.observeDraft().distinctFlow())

    override suspend fun getVersion(): Int =
        withContext(Dispatchers.IO) { dao.getDraft().fileSizeLimit }

    override suspend fun loadSettings(): ProjectInfo =
        withContext(Dispatchers.IO) { dao.getDraft().toRecord() }

    /**
     * A null premiumUrl is stored as an empty string, so the saved row holds a string for that
     * field even when settings has none.
     */
    override suspend fun saveSettings(settings: ProjectInfo): Unit =
        withContext(Dispatchers.IO) {
            // The draft's id comes from settings.userId.
            dao.saveDraft(
                PremiumInfo(
                    userId = settings.userId,
                    premiumId = settings.premiumId,
                    premiumUrl = settings.premiumUrl.orEmpty(),
                    premiumStatus = settings.premiumStatus,
                    expirationDate = settings.expirationDate,
                    fileSizeLimit = settings.maxFileSize,
                    isLifeTime = settings.isLifetime,
                    hasTrial = settings.hasTrial,
                    hadTrial = settings.hadTrial
                )
            )
        }
}
