package app.notifications

import api.service.MailSubscriptionService
import app.api3.MailSetting
import repository.FolderRepository
import retrofit2.HttpException

/**
 * Sends the subscription to the server, then stores it; a refused request throws HttpException
 * and stores nothing.
 */
class PushSettingsSourceImpl(
    private val repository: FolderRepository,
    private val api: MailSubscriptionService,
) : PushSettingsSource {
    override suspend fun fetch(id: String, enabled: Boolean) {
        val response = api.subscribeMail(MailSetting(id, if (enabled) 1 else 0))
        if (!response.isSuccessful) throw HttpException(response)
        repository.saveItem(id, enabled)
    }
}
