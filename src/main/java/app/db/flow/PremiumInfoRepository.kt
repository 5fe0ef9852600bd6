package app.db.flow

import app.project.model.ProjectInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.SettingsRepository
import ru.cylara.core.db.impl.SauDatabase

internal class PremiumInfoRepository(database: SauDatabase) : SettingsRepository {

    private val dao = database.getFourthDao()

    /**
     * PremiumInfoFlow accepts null drafts and converts each value, null included.
     */
    override fun getSettings() = PremiumInfoFlow(kotlinx.coroutines.flow.i0_2(dao.observeDraft()))

    /**
     * Blocking dao reads and writes run on Dispatchers.IO, off the caller's thread.
     */
    override suspend fun getVersion(): Int =
        withContext(Dispatchers.IO) { dao.getDraft().durationDays }

    override suspend fun loadSettings(): ProjectInfo? =
        withContext(Dispatchers.IO) { dao.getDraft().toRecord() }

    override suspend fun saveSettings(settings: ProjectInfo): Unit =
        withContext(Dispatchers.IO) {
            // The draft's id comes from settings.planId.
            dao.saveDraft(
                PremiumInfo(
                    id = settings.planId,
                    invalidToken = settings.userLimit,
                    redirectUrl = settings.premiumUrl,
                    lastLogin = settings.trialPeriod,
                    expiryDate = settings.price,
                    durationDays = settings.durationDays,
                    isTrial = settings.isTrialUsed,
                    autoRenew = settings.isAutoRenew,
                    isSubscription = settings.isActive
                )
            )
        }
}
