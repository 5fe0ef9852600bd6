/*
 * Records an account change as a single UPDATE UserCommand in a SyncRepository, with a fresh uuid
 * and timestamp, comparing the old and new user info field by field.
 */
package sync.diffs

import app.util.AppUtils
import account.model.UserInfo
import data.repository.SyncRepository
import datasource.MergeRemoteSource
import sync.commands.DiffType
import sync.commands.UserCommand

class TaskDiffUpdater(
    private val taskDiffStore: SyncRepository
) : MergeRemoteSource {

    /**
     * userId comes from newUserInfo, and fields equal in both are
     * sent as null.
     */
    override suspend fun mergeAccounts(oldUserInfo: UserInfo, newUserInfo: UserInfo) {
        // The final positional argument is always null, so this update never sets the last
        // UserCommand parameter. oldUserInfo.userId is not read.
        taskDiffStore.insert(
            UserCommand(
                uuid = AppUtils.generateUuid(),
                timestamp = AppUtils.currentMillis(),
                action = DiffType.UPDATE,
                userId = newUserInfo.userId,
                name = AppUtils.nullIfEqual(oldUserInfo.name, newUserInfo.name),
                photoUrl = AppUtils.nullIfEqual(oldUserInfo.photoUrl, newUserInfo.photoUrl),
                uiTimeZone = AppUtils.nullIfEqual(oldUserInfo.uiTimeZone, newUserInfo.uiTimeZone),
                uiTimeZoneOffset = AppUtils.nullIfEqual(oldUserInfo.uiTimeZoneOffset, newUserInfo.uiTimeZoneOffset),
                uiFirstWeekDay = AppUtils.nullIfEqual(oldUserInfo.uiFirstWeekDay, newUserInfo.uiFirstWeekDay),
                null
            )
        )
    }
}
