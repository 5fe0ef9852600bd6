package app.notifications

import app.project.model.MailNotification
import kotlinx.coroutines.flow.Flow

/** The user's mail subscriptions as stored. */
interface ProfileSource {
    fun get(): Flow<List<MailNotification>>
}
