/*
 * Fetches the remote app profile on the IO dispatcher, splits it into user, premium, mail-setting
 * and notification parts, and gives each part to its own repository before returning the mapped
 * user info. Session and settings are saved before the mail and notification lists are mapped and
 * passed on, so if a later step throws, the earlier saves have already been made.
 */
package sync

import api.DatasetApi
import app.project.model.MailNotification
import app.project.model.ProjectInfo
import app.repository.ProfileSource
import mappers.toUserInfo
import app.util.toMillis
import data.model.NotificationModel
import account.model.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mappers.toNotificationModel
import repository.FolderRepository
import repository.NoteRepository
import repository.SessionRepository
import repository.SettingsRepository

class SyncProfileUseCaseImpl(
    private val remoteSource: DatasetApi,
    private val profileRepository: SessionRepository,
    private val userRepository: SettingsRepository,
    private val taskRepository: FolderRepository,
    private val projectRepository: NoteRepository,
    private val ownerLogin: String
) : ProfileSource {

    override suspend fun fetchProfile() = withContext(Dispatchers.IO) {
        val profile = remoteSource.getAppProfile()

        // first() throws NoSuchElementException when the list is empty, and any entries after the
        // first are ignored.
        val userInfo = profile.userInfo.first().toUserInfo(ownerLogin)

        // Like userInfo, an empty premiumInfo list throws here, before anything has been saved.
        val premiumInfo = profile.premiumInfo.first()
        // Every premium field is copied unchanged except expirationDate, which is converted with
        // toMillis.
        val settings = ProjectInfo(
            userId = premiumInfo.userId,
            premiumId = premiumInfo.premiumId,
            premiumUrl = premiumInfo.premiumUrl,
            premiumStatus = premiumInfo.premiumStatus,
            expirationDate = premiumInfo.expirationDate.toMillis(),
            maxFileSize = premiumInfo.maxFileSize,
            isLifetime = premiumInfo.isLifetime,
            hasTrial = premiumInfo.hasTrial,
            hadTrial = premiumInfo.hadTrial
        )

        val mailInfo = profile.mailSettings
        // A null notifications list becomes empty, so the mapping below yields an empty list
        // instead of failing.
        val notifications: Collection<NotificationModel> = profile.notifications.orEmpty()

        profileRepository.saveSession(userInfo)
        userRepository.saveSettings(settings)

        // The integer enabled flag becomes a Boolean: 1 gives true, and 0 or any other value gives
        // false.
        val mails = mailInfo.map { model ->
            MailNotification(
                model.id,
                model.title,
                model.email,
                model.type,
                model.enabled == 1,
                model.period
            )
        }

        taskRepository.saveList(ArrayList(mails))

        val data = notifications.map { model ->
            model.toNotificationModel()
        }

        projectRepository.deleteAll(ArrayList(data))

        // As the last expression of the withContext block, userInfo becomes the result of
        // fetchProfile.
        userInfo
    }

}
