/*
 * Turns the sync's server records for projects, teams, notifications and user profiles into local
 * models, one function per record. Missing text becomes empty where the model needs a value.
 */
package mappers

import account.model.UserInfo
import app.model.NotificationEntity
import app.project.model.ProjectData
import app.project.model.ProjectTaskIdsDto
import app.sync2.NotificationResponseBody
import app.sync2.Project
import app.sync2.ProjectTeam
import app.sync2.UserProfile
import app.util.AppUtils

// Server answer -> local model mappers used by the sync. Ids are upper-cased.

fun Project.toProjectModel(): ProjectData = ProjectData(
    projectId!!.uppercase(), name.orEmpty(), description.orEmpty(), ownerId, defaultView.orEmpty(), showDone, color
)

/**
 * A team without a project id throws here, as the project mapper does; the member ids pass through
 * unchanged.
 */
fun ProjectTeam.toTeamModel(): ProjectTaskIdsDto = ProjectTaskIdsDto(projectId!!.uppercase(), teamUserIds)

/**
 * AppUtils turns the creation time string into milliseconds; a missing project or task id stays
 * null instead of throwing.
 */
fun NotificationResponseBody.toNotificationModel(): NotificationEntity = NotificationEntity(
    notificationId.uppercase(), AppUtils.parseDateToMillis(createDateTime), projectId?.uppercase(), taskId?.uppercase(),
    description, link, isRead
)

/** A relative photo path is put after the base URL. */
fun UserProfile.toUserInfo(baseUrl: String): UserInfo = UserInfo(
    userId, account.orEmpty(), eMail.orEmpty(), name.orEmpty(),
    photoUrl?.let { if (it.startsWith("http")) it else baseUrl + it }.orEmpty(),
    enabled ?: true, isReceiveMail ?: false, isReceivePush ?: false, uiLang.orEmpty(), uiTimeZone.orEmpty(),
    uiTimeZoneOffset ?: 0, uiFirstWeekDay ?: 1
)
