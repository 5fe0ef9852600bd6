package app.db.flow

import account.model.UserInfo
import app.model.NotificationEntity
import app.model.ProfileEntity
import app.model.User
import app.project.model.NotificationDto
import app.project.model.UserDto
import app.util2.CommonUtils

// Profile, user and notification rows <-> models for the profile, users and notification facades.

/** Null when there is no profile row. */
internal fun CommonUtils.toUserInfo(profile: ProfileEntity?): UserInfo? = profile?.run {
    UserInfo(userId, account, email, name, photoUrl, enabled, isReceiveMail, isReceivePush, uiLang, uiTimeZone,
        uiTimeZoneOffset, uiFirstWeekDay)
}

internal fun User.toDomainModel(): UserDto = UserDto(userId, enabled, name, account, email, photoUrl)

internal fun NotificationEntity.toNotificationDto(): NotificationDto =
    NotificationDto(notificationId, createDateTime, projectId, taskId, description, link, isRead)
