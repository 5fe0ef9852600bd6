/*
 * Collects the project count, user fields, premium state and whether notifications are enabled,
 * turns each into a string, and sends them together as one map of user properties.
 */
package usecases.impl

import analytics.Analytics
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.files.StatusRepository
import app.files.UpdatesRepository
import usecases.ProjectDataSource
import usecases.UserCacheRepository

class SendAnalytics(
    private val context: Context,
    private val analytics: Analytics,
    private val settingsRepository: UpdatesRepository,
    private val userRepository: StatusRepository,
    private val projectDataSource: ProjectDataSource
) : UserCacheRepository {

    override suspend fun sendUserProperties() {
        val projectsCount = projectDataSource.getProjectCount()
        // If fetchStatus returns null, this throws a NullPointerException and no properties are
        // sent.
        val user = userRepository.fetchStatus()!!
        val settings = settingsRepository.fetchUpdates()

        val properties = mapOf(

            "Project Count" to projectsCount.toString(),
            "User ID" to user.userId.toString(),
            "First Week Day" to user.uiFirstWeekDay.toString(),
            "Premium State" to settings.premiumState.orEmpty(),
            "Notifications State" to NotificationManagerCompat.from(context)
                .areNotificationsEnabled().toString()
        )

        analytics.setUserProperties(properties)
    }
}
