/*
 * Reads and writes a ProjectInfo model by suspending calls, exposes a PremiumInfoFlow, and reports
 * an Int from getVersion.
 */
package repository

import app.db.flow.PremiumInfoFlow
import app.project.model.ProjectInfo

interface SettingsRepository {

    fun getSettings(): PremiumInfoFlow

    suspend fun loadSettings(): ProjectInfo

    suspend fun saveSettings(settingsModel: ProjectInfo)

    suspend fun getVersion(): Int
}
