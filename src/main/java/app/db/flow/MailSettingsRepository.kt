/*
 * Reads and writes mail notification settings through the database's mail settings DAO. Reads come
 * back as a MailNotificationsFlow over the observed settings. Writes run on Dispatchers.IO and
 * either save a whole list or set one subscription flag keyed by email.
 */
package app.db.flow

import app.model.Milestone
import app.project.model.MailNotification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import repository.FolderRepository
import ru.cylara.core.db.impl.SauDatabase

class MailSettingsRepository(database: SauDatabase): FolderRepository {

    private val dao = database.mailSettingsDao()

    override fun getDao() = MailNotificationsFlow(upstream = dao.observeSettings() as Flow<List<Milestone>>)

    override suspend fun saveList(list: ArrayList<MailNotification>) {
        withContext(Dispatchers.IO) {
            // Ids are upper-cased before saving, so stored ids are upper case whatever case the
            // caller passed.
            dao.saveSettings(settings = ArrayList(list.map { Milestone(id = it.id.uppercase(), name = it.name, description = it.description, period = it.period, isSubscribed = it.active, status = it.status) }))
        }
    }

    override suspend fun saveItem(email: String, subscribed: Boolean) {
        withContext(Dispatchers.IO) {
            dao.setFlag(key = email, value = subscribed)
        }
    }
}
